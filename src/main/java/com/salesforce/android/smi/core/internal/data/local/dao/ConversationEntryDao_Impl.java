/*
 * Reads conversation entries and builds each one, with its related rows, from a query that returns
 * only identifiers plus a tree of keyed relation queries. Each public read hands its identifier
 * cursor to __convertEntryRows, which registers every identifier as a null placeholder and calls
 * the entry fetch. That fetch gathers keys from the DatabaseConversationEntry rows into one map
 * per relation, runs one IN query per related table, and then assembles the entries in a second
 * pass over the same cursor. The message and participant-change fetches go one level deeper in the
 * same way, for message components and for participants. Every fetch splits key sets above the
 * bind-parameter limit into chunks and recurses, and readList and read run the whole tree inside
 * one transaction.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.salesforce.android.smi.core.internal.data.local.converters.ConversationEntryStatusConverter;
import com.salesforce.android.smi.core.internal.data.local.converters.FormatTypeConverter;
import com.salesforce.android.smi.core.internal.data.local.converters.MapConverter;
import com.salesforce.android.smi.core.internal.data.local.converters.UrlConverter;
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversation;
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntry;
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntryWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseNetworkError;
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseParticipant;
import com.salesforce.android.smi.core.internal.data.local.dto.DatabasePreChatField;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseEntries;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseEntriesWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseRoutingResult;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseRoutingWorkResult;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.DatabaseMessage;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.DatabaseMessageWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseRichLink;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseWebView;
import com.salesforce.android.smi.core.internal.data.local.dto.partialEntities.ConversationInboundHighWatermarkUpdate;
import com.salesforce.android.smi.core.internal.data.local.dto.partialEntities.ConversationOutboundHighWatermarkUpdate;
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ConversationEntryDao. An entry is read by its identifier and built
 * together with its participant, message, participant changes, replies and routing results, each
 * loaded by its own keyed query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationEntryDao_Impl extends ConversationEntryDao {
  // The database every query here runs against. It is also passed to the paging source and to
  // CoroutinesRoom.execute, which use it to track tables and to run the work.
  private final RoomDatabase db;

  // Only stores the database. Every statement is acquired fresh on each call rather than prepared
  // up front.
  public ConversationEntryDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Returns a paging source over one conversation's entries, newest first. The base query yields
  // only identifiers, so each page of LIMIT/OFFSET rows is expanded into full entries by
  // __convertEntryRows. The table list given to LimitOffsetPagingSource names every table that
  // this expansion reads, so a write to any of them invalidates the source and the pager reloads.
  @Override
  public PagingSource<Integer, DatabaseConversationEntryWithRelated> readPagedList(
      final UUID conversationId) {
    // Only identifier is selected, which keeps the paged query small; the heavy relation loading
    // happens once per loaded page. Rows with equal timestamps have no defined order among
    // themselves.
    final String _sql = "SELECT identifier FROM DatabaseConversationEntry WHERE conversationId = ? ORDER BY timestamp DESC";
    // The second argument is the number of bind arguments, one here for the conversationId
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and conversationId = NULL is never true in SQL, so the source then
    // yields no rows.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Conversation ids are stored as blobs, so the UUID is turned into bytes before binding. The
      // entry fetch turns the stored blob back into a UUID with convertByteToUUID.
      _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(conversationId));
    }
    return new LimitOffsetPagingSource<DatabaseConversationEntryWithRelated>(_statement, db, "DatabaseConversationEntryParticipantCrossRef","DatabaseParticipant","DatabaseAttachment","DatabaseOptionItemCrossRef","DatabaseOptionItem","DatabaseRichLink","DatabaseWebView","DatabaseMessage","DatabaseEntriesParticipantCrossRef","DatabaseEntries","DatabaseRoutingResult","DatabaseRoutingWorkResult","DatabaseConversationEntry") {
      @Override
      protected List<DatabaseConversationEntryWithRelated> convertRows(android.database.Cursor cursor) {
        // Each page's identifier cursor is expanded in cursor order. Identifiers that the entry
        // fetch cannot match are dropped, so a page can hold fewer items than its rows.
        return __convertEntryRows(cursor);
      }
    };
  }

  // Loads every entry of one conversation, oldest first, as a single list. CoroutinesRoom.execute
  // runs the callable for the suspending caller, and its true argument asks for the work to run as
  // a transaction.
  @Override
  public Object readList(final UUID conversationId,
      final Continuation<? super List<DatabaseConversationEntryWithRelated>> continuation) {
    // Ascending order here, unlike the descending paged read, so the list runs from oldest to
    // newest.
    final String _sql = "SELECT identifier FROM DatabaseConversationEntry WHERE conversationId = ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(conversationId));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<DatabaseConversationEntryWithRelated>>() {
      @Override
      public List<DatabaseConversationEntryWithRelated> call() throws Exception {
        // The identifier query and every relation query below run inside this one transaction, so
        // all of the reads see a single state of the database instead of one that changes between
        // queries.
        db.beginTransaction();
        try {
          // false skips the copy that DBUtil.query can make for cursors walked more than once;
          // __convertEntryRows reads this cursor in a single forward pass. The null argument
          // attaches no cancellation signal to the query.
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final List<DatabaseConversationEntryWithRelated> _result = __convertEntryRows(_cursor);
            // Marked successful only after conversion completes. An exception thrown while
            // building entries, such as an unknown enum name, skips this line, and the exception
            // reaches the caller.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // The finally blocks close the cursor and release the statement even when conversion
            // throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Pairs the beginTransaction above on every path, including when the query or the
          // conversion throws.
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Looks up the one entry whose entryId matches, or null when none does. It uses the same
  // transactional wrapper as readList and then keeps the first built entry.
  @Override
  public Object read(final String entryId,
      final Continuation<? super DatabaseConversationEntryWithRelated> continuation) {
    // LIMIT 1 leaves at most one identifier, so even when several rows share an entryId only one
    // is expanded. With no ORDER BY, which row that is depends on SQLite.
    final String _sql = "SELECT identifier FROM DatabaseConversationEntry WHERE entryId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null entryId binds NULL, and entryId = NULL matches nothing, so the result is null.
    if (entryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<DatabaseConversationEntryWithRelated>() {
      @Override
      public DatabaseConversationEntryWithRelated call() throws Exception {
        // Same transaction pattern as readList: begin, build, mark successful, end in finally.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final List<DatabaseConversationEntryWithRelated> _list = __convertEntryRows(_cursor);
            // The list is empty when no row matched, and also when the matched row's identifier is
            // null, because the entry fetch skips null identifiers. Both cases return null.
            final DatabaseConversationEntryWithRelated _result = _list.isEmpty() ? null : _list.get(0);
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list. Every converter used in this class is called through a static method,
  // so no converter instance has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Collects the identifiers in cursor order, loads each entry with its relations, and returns them
  // in that order. Identifiers with no row are left out.
  private List<DatabaseConversationEntryWithRelated> __convertEntryRows(final Cursor _cursor) {
    // The map collapses repeated identifiers into one key, so each entry is queried only once,
    // while _keys keeps every repeat. For cursor keys a, b, a, the map holds {a, b} and the result
    // is [A, B, A].
    final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionentry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
    // Sized from the cursor's row count, so the key list does not grow while it is filled.
    final List<String> _keys = new ArrayList<String>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Column 0 is the only column, identifier, in the SELECT of each public read.
      final String _tmpKey = _cursor.getString(0);
      _keys.add(_tmpKey);
      // The null value marks the key as requested. The entry fetch replaces it only when a row
      // with that identifier exists.
      _collectionentry.put(_tmpKey, null);
    }
    // One call loads every collected entry with all of its relations. The call splits itself into
    // chunks when there are more keys than bind parameters allowed.
    __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_collectionentry);
    final List<DatabaseConversationEntryWithRelated> _result = new ArrayList<DatabaseConversationEntryWithRelated>(_keys.size());
    // Walking _keys instead of the map restores the cursor's order, because ArrayMap keeps its
    // keys ordered by hash rather than by insertion.
    for (String _key : _keys) {
      final DatabaseConversationEntryWithRelated _item = _collectionentry.get(_key);
      if (_item != null) {
        _result.add(_item);
      }
    }
    return _result;
  }

  // Loads one participant per entryId through DatabaseConversationEntryParticipantCrossRef and
  // replaces the null placeholder. An entry with no link keeps null.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_1(
      final ArrayMap<String, DatabaseParticipant> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map returns at once, so no query with an empty IN () list is ever built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT cannot be bound in one statement, so the
    // keys are split into chunks of that size and this method recurses on each chunk. With a limit
    // of 999, 2,100 keys give chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk map is presized to the limit, so it does not grow while being filled.
      ArrayMap<String, DatabaseParticipant> _tmpInnerMap = new ArrayMap<String, DatabaseParticipant>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Single-valued relations start each chunk with null placeholders, and putAll copies the
        // filled values back after each recursive call. Those keys already exist in _map, so its
        // size and key positions do not change and the index walk stays valid.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A chunk is fetched as soon as it reaches the limit, and a fresh map then starts the next
        // one.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_1(_tmpInnerMap);
          _map.putAll((Map<String, DatabaseParticipant>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseParticipant>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the leftover partial chunk. With an exact multiple of the limit, such as 1,998
      // keys, _tmpIndex is 0 here and nothing is left over.
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_1(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseParticipant>) _tmpInnerMap);
      }
      // Returns so the chunked keys are not queried a second time as one oversized statement
      // below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction table links each entryId to a participant subject. The inner join drops links
    // whose participant row is missing, so those entries keep null. The junction's entryId is
    // selected last so each row can be routed back to its key.
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one ? per key, separated by commas, so three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the 0 counts the query's fixed arguments, and there are none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL, which an IN list never matches, so that key keeps its null value.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // false: this cursor is read in one forward pass and never rewound.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // These positions follow the SELECT list above, where the junction's entryId is the sixth
      // column, index 5. Reordering the SELECT means updating every one of them.
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfSubject = 0;
      final int _cursorIndexOfIsLocal = 1;
      final int _cursorIndexOfApp = 2;
      final int _cursorIndexOfRole = 3;
      final int _cursorIndexOfContext = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is used instead of get because every value starts as a null placeholder.
        // When several rows share a key, the later row overwrites the earlier one, so only one
        // participant survives per entry.
        if (_map.containsKey(_tmpKey)) {
          final DatabaseParticipant _item_1;
          final String _tmpSubject;
          if (_cursor.isNull(_cursorIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
          }
          final boolean _tmpIsLocal;
          final int _tmp;
          // isLocal is stored as an integer; any nonzero value, 1 or -1 alike, reads as true.
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpIsLocal = _tmp != 0;
          final String _tmpApp;
          if (_cursor.isNull(_cursorIndexOfApp)) {
            _tmpApp = null;
          } else {
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
          }
          final String _tmpRole;
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
          }
          final String _tmpContext;
          if (_cursor.isNull(_cursorIndexOfContext)) {
            _tmpContext = null;
          } else {
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
          }
          _item_1 = new DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the attachment for each parentEntryId. An entry with none keeps null, and when there are
  // several rows only the last one read is kept.
  private void __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(
      final ArrayMap<String, DatabaseAttachment> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks the keys in the same way as the participant fetch: null placeholders per chunk, a
    // recursive call, then putAll back into the caller's map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DatabaseAttachment> _tmpInnerMap = new ArrayMap<String, DatabaseAttachment>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(_tmpInnerMap);
          _map.putAll((Map<String, DatabaseAttachment>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseAttachment>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseAttachment>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // parentEntryId both filters the rows and, being in the SELECT list, serves as the key that
    // routes each attachment back to its entry.
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // The key column is found by name. When it is -1 the method returns with every value still
      // null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining indexes are fixed positions taken from the SELECT order above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfMimeType = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfParentEntryId = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key was not requested are skipped.
        if (_map.containsKey(_tmpKey)) {
          final DatabaseAttachment _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpMimeType;
          if (_cursor.isNull(_cursorIndexOfMimeType)) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          // Every field is read as nullable, so a NULL column becomes a null field rather than an
          // error.
          _item_1 = new DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends the option items linked to each entryId through DatabaseOptionItemCrossRef. No ORDER
  // BY is applied, so the list follows the order in which the rows are returned.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking differs from the single-valued fetches: each chunk gets the caller's own list
    // objects through valueAt, so rows are appended straight into them and no putAll is needed
    // afterwards.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DatabaseOptionItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<DatabaseOptionItem>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // valueAt hands over the existing list, which is what lets the recursive call fill the
        // caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DatabaseOptionItem>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // An option linked to several entries comes back once for each link, so the same option can
    // appear in several entries' lists.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,_junction.`entryId` FROM `DatabaseOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // The junction's entryId is the fifth selected column, index 4.
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfOptionId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfSortId = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // get is enough here because every requested key starts with a non-null list. A key that
        // was not requested returns null and its row is skipped.
        final ArrayList<DatabaseOptionItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseOptionItem _item_1;
          final String _tmpOptionId;
          if (_cursor.isNull(_cursorIndexOfOptionId)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // The stored type text goes through FormatTypeConverter, which decides how a null or
          // unknown string is handled.
          _tmpType = FormatTypeConverter.stringToType(_tmp);
          final int _tmpSortId;
          // sortId is read as a plain int and stored on the item; it is not used to order the
          // list.
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
          _item_1 = new DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one rich link per parentEntryId; the last row read wins when there are several.
  private void __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseRichLink(
      final ArrayMap<String, DatabaseRichLink> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DatabaseRichLink> _tmpInnerMap = new ArrayMap<String, DatabaseRichLink>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseRichLink(_tmpInnerMap);
          _map.putAll((Map<String, DatabaseRichLink>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseRichLink>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseRichLink(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseRichLink>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight columns are read. parentEntryId is both the filter and the routing key, which is found
    // by name below.
    _stringBuilder.append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // When it is -1, every rich link stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfImageId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfAssetUrl = 3;
      final int _cursorIndexOfMimeType = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfName = 6;
      final int _cursorIndexOfParentEntryId = 7;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseRichLink _item_1;
          final String _tmpImageId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpAssetUrl;
          if (_cursor.isNull(_cursorIndexOfAssetUrl)) {
            _tmpAssetUrl = null;
          } else {
            _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
          }
          final String _tmpMimeType;
          if (_cursor.isNull(_cursorIndexOfMimeType)) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          // The constructor arguments follow the column order exactly.
          _item_1 = new DatabaseRichLink(_tmpImageId,_tmpTitle,_tmpUrl,_tmpAssetUrl,_tmpMimeType,_tmpDescription,_tmpName,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one web view per parentEntryId. Its URLs and parameter maps are parsed through the
  // static converters while each row is read.
  private void __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseWebView(
      final ArrayMap<String, DatabaseWebView> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DatabaseWebView> _tmpInnerMap = new ArrayMap<String, DatabaseWebView>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseWebView(_tmpInnerMap);
          _map.putAll((Map<String, DatabaseWebView>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseWebView>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseWebView(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseWebView>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // formattedUrl comes after parentEntryId in the SELECT, which is why its index below is 6.
    _stringBuilder.append("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfQueryParams = 3;
      final int _cursorIndexOfPathParams = 4;
      final int _cursorIndexOfParentEntryId = 5;
      final int _cursorIndexOfFormattedUrl = 6;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseWebView _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final URL _tmpUrl;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfUrl);
          }
          // url is stored as text and parsed back into a URL by UrlConverter, which decides how
          // null or malformed text is handled.
          _tmpUrl = UrlConverter.stringToUrl(_tmp);
          final Map<String, String> _tmpQueryParams;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfQueryParams)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfQueryParams);
          }
          // queryParams and pathParams are each stored in one text column and expanded into a map
          // by MapConverter.
          _tmpQueryParams = MapConverter.stringToMap(_tmp_1);
          final Map<String, String> _tmpPathParams;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPathParams)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPathParams);
          }
          _tmpPathParams = MapConverter.stringToMap(_tmp_2);
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          final URL _tmpFormattedUrl;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfFormattedUrl)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfFormattedUrl);
          }
          _tmpFormattedUrl = UrlConverter.stringToUrl(_tmp_3);
          // The argument order matches the SELECT order, so parentEntryId sits between the
          // parameter maps and the formatted URL.
          _item_1 = new DatabaseWebView(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps a stored messageType name to its enum constant by exact, case-sensitive match. null
  // passes through as null, and any other string throws IllegalArgumentException, which aborts the
  // whole read. "ChoicesMessage" succeeds, while "choicesMessage" throws.
  private Message.ConversationEntryMessageType __ConversationEntryMessageType_stringToEnum(
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "StaticContentMessage": {
        return Message.ConversationEntryMessageType.StaticContentMessage;
      }
      case "ChoicesMessage": {
        return Message.ConversationEntryMessageType.ChoicesMessage;
      }
      case "ChoicesResponseMessage": {
        return Message.ConversationEntryMessageType.ChoicesResponseMessage;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Recognises only AutomatedResponse. A stored null yields null, and every other string throws
  // and fails the read that meets it.
  private MessageReason __MessageReason_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "AutomatedResponse": {
        return MessageReason.AutomatedResponse;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Loads each message by entryId together with its attachment, options, rich link and web view,
  // and replaces the null placeholders. Entries that have no message keep null.
  private void __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated(
      final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks reuse the null-placeholder scheme. The four component maps are created inside each
    // call, so each chunk issues its own component queries.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DatabaseMessageWithRelated> _tmpInnerMap = new ArrayMap<String, DatabaseMessageWithRelated>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated(_tmpInnerMap);
          _map.putAll((Map<String, DatabaseMessageWithRelated>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseMessageWithRelated>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseMessageWithRelated>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects by entryId, the message's own entry. The reply fetch reads the same columns but
    // filters on inReplyToMessageId instead.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // true because this cursor is walked five times: four passes collect keys and one builds the
    // messages.
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      final ArrayMap<String, DatabaseAttachment> _collectionattachment = new ArrayMap<String, DatabaseAttachment>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionoptionItems = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, DatabaseRichLink> _collectionrichLink = new ArrayMap<String, DatabaseRichLink>();
      final ArrayMap<String, DatabaseWebView> _collectionwebViews = new ArrayMap<String, DatabaseWebView>();
      // The key is found by name even though it is column 0. When it is -1, every message stays
      // null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Both names point at column 0, entryId, which is the key of all four component maps.
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfEntryId_1 = 0;
      // The same entryId keys are gathered into four maps in four separate passes, with a rewind
      // after each one. Every message starts with null placeholders and an empty option list.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfEntryId_1);
        _collectionattachment.put(_tmpKey, null);
      }
      // moveToPosition(-1) rewinds to before the first row, so the next moveToNext reads row 0
      // again.
      _cursor.moveToPosition(-1);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
        // An entry that appears in several rows gets one list, created the first time its key is
        // seen.
        ArrayList<DatabaseOptionItem> _tmpOptionItemsCollection = _collectionoptionItems.get(_tmpKey_1);
        if (_tmpOptionItemsCollection == null) {
          _tmpOptionItemsCollection = new ArrayList<DatabaseOptionItem>();
          _collectionoptionItems.put(_tmpKey_1, _tmpOptionItemsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      while(_cursor.moveToNext()) {
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionrichLink.put(_tmpKey_2, null);
      }
      _cursor.moveToPosition(-1);
      while(_cursor.moveToNext()) {
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionwebViews.put(_tmpKey_3, null);
      }
      // Rewound once more so the build pass below starts again from the first row.
      _cursor.moveToPosition(-1);
      // All four component queries finish here, before any message is built, so the build pass
      // only reads from memory.
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(_collectionattachment);
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(_collectionoptionItems);
      __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseRichLink(_collectionrichLink);
      __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseWebView(_collectionwebViews);
      final int _cursorIndexOfEntryId_2 = 0;
      final int _cursorIndexOfMessageType = 1;
      final int _cursorIndexOfFormatType = 2;
      final int _cursorIndexOfText = 3;
      final int _cursorIndexOfInReplyToMessageId = 4;
      final int _cursorIndexOfMessageReason = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey_4;
        // _itemKeyIndex resolves to column 0 here, the same column as the stored entryId, so the
        // routing key and the message's entryId are one value.
        _tmpKey_4 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_4)) {
          final DatabaseMessageWithRelated _item_1;
          final DatabaseMessage _tmpAttribute;
          // The message part is null only when all six columns are null. A single non-null column
          // is enough to build it.
          if (! (_cursor.isNull(_cursorIndexOfEntryId_2) && _cursor.isNull(_cursorIndexOfMessageType) && _cursor.isNull(_cursorIndexOfFormatType) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInReplyToMessageId) && _cursor.isNull(_cursorIndexOfMessageReason))) {
            final String _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId_2)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId_2);
            }
            final Message.ConversationEntryMessageType _tmpMessageType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMessageType);
            _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_tmp);
            final MessageFormat.FormatType _tmpFormatType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfFormatType);
            // formatType goes through FormatTypeConverter, the same converter used for option item
            // types.
            _tmpFormatType = FormatTypeConverter.stringToType(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpInReplyToMessageId;
            if (_cursor.isNull(_cursorIndexOfInReplyToMessageId)) {
              _tmpInReplyToMessageId = null;
            } else {
              _tmpInReplyToMessageId = _cursor.getString(_cursorIndexOfInReplyToMessageId);
            }
            final MessageReason _tmpMessageReason;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMessageReason);
            _tmpMessageReason = __MessageReason_stringToEnum(_tmp_2);
            // The six values are passed in column order.
            _tmpAttribute = new DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason);
          } else  {
            _tmpAttribute = null;
          }
          // Each entry keeps one attachment, one rich link and one web view, namely the last row
          // read for that entryId. Option items come back as a list, which is empty when there are
          // none.
          final DatabaseAttachment _tmpAttachment = _collectionattachment.get(_cursor.getString(_cursorIndexOfEntryId));
          ArrayList<DatabaseOptionItem> _tmpOptionItemsCollection_1 = _collectionoptionItems.get(_cursor.getString(_cursorIndexOfEntryId));
          if (_tmpOptionItemsCollection_1 == null) {
            _tmpOptionItemsCollection_1 = new ArrayList<DatabaseOptionItem>();
          }
          final DatabaseRichLink _tmpRichLink = _collectionrichLink.get(_cursor.getString(_cursorIndexOfEntryId));
          final DatabaseWebView _tmpWebView = _collectionwebViews.get(_cursor.getString(_cursorIndexOfEntryId));
          _item_1 = new DatabaseMessageWithRelated(_tmpAttribute,_tmpAttachment,_tmpOptionItemsCollection_1,_tmpRichLink,_tmpWebView);
          // Replaces the placeholder under this entryId. If several rows share an entryId, the
          // last one read is kept.
          _map.put(_tmpKey_4, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Keys are the numeric unitId, so they bind as longs and a null key cannot occur.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_2(
      final LongSparseArray<DatabaseParticipant> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunking mirrors the string-keyed participant fetch, using LongSparseArray's keyAt and
    // putAll in place of ArrayMap's.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<DatabaseParticipant> _tmpInnerMap = new LongSparseArray<DatabaseParticipant>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_2(_tmpInnerMap);
          // putAll copies the fetched participants back under keys that already exist, so the
          // positions the loop walks by index stay the same.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DatabaseParticipant>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_2(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction here is DatabaseEntriesParticipantCrossRef, keyed by unitId, so participants
    // are attached to participant-change rows rather than to conversation entries.
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray exposes no key set, so keys are bound by position. The order within the IN
    // list does not affect the result.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // unitId is the sixth selected column, index 5, and is read as a long to match the map's
      // keys.
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfSubject = 0;
      final int _cursorIndexOfIsLocal = 1;
      final int _cursorIndexOfApp = 2;
      final int _cursorIndexOfRole = 3;
      final int _cursorIndexOfContext = 4;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseParticipant _item_1;
          final String _tmpSubject;
          if (_cursor.isNull(_cursorIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
          }
          final boolean _tmpIsLocal;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpIsLocal = _tmp != 0;
          final String _tmpApp;
          if (_cursor.isNull(_cursorIndexOfApp)) {
            _tmpApp = null;
          } else {
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
          }
          final String _tmpRole;
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
          }
          final String _tmpContext;
          if (_cursor.isNull(_cursorIndexOfContext)) {
            _tmpContext = null;
          } else {
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
          }
          _item_1 = new DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private ParticipantChangedOperation __ParticipantChangedOperation_stringToEnum(
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "Unknown": {
        return ParticipantChangedOperation.Unknown;
      }
      case "Add": {
        return ParticipantChangedOperation.Add;
      }
      case "Remove": {
        return ParticipantChangedOperation.Remove;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Appends the DatabaseEntries rows for each entryId, each paired with the participant found
  // through its unitId.
  private void __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseEntriesWithRelated(
      final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // List-valued like the option fetch: chunks share the caller's lists through valueAt, so no
    // copy-back is needed.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _tmpInnerMap = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseEntriesWithRelated(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseEntriesWithRelated(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // unitId is selected so that each row's participant can be looked up. entryId both filters the
    // rows and routes them to their lists.
    _stringBuilder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      // Keyed by unitId as a primitive long.
      final LongSparseArray<DatabaseParticipant> _collectionparticipant = new LongSparseArray<DatabaseParticipant>();
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfUnitId = 3;
      // Each row's unitId becomes a placeholder key, so the participants for all units are fetched
      // in one query, or in 999-key chunks.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows sharing a unitId collapse into one key, so each participant is queried only once.
        _tmpKey = _cursor.getLong(_cursorIndexOfUnitId);
        _collectionparticipant.put(_tmpKey, null);
      }
      // Rewound so the build pass starts from the first row again.
      _cursor.moveToPosition(-1);
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_2(_collectionparticipant);
      final int _cursorIndexOfOperation = 1;
      final int _cursorIndexOfDisplayName = 2;
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Rows are appended in cursor order. There is no ORDER BY, so the list follows the order
        // in which SQLite returns the rows.
        final ArrayList<DatabaseEntriesWithRelated> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final DatabaseEntriesWithRelated _item_1;
          final DatabaseEntries _tmpAttribute;
          // The DatabaseEntries part is null only when all four selected columns are null.
          if (! (_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfOperation) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfUnitId))) {
            final String _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            }
            final ParticipantChangedOperation _tmpOperation;
            final String _tmp;
            // operation is converted by __ParticipantChangedOperation_stringToEnum, which throws
            // on a name it does not know.
            _tmp = _cursor.getString(_cursorIndexOfOperation);
            _tmpOperation = __ParticipantChangedOperation_stringToEnum(_tmp);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            // The arguments follow the column order.
            _tmpAttribute = new DatabaseEntries(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpUnitId);
          } else  {
            _tmpAttribute = null;
          }
          // A unit without a linked participant row yields null here.
          final DatabaseParticipant _tmpParticipant = _collectionparticipant.get(_cursor.getLong(_cursorIndexOfUnitId));
          _item_1 = new DatabaseEntriesWithRelated(_tmpAttribute,_tmpParticipant);
          // Appends rather than replaces: every matching row adds one item, so an entryId with
          // three rows ends up with three items.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fetches the messages that reply to the requested ids. Each key keeps one reply; when a message
  // has several replies, the last row read wins.
  private void __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated_1(
      final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking as the message fetch, with the placeholders keyed by the requested message
    // ids.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DatabaseMessageWithRelated> _tmpInnerMap = new ArrayMap<String, DatabaseMessageWithRelated>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated_1(_tmpInnerMap);
          _map.putAll((Map<String, DatabaseMessageWithRelated>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseMessageWithRelated>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated_1(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseMessageWithRelated>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters on inReplyToMessageId, so each key is an id that other messages may reply to. The
    // entry fetch calls this twice, once with entryId values and once with identifier values as
    // keys.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      final ArrayMap<String, DatabaseAttachment> _collectionattachment = new ArrayMap<String, DatabaseAttachment>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionoptionItems = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, DatabaseRichLink> _collectionrichLink = new ArrayMap<String, DatabaseRichLink>();
      final ArrayMap<String, DatabaseWebView> _collectionwebViews = new ArrayMap<String, DatabaseWebView>();
      // Results attach to the caller's map by inReplyToMessageId. The attachments, options, links
      // and web views below are still looked up by each reply's own entryId at column 0.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inReplyToMessageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfEntryId_1 = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfEntryId_1);
        _collectionattachment.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
        ArrayList<DatabaseOptionItem> _tmpOptionItemsCollection = _collectionoptionItems.get(_tmpKey_1);
        if (_tmpOptionItemsCollection == null) {
          _tmpOptionItemsCollection = new ArrayList<DatabaseOptionItem>();
          _collectionoptionItems.put(_tmpKey_1, _tmpOptionItemsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      while(_cursor.moveToNext()) {
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionrichLink.put(_tmpKey_2, null);
      }
      _cursor.moveToPosition(-1);
      while(_cursor.moveToNext()) {
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionwebViews.put(_tmpKey_3, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(_collectionattachment);
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(_collectionoptionItems);
      __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseRichLink(_collectionrichLink);
      __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseWebView(_collectionwebViews);
      final int _cursorIndexOfEntryId_2 = 0;
      final int _cursorIndexOfMessageType = 1;
      final int _cursorIndexOfFormatType = 2;
      final int _cursorIndexOfText = 3;
      final int _cursorIndexOfInReplyToMessageId = 4;
      final int _cursorIndexOfMessageReason = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_4)) {
          final DatabaseMessageWithRelated _item_1;
          final DatabaseMessage _tmpAttribute;
          // A matched row has a non-null inReplyToMessageId, because NULL never satisfies the IN
          // filter, so this check always passes and the reply's message part is always built.
          if (! (_cursor.isNull(_cursorIndexOfEntryId_2) && _cursor.isNull(_cursorIndexOfMessageType) && _cursor.isNull(_cursorIndexOfFormatType) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInReplyToMessageId) && _cursor.isNull(_cursorIndexOfMessageReason))) {
            final String _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId_2)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId_2);
            }
            final Message.ConversationEntryMessageType _tmpMessageType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMessageType);
            // Uses the same converter as the message fetch, so an unknown messageType in a reply
            // fails the whole read.
            _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_tmp);
            final MessageFormat.FormatType _tmpFormatType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfFormatType);
            _tmpFormatType = FormatTypeConverter.stringToType(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpInReplyToMessageId;
            if (_cursor.isNull(_cursorIndexOfInReplyToMessageId)) {
              _tmpInReplyToMessageId = null;
            } else {
              _tmpInReplyToMessageId = _cursor.getString(_cursorIndexOfInReplyToMessageId);
            }
            final MessageReason _tmpMessageReason;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMessageReason);
            _tmpMessageReason = __MessageReason_stringToEnum(_tmp_2);
            _tmpAttribute = new DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason);
          } else  {
            _tmpAttribute = null;
          }
          final DatabaseAttachment _tmpAttachment = _collectionattachment.get(_cursor.getString(_cursorIndexOfEntryId));
          ArrayList<DatabaseOptionItem> _tmpOptionItemsCollection_1 = _collectionoptionItems.get(_cursor.getString(_cursorIndexOfEntryId));
          if (_tmpOptionItemsCollection_1 == null) {
            _tmpOptionItemsCollection_1 = new ArrayList<DatabaseOptionItem>();
          }
          final DatabaseRichLink _tmpRichLink = _collectionrichLink.get(_cursor.getString(_cursorIndexOfEntryId));
          final DatabaseWebView _tmpWebView = _collectionwebViews.get(_cursor.getString(_cursorIndexOfEntryId));
          _item_1 = new DatabaseMessageWithRelated(_tmpAttribute,_tmpAttachment,_tmpOptionItemsCollection_1,_tmpRichLink,_tmpWebView);
          // Stored under the id it replies to, which overwrites any reply already placed under
          // that id.
          _map.put(_tmpKey_4, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Five names map to constants, None and Unknown among them. null stays null, and any other
  // string throws.
  private RoutingFailureType __RoutingFailureType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "None": {
        return RoutingFailureType.None;
      }
      case "Cancelled": {
        return RoutingFailureType.Cancelled;
      }
      case "SubmissionError": {
        return RoutingFailureType.SubmissionError;
      }
      case "RoutingError": {
        return RoutingFailureType.RoutingError;
      }
      case "Unknown": {
        return RoutingFailureType.Unknown;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Only Initial and Transfer are accepted. null stays null, and anything else throws.
  private RoutingType __RoutingType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "Initial": {
        return RoutingType.Initial;
      }
      case "Transfer": {
        return RoutingType.Transfer;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Loads one routing result per parentEntryId; the last row read wins when there are several.
  private void __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseRoutingResult(
      final ArrayMap<String, DatabaseRoutingResult> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DatabaseRoutingResult> _tmpInnerMap = new ArrayMap<String, DatabaseRoutingResult>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseRoutingResult(_tmpInnerMap);
          _map.putAll((Map<String, DatabaseRoutingResult>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseRoutingResult>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseRoutingResult(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseRoutingResult>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // isEWTRequested and estimatedWaitTimeInSeconds are stored as two flat columns and are folded
    // into one EstimatedWaitTime object below.
    _stringBuilder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // When it is -1, every routing result stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfRecordId = 1;
      final int _cursorIndexOfFailureType = 2;
      final int _cursorIndexOfRoutingType = 3;
      final int _cursorIndexOfFailureReason = 4;
      final int _cursorIndexOfParentEntryId = 5;
      final int _cursorIndexOfIsEWTRequested = 6;
      final int _cursorIndexOfEstimatedWaitTimeInSeconds = 7;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseRoutingResult _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpRecordId;
          if (_cursor.isNull(_cursorIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
          }
          final RoutingFailureType _tmpFailureType;
          final String _tmp;
          // failureType and routingType are passed straight to their converters, so an
          // unrecognised name throws and aborts the read.
          _tmp = _cursor.getString(_cursorIndexOfFailureType);
          _tmpFailureType = __RoutingFailureType_stringToEnum(_tmp);
          final RoutingType _tmpRoutingType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfRoutingType);
          _tmpRoutingType = __RoutingType_stringToEnum(_tmp_1);
          final String _tmpFailureReason;
          if (_cursor.isNull(_cursorIndexOfFailureReason)) {
            _tmpFailureReason = null;
          } else {
            _tmpFailureReason = _cursor.getString(_cursorIndexOfFailureReason);
          }
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          final EstimatedWaitTime _tmpEstimatedWaitTime;
          // The wait-time object is null only when both of its columns are null. One non-null
          // column builds it, with the other field left null.
          if (!(_cursor.isNull(_cursorIndexOfIsEWTRequested) && _cursor.isNull(_cursorIndexOfEstimatedWaitTimeInSeconds))) {
            final Boolean _tmpIsEWTRequested;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsEWTRequested)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsEWTRequested);
            }
            // The column is nullable, so SQL NULL stays null. Otherwise a nonzero value means
            // true.
            _tmpIsEWTRequested = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpEstimatedWaitTimeInSeconds;
            if (_cursor.isNull(_cursorIndexOfEstimatedWaitTimeInSeconds)) {
              _tmpEstimatedWaitTimeInSeconds = null;
            } else {
              _tmpEstimatedWaitTimeInSeconds = _cursor.getInt(_cursorIndexOfEstimatedWaitTimeInSeconds);
            }
            // A row with isEWTRequested 1 and a NULL wait time builds EstimatedWaitTime(true,
            // null). A row with 0 and 45 builds EstimatedWaitTime(false, 45).
            _tmpEstimatedWaitTime = new EstimatedWaitTime(_tmpIsEWTRequested,_tmpEstimatedWaitTimeInSeconds);
          } else  {
            _tmpEstimatedWaitTime = null;
          }
          // The wait-time object is passed before parentEntryId, which does not follow the column
          // order.
          _item_1 = new DatabaseRoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Closed, Accepted, Declined and Assigned map to constants. null stays null, and any other
  // string throws.
  private RoutingWorkType __RoutingWorkType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "Closed": {
        return RoutingWorkType.Closed;
      }
      case "Accepted": {
        return RoutingWorkType.Accepted;
      }
      case "Declined": {
        return RoutingWorkType.Declined;
      }
      case "Assigned": {
        return RoutingWorkType.Assigned;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Loads one routing work result per parentEntryId; the last row read wins when there are
  // several.
  private void __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseRoutingWorkResult(
      final ArrayMap<String, DatabaseRoutingWorkResult> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DatabaseRoutingWorkResult> _tmpInnerMap = new ArrayMap<String, DatabaseRoutingWorkResult>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseRoutingWorkResult(_tmpInnerMap);
          _map.putAll((Map<String, DatabaseRoutingWorkResult>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseRoutingWorkResult>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseRoutingWorkResult(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseRoutingWorkResult>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Three columns: the id, the work type name, and the parent key that routes each row.
    _stringBuilder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWorkType = 1;
      final int _cursorIndexOfParentEntryId = 2;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseRoutingWorkResult _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final RoutingWorkType _tmpWorkType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfWorkType);
          // A workType name outside the four known values throws here.
          _tmpWorkType = __RoutingWorkType_stringToEnum(_tmp);
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          // The arguments follow the column order.
          _item_1 = new DatabaseRoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Accepts nine entry type names. The entry fetch calls this for each entry row it builds, so one
  // stored entryType outside this list makes the read that meets it throw.
  private ConversationEntryType __ConversationEntryType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "Message": {
        return ConversationEntryType.Message;
      }
      case "RoutingResult": {
        return ConversationEntryType.RoutingResult;
      }
      case "ParticipantChanged": {
        return ConversationEntryType.ParticipantChanged;
      }
      case "RoutingWorkResult": {
        return ConversationEntryType.RoutingWorkResult;
      }
      case "TypingIndicator": {
        return ConversationEntryType.TypingIndicator;
      }
      case "DeliveryAcknowledgement": {
        return ConversationEntryType.DeliveryAcknowledgement;
      }
      case "ReadAcknowledgement": {
        return ConversationEntryType.ReadAcknowledgement;
      }
      case "TypingStartedIndicator": {
        return ConversationEntryType.TypingStartedIndicator;
      }
      case "TypingStoppedIndicator": {
        return ConversationEntryType.TypingStoppedIndicator;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Builds each conversation entry by identifier, together with its participant, message, entries
  // list, both reply lookups and both routing results. Keys without a row keep their null
  // placeholder.
  private void __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(
      final ArrayMap<String, DatabaseConversationEntryWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks are rebuilt with null placeholders and copied back, and each chunk runs its own set
    // of relation fetches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DatabaseConversationEntryWithRelated> _tmpInnerMap = new ArrayMap<String, DatabaseConversationEntryWithRelated>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_tmpInnerMap);
          _map.putAll((Map<String, DatabaseConversationEntryWithRelated>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseConversationEntryWithRelated>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseConversationEntryWithRelated>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // identifier filters the rows and routes each built entry back to the caller's map, while
    // entryId is the key that most relation maps use.
    _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `identifier` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // true because the cursor is walked twice: once to collect keys and once to build the entries.
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      // One map per relation. Each is filled with placeholders in the first pass and filled with
      // results by its fetch.
      final ArrayMap<String, DatabaseParticipant> _collectionparticipant = new ArrayMap<String, DatabaseParticipant>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionmessage = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionentries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionreplyMessageEntry = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionreplyMessageIdentifier = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, DatabaseRoutingResult> _collectionroutingResult = new ArrayMap<String, DatabaseRoutingResult>();
      final ArrayMap<String, DatabaseRoutingWorkResult> _collectionroutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
      // When it is -1, every entry stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Every EntryId index points at column 7, entryId; only the identifier key sits at column 2.
      // These indexes follow the SELECT list and must change with it.
      final int _cursorIndexOfEntryId = 7;
      final int _cursorIndexOfEntryId_1 = 7;
      final int _cursorIndexOfEntryId_2 = 7;
      final int _cursorIndexOfIdentifier = 2;
      final int _cursorIndexOfEntryId_3 = 7;
      final int _cursorIndexOfEntryId_4 = 7;
      // A single pass fills all seven maps. Every map is keyed by entryId except the reply map
      // keyed by identifier.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
        _collectionparticipant.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId_1);
        _collectionmessage.put(_tmpKey_1, null);
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfEntryId_2);
        // Rows sharing an entryId share one list, created the first time that key appears.
        ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection = _collectionentries.get(_tmpKey_2);
        if (_tmpEntriesCollection == null) {
          _tmpEntriesCollection = new ArrayList<DatabaseEntriesWithRelated>();
          _collectionentries.put(_tmpKey_2, _tmpEntriesCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfEntryId_3);
        _collectionreplyMessageEntry.put(_tmpKey_3, null);
        final String _tmpKey_4;
        // This map is keyed by the entry's identifier, not its entryId. Replies are therefore
        // looked up by both keys, and both maps go through the inReplyToMessageId fetch.
        _tmpKey_4 = _cursor.getString(_cursorIndexOfIdentifier);
        _collectionreplyMessageIdentifier.put(_tmpKey_4, null);
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(_cursorIndexOfEntryId_4);
        _collectionroutingResult.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(_cursorIndexOfEntryId_4);
        _collectionroutingWorkResult.put(_tmpKey_6, null);
      }
      _cursor.moveToPosition(-1);
      // Every related table is queried before the second pass, because that pass only reads the
      // filled maps.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_1(_collectionparticipant);
      // Messages are loaded by the entry's own entryId.
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated(_collectionmessage);
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseEntriesWithRelated(_collectionentries);
      // Replies are looked up twice, once with entryId values and once with identifier values, and
      // each lookup runs its own set of queries.
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionreplyMessageEntry);
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionreplyMessageIdentifier);
      // Routing results and routing work results are both keyed by entryId and are matched through
      // their parentEntryId column.
      __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseRoutingResult(_collectionroutingResult);
      __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseRoutingWorkResult(_collectionroutingWorkResult);
      final int _cursorIndexOfSenderDisplayName = 0;
      final int _cursorIndexOfConversationId = 1;
      final int _cursorIndexOfIdentifier_1 = 2;
      final int _cursorIndexOfEntryType = 3;
      final int _cursorIndexOfTranscriptedTimestamp = 4;
      final int _cursorIndexOfTimestamp = 5;
      final int _cursorIndexOfStatus = 6;
      final int _cursorIndexOfEntryId_5 = 7;
      final int _cursorIndexOfIsDirty = 8;
      final int _cursorIndexOfErrorMessage = 9;
      final int _cursorIndexOfErrorCode = 10;
      while(_cursor.moveToNext()) {
        // Rows with a null identifier are skipped, because they cannot match any requested key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey_7)) {
            final DatabaseConversationEntryWithRelated _item_1;
            final DatabaseConversationEntry _tmpAttribute;
            // The identifier was checked non-null just above, so this all-null test always passes
            // here and the entry part is always built.
            if (! (_cursor.isNull(_cursorIndexOfSenderDisplayName) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfIdentifier_1) && _cursor.isNull(_cursorIndexOfEntryType) && _cursor.isNull(_cursorIndexOfTranscriptedTimestamp) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfEntryId_5) && _cursor.isNull(_cursorIndexOfIsDirty) && _cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfErrorCode))) {
              final String _tmpSenderDisplayName;
              if (_cursor.isNull(_cursorIndexOfSenderDisplayName)) {
                _tmpSenderDisplayName = null;
              } else {
                _tmpSenderDisplayName = _cursor.getString(_cursorIndexOfSenderDisplayName);
              }
              final UUID _tmpConversationId;
              if (_cursor.isNull(_cursorIndexOfConversationId)) {
                _tmpConversationId = null;
              } else {
                // conversationId is stored as a blob and decoded back into a UUID, the reverse of
                // the binding done in the public reads.
                _tmpConversationId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfConversationId));
              }
              final String _tmpIdentifier;
              if (_cursor.isNull(_cursorIndexOfIdentifier_1)) {
                _tmpIdentifier = null;
              } else {
                _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier_1);
              }
              final ConversationEntryType _tmpEntryType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfEntryType);
              _tmpEntryType = __ConversationEntryType_stringToEnum(_tmp);
              final Long _tmpTranscriptedTimestamp;
              if (_cursor.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                _tmpTranscriptedTimestamp = null;
              } else {
                // transcriptedTimestamp is nullable and boxed, whereas timestamp below is a
                // primitive long read without a null check.
                _tmpTranscriptedTimestamp = _cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final ConversationEntryStatus _tmpStatus;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              // status is stored as an integer and mapped back through
              // ConversationEntryStatusConverter.
              _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_1);
              final String _tmpEntryId;
              if (_cursor.isNull(_cursorIndexOfEntryId_5)) {
                _tmpEntryId = null;
              } else {
                _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId_5);
              }
              final boolean _tmpIsDirty;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDirty);
              // Any nonzero integer reads as true.
              _tmpIsDirty = _tmp_2 != 0;
              final DatabaseNetworkError _tmpErrorAttribute;
              // The error object is built when either column holds a value and is null only when
              // both are null.
              if (!(_cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfErrorCode))) {
                final String _tmpErrorMessage;
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                  _tmpErrorMessage = null;
                } else {
                  _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                final Integer _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                  _tmpErrorCode = null;
                } else {
                  _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                }
                // For an errorMessage of NULL and an errorCode of 500, this builds
                // DatabaseNetworkError(null, 500).
                _tmpErrorAttribute = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
              } else  {
                _tmpErrorAttribute = null;
              }
              // Argument order differs from column order: the error object is passed before
              // entryId and isDirty.
              _tmpAttribute = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpErrorAttribute,_tmpEntryId,_tmpIsDirty);
            } else  {
              _tmpAttribute = null;
            }
            // Each relation is read back by the row's entryId. A key with no match gives null,
            // except the entries list, which falls back to an empty list.
            final DatabaseParticipant _tmpParticipant = _collectionparticipant.get(_cursor.getString(_cursorIndexOfEntryId));
            final DatabaseMessageWithRelated _tmpMessage = _collectionmessage.get(_cursor.getString(_cursorIndexOfEntryId));
            ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection_1 = _collectionentries.get(_cursor.getString(_cursorIndexOfEntryId));
            if (_tmpEntriesCollection_1 == null) {
              _tmpEntriesCollection_1 = new ArrayList<DatabaseEntriesWithRelated>();
            }
            final DatabaseMessageWithRelated _tmpReplyMessageEntry = _collectionreplyMessageEntry.get(_cursor.getString(_cursorIndexOfEntryId));
            // The reply found by identifier and the reply found by entryId are stored as separate
            // fields, and either one may be null.
            final DatabaseMessageWithRelated _tmpReplyMessageIdentifier = _collectionreplyMessageIdentifier.get(_cursor.getString(_cursorIndexOfIdentifier));
            final DatabaseRoutingResult _tmpRoutingResult = _collectionroutingResult.get(_cursor.getString(_cursorIndexOfEntryId));
            final DatabaseRoutingWorkResult _tmpRoutingWorkResult = _collectionroutingWorkResult.get(_cursor.getString(_cursorIndexOfEntryId));
            // The wrapper carries the entry, its participant, its message, the participant-change
            // list, both reply lookups and both routing results, in that order.
            _item_1 = new DatabaseConversationEntryWithRelated(_tmpAttribute,_tmpParticipant,_tmpMessage,_tmpEntriesCollection_1,_tmpReplyMessageEntry,_tmpReplyMessageIdentifier,_tmpRoutingResult,_tmpRoutingWorkResult);
            // Replaces the null placeholder under this identifier. If two rows share an
            // identifier, the later one is kept.
            _map.put(_tmpKey_7, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
