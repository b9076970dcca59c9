/*
 * Stores conversations in a Room database and reads each one back together with its participants,
 * its pre-chat fields, and the two conversation entries named by its inbound and outbound
 * high-watermark ids. Writes go through adapters and shared statements built once in the
 * constructor, and each write runs in its own transaction on Room's coroutine path. Reads run one
 * query for the conversation rows and make a first cursor pass that collects relation keys into
 * maps. The private fetch methods then fill those maps with batched IN queries, and a second pass
 * assembles the results. The fetch methods nest: an entry fetch loads participants, messages,
 * participant-change rows, replies and routing results, and a message fetch loads attachments,
 * option items, rich links and web views.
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
 * Concrete ConversationDao whose fields are all final and set once in the constructor. The same
 * adapters and shared statements are reused by every call and stay bound to the single
 * RoomDatabase handed in. Unchecked casts are suppressed because the batching code in the fetch
 * helpers casts ArrayMap chunks to Map before putAll.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl extends ConversationDao {
  // Database that every adapter, shared statement, cursor and transaction in this class uses. The
  // fetch helpers query it directly and open no transaction of their own.
  private final RoomDatabase db;

  // Binds all four conversation columns for an INSERT OR IGNORE. Inserting an identifier that is
  // already stored leaves the existing row untouched instead of throwing.
  private final EntityInsertionAdapter<DatabaseConversation> __insertionAdapterOfDatabaseConversation;

  // Deletes by matching the identifier only. The entity's developer name and watermark ids play no
  // part in which row goes.
  private final EntityDeletionOrUpdateAdapter<DatabaseConversation> __deletionAdapterOfDatabaseConversation;

  // Rewrites every column of the row whose identifier matches the entity. Callers who only want to
  // move one watermark should use the partial adapters so the other columns are not overwritten
  // with stale values.
  private final EntityDeletionOrUpdateAdapter<DatabaseConversation> __updateAdapterOfDatabaseConversation;

  // Partial update that writes only the inbound watermark column, taking its values from a
  // ConversationInboundHighWatermarkUpdate rather than a full DatabaseConversation.
  private final EntityDeletionOrUpdateAdapter<ConversationInboundHighWatermarkUpdate> __updateAdapterOfConversationInboundHighWatermarkUpdateAsDatabaseConversation;

  // Partial update that writes only the outbound watermark column. Like the inbound one, it
  // matches by identifier and leaves every other column as stored.
  private final EntityDeletionOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate> __updateAdapterOfConversationOutboundHighWatermarkUpdateAsDatabaseConversation;

  // Pooled DELETE by identifier. A caller acquires the statement, binds it, runs it and releases
  // it, so the compiled SQL is reused across calls instead of being prepared again each time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Pooled DELETE by developer name. It follows the same acquire, bind, execute and release cycle
  // as the identifier delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeveloperName;

  // Builds every adapter and shared statement up front, and none of them touches the database
  // until a method runs it. Each createQuery string lists its columns in the order that the
  // matching bind method fills slots 1, 2, 3 and so on. Adding or reordering a column therefore
  // means changing the SQL and the bind indices together.
  public ConversationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseConversation = new EntityInsertionAdapter<DatabaseConversation>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a clash on the identifier skip the row silently, and Room then reports
        // -1 as the row id for that entity instead of raising a constraint error.
        return "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseConversation value) {
        // The UUID identifier is stored as a BLOB. UUIDUtil converts it to bytes here, and the
        // read paths turn the bytes back with convertByteToUUID, so both directions must keep
        // using the same helper for keys to line up.
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
        }
        // A null developer name or watermark id is stored as SQL NULL. On read, a NULL watermark
        // adds no lookup key, so that side of the conversation comes back without an entry.
        if (value.getDeveloperName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeveloperName());
        }
        if (value.getInboundHighWatermarkEntryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInboundHighWatermarkEntryId());
        }
        if (value.getOutboundHighWatermarkEntryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOutboundHighWatermarkEntryId());
        }
      }
    };
    this.__deletionAdapterOfDatabaseConversation = new EntityDeletionOrUpdateAdapter<DatabaseConversation>(__db) {
      @Override
      public String createQuery() {
        // A NULL identifier gets bound here, and `identifier = NULL` is never true in SQL, so
        // deleting an entity that has no identifier removes nothing and reports 0.
        return "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseConversation value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
        }
      }
    };
    this.__updateAdapterOfDatabaseConversation = new EntityDeletionOrUpdateAdapter<DatabaseConversation>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 and 5 both receive the same identifier, so the SET writes the key back to its
        // own value and only the three other columns actually change. OR ABORT makes a constraint
        // failure undo just this statement's changes and throw to the caller.
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseConversation value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
        }
        if (value.getDeveloperName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeveloperName());
        }
        if (value.getInboundHighWatermarkEntryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInboundHighWatermarkEntryId());
        }
        if (value.getOutboundHighWatermarkEntryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOutboundHighWatermarkEntryId());
        }
        // The WHERE slot repeats the identifier from slot 1. If the entity has no identifier, NULL
        // is bound, nothing matches, and handle reports 0 rows changed.
        if (value.getIdentifier() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
        }
      }
    };
    this.__updateAdapterOfConversationInboundHighWatermarkUpdateAsDatabaseConversation = new EntityDeletionOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>(__db) {
      @Override
      public String createQuery() {
        // Only the identifier and the inbound watermark appear in the SET, so the matched row's
        // developer name and outbound watermark keep their stored values.
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`inboundHighWatermarkEntryId` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationInboundHighWatermarkUpdate value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
        }
        // A null inbound id is written as NULL, which clears the watermark. Later reads of this
        // conversation then return no inbound entry.
        if (value.getInboundHighWatermarkEntryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInboundHighWatermarkEntryId());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
        }
      }
    };
    this.__updateAdapterOfConversationOutboundHighWatermarkUpdateAsDatabaseConversation = new EntityDeletionOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>(__db) {
      @Override
      public String createQuery() {
        // Mirror of the inbound partial update. Only the outbound watermark is changed; the
        // developer name and inbound watermark remain as stored.
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationOutboundHighWatermarkUpdate value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
        }
        if (value.getOutboundHighWatermarkEntryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOutboundHighWatermarkEntryId());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the deletion adapter but takes a bare UUID, so callers can delete
        // without building a DatabaseConversation first.
        final String _query = "DELETE FROM DatabaseConversation WHERE identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDeveloperName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every conversation sharing this developer name, so one call can delete several
        // rows. The count of removed rows is what executeUpdateDelete returns.
        final String _query = "DELETE FROM DatabaseConversation WHERE developerName = ?";
        return _query;
      }
    };
  }

  // Runs the insert through CoroutinesRoom with the in-transaction flag and also opens an explicit
  // transaction. setTransactionSuccessful is reached only if the insert returns, so an exception
  // ends the transaction without committing and propagates to the caller's continuation.
  @Override
  public Object insert(final DatabaseConversation entity,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the new rowid. When the identifier already exists, OR IGNORE means the stored
          // row is kept and -1 comes back, so callers can detect a duplicate without catching
          // anything.
          final Long _result = __insertionAdapterOfDatabaseConversation.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list inside one transaction, so an exception part-way through rolls back the
  // rows inserted before it. The returned list has one id per input element in the same order,
  // with -1 in each position whose identifier already existed.
  @Override
  public Object insert(final List<? extends DatabaseConversation> entity,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDatabaseConversation.insertAndReturnIdsList(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // handle returns how many rows the DELETE removed. This is 0 when the entity was never stored,
  // and at most 1 when the identifier is the key.
  @Override
  public Object delete(final DatabaseConversation entity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Integer _total = __deletionAdapterOfDatabaseConversation.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows the UPDATE changed. An entity whose identifier is not stored gives
  // 0, because this path never inserts a missing row.
  @Override
  public Object update(final DatabaseConversation entity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Integer _total = __updateAdapterOfDatabaseConversation.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Moves only the inbound watermark of one conversation. The Integer result is 1 when the
  // identifier matched a stored row and 0 when it did not.
  @Override
  public Object updatePartial(final ConversationInboundHighWatermarkUpdate entity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Integer _total = __updateAdapterOfConversationInboundHighWatermarkUpdateAsDatabaseConversation.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Outbound counterpart of the partial update above. It runs in the same kind of transaction and
  // returns the changed-row count in the same way.
  @Override
  public Object updatePartial(final ConversationOutboundHighWatermarkUpdate entity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Integer _total = __updateAdapterOfConversationOutboundHighWatermarkUpdateAsDatabaseConversation.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Acquires the pooled statement and binds it before opening the transaction. The statement is
  // released in the finally after endTransaction, so it goes back to the pool for the next call
  // even when the delete throws.
  @Override
  public Object delete(final UUID uuid, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null UUID binds NULL. Because the SQL compares with `=`, that matches no row and the
        // call returns 0 rather than failing.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(uuid));
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same acquire, bind, transact and release sequence as the UUID delete, but keyed by developer
  // name. The result counts every matching conversation, not just one.
  @Override
  public Object delete(final String developerName,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeveloperName.acquire();
        int _argIndex = 1;
        if (developerName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, developerName);
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteByDeveloperName.release(_stmt);
        }
      }
    }, continuation);
  }

  // Hands back a limit/offset paging source over every conversation. The sixteen table names tell
  // it what to observe, so a write to any of them, including the nested entry and message tables,
  // invalidates the source and the pager reloads. The query has no ORDER BY, so page order is
  // whatever SQLite returns.
  @Override
  public PagingSource<Integer, DatabaseConversationWithRelated> readPagedList() {
    final String _sql = "SELECT * FROM DatabaseConversation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<DatabaseConversationWithRelated>(_statement, db, "DatabaseConversationParticipantCrossRef","DatabaseParticipant","DatabasePreChatField","DatabaseConversationEntryParticipantCrossRef","DatabaseAttachment","DatabaseOptionItemCrossRef","DatabaseOptionItem","DatabaseRichLink","DatabaseWebView","DatabaseMessage","DatabaseEntriesParticipantCrossRef","DatabaseEntries","DatabaseRoutingResult","DatabaseRoutingWorkResult","DatabaseConversationEntry","DatabaseConversation") {
      @Override
      protected List<DatabaseConversationWithRelated> convertRows(android.database.Cursor cursor) {
        final int _cursorIndexOfDatabaseConversationIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
        final int _cursorIndexOfDatabaseConversationDeveloperName = CursorUtil.getColumnIndexOrThrow(cursor, "developerName");
        final int _cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "inboundHighWatermarkEntryId");
        final int _cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "outboundHighWatermarkEntryId");
        // Participants and pre-chat fields are keyed by the conversation identifier bytes. The two
        // entry maps are keyed by the watermark id strings that point into
        // DatabaseConversationEntry.
        final ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>> _collectionconversationParticipant = new ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>>();
        final ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>> _collectionpreChatField = new ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>>();
        final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectioninboundConversationEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
        final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionoutboundConversationEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
        while (cursor.moveToNext()) {
          // ByteBuffer equals and hashCode compare the remaining bytes, so a buffer wrapped around
          // a fresh copy of the same blob finds this entry again in the second pass. A raw byte[]
          // key would compare by reference and never match.
          final ByteBuffer _key = ByteBuffer.wrap(cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
          ArrayList<DatabaseParticipant> _tmpConversationParticipantCollection = _collectionconversationParticipant.get(_key);
          // An empty list is put for every identifier up front. The participant fetch then appends
          // into these same list objects, and a conversation with no participants keeps an empty
          // list rather than null.
          if (_tmpConversationParticipantCollection == null) {
            _tmpConversationParticipantCollection = new ArrayList<DatabaseParticipant>();
            _collectionconversationParticipant.put(_key, _tmpConversationParticipantCollection);
          }
          final ByteBuffer _key_1 = ByteBuffer.wrap(cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
          ArrayList<DatabasePreChatField> _tmpPreChatFieldCollection = _collectionpreChatField.get(_key_1);
          if (_tmpPreChatFieldCollection == null) {
            _tmpPreChatFieldCollection = new ArrayList<DatabasePreChatField>();
            _collectionpreChatField.put(_key_1, _tmpPreChatFieldCollection);
          }
          // A NULL watermark column adds no key, so no entry query is spent on it and the built
          // conversation gets a null entry for that side.
          if (!cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId)) {
            final String _tmpKey_1 = cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
            // A null value marks the id as wanted. The entry fetch replaces it with the loaded
            // entry, or leaves it null when no entry has that identifier.
            _collectioninboundConversationEntry.put(_tmpKey_1, null);
          }
          if (!cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId)) {
            final String _tmpKey_2 = cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
            _collectionoutboundConversationEntry.put(_tmpKey_2, null);
          }
        }
        // The first loop leaves the cursor past the last row. Moving back to -1 is what lets the
        // second moveToNext loop start again at the first row.
        cursor.moveToPosition(-1);
        // All four relation loads finish before any result object is built, and each may issue
        // several queries of its own through the nested fetches.
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant(_collectionconversationParticipant);
        __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabasePreChatField(_collectionpreChatField);
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_collectioninboundConversationEntry);
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_collectionoutboundConversationEntry);
        // getCount sizes the list, and the loop adds exactly one element per cursor row, so the
        // result always has as many items as the page has conversation rows.
        final List<DatabaseConversationWithRelated> _result = new ArrayList<DatabaseConversationWithRelated>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DatabaseConversation _item;
          // The DatabaseConversation part is null only when all four columns are NULL on this row.
          // If any one column has a value, an object is built with nulls for the rest.
          if (!(cursor.isNull(_cursorIndexOfDatabaseConversationIdentifier) && cursor.isNull(_cursorIndexOfDatabaseConversationDeveloperName) && cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId) && cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId))) {
            final UUID _tmpIdentifier;
            if (cursor.isNull(_cursorIndexOfDatabaseConversationIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = UUIDUtil.convertByteToUUID(cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
            }
            final String _tmpDeveloperName;
            if (cursor.isNull(_cursorIndexOfDatabaseConversationDeveloperName)) {
              _tmpDeveloperName = null;
            } else {
              _tmpDeveloperName = cursor.getString(_cursorIndexOfDatabaseConversationDeveloperName);
            }
            final String _tmpInboundHighWatermarkEntryId;
            if (cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId)) {
              _tmpInboundHighWatermarkEntryId = null;
            } else {
              _tmpInboundHighWatermarkEntryId = cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
            }
            final String _tmpOutboundHighWatermarkEntryId;
            if (cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId)) {
              _tmpOutboundHighWatermarkEntryId = null;
            } else {
              _tmpOutboundHighWatermarkEntryId = cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
            }
            _item = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId);
          } else  {
            _item = null;
          }
          // The key is wrapped again from a new getBlob call and still finds the list filled in
          // the first pass. The empty-list fallback covers a row whose key was never stored.
          ArrayList<DatabaseParticipant> _tmpConversationParticipantCollection_1 = _collectionconversationParticipant.get(ByteBuffer.wrap(cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier)));
          if (_tmpConversationParticipantCollection_1 == null) {
            _tmpConversationParticipantCollection_1 = new ArrayList<DatabaseParticipant>();
          }
          ArrayList<DatabasePreChatField> _tmpPreChatFieldCollection_1 = _collectionpreChatField.get(ByteBuffer.wrap(cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier)));
          if (_tmpPreChatFieldCollection_1 == null) {
            _tmpPreChatFieldCollection_1 = new ArrayList<DatabasePreChatField>();
          }
          DatabaseConversationEntryWithRelated _tmpInboundConversationEntry_1 = null;
          // Cursor.getString yields null for a NULL column, so a conversation without a watermark
          // skips the map lookup and keeps a null entry.
          final String _tmpKey_3 = cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
          if (_tmpKey_3 != null) {
            _tmpInboundConversationEntry_1 = _collectioninboundConversationEntry.get(_tmpKey_3);
          }
          DatabaseConversationEntryWithRelated _tmpOutboundConversationEntry_1 = null;
          final String _tmpKey_4 = cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
          if (_tmpKey_4 != null) {
            _tmpOutboundConversationEntry_1 = _collectionoutboundConversationEntry.get(_tmpKey_4);
          }
          // Arguments are passed in the order conversation, participants, pre-chat fields, inbound
          // entry, outbound entry. Swapping the two entry arguments would silently exchange the
          // watermarks.
          final DatabaseConversationWithRelated _item_1 = new DatabaseConversationWithRelated(_item,_tmpConversationParticipantCollection_1,_tmpPreChatFieldCollection_1,_tmpInboundConversationEntry_1,_tmpOutboundConversationEntry_1);
          _result.add(_item_1);
        }
        return _result;
      }
    };
  }

  // Blocking read that returns up to numConversation conversations with all relations loaded. It
  // must not be called from inside a coroutine transaction, as the assertion below enforces.
  @Override
  public List<DatabaseConversationWithRelated> readList(final int numConversation) {
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows. For example, 3 with ten
    // stored conversations returns three, chosen by SQLite's natural order since there is no ORDER
    // BY.
    final String _sql = "SELECT * FROM DatabaseConversation LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, numConversation);
    // Makes Room refuse this blocking read on a thread that currently holds a transaction opened
    // from a coroutine, before any query runs.
    db.assertNotSuspendingTransaction();
    // The transaction covers the main query and every nested helper query, so the conversations
    // and their related rows are read from one consistent database state.
    db.beginTransaction();
    try {
      // Passes true for the copy flag, as every query here does whose cursor is scanned more than
      // once. The leaf helpers, which scan their cursor once, pass false.
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfDatabaseConversationIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
        final int _cursorIndexOfDatabaseConversationDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
        final int _cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "inboundHighWatermarkEntryId");
        final int _cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "outboundHighWatermarkEntryId");
        final ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>> _collectionconversationParticipant = new ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>>();
        final ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>> _collectionpreChatField = new ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>>();
        final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectioninboundConversationEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
        final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionoutboundConversationEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
        while (_cursor.moveToNext()) {
          final ByteBuffer _key = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
          ArrayList<DatabaseParticipant> _tmpConversationParticipantCollection = _collectionconversationParticipant.get(_key);
          if (_tmpConversationParticipantCollection == null) {
            _tmpConversationParticipantCollection = new ArrayList<DatabaseParticipant>();
            _collectionconversationParticipant.put(_key, _tmpConversationParticipantCollection);
          }
          final ByteBuffer _key_1 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
          ArrayList<DatabasePreChatField> _tmpPreChatFieldCollection = _collectionpreChatField.get(_key_1);
          if (_tmpPreChatFieldCollection == null) {
            _tmpPreChatFieldCollection = new ArrayList<DatabasePreChatField>();
            _collectionpreChatField.put(_key_1, _tmpPreChatFieldCollection);
          }
          if (!_cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
            _collectioninboundConversationEntry.put(_tmpKey_1, null);
          }
          if (!_cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
            _collectionoutboundConversationEntry.put(_tmpKey_2, null);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant(_collectionconversationParticipant);
        __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabasePreChatField(_collectionpreChatField);
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_collectioninboundConversationEntry);
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_collectionoutboundConversationEntry);
        final List<DatabaseConversationWithRelated> _result = new ArrayList<DatabaseConversationWithRelated>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DatabaseConversation _item;
          if (!(_cursor.isNull(_cursorIndexOfDatabaseConversationIdentifier) && _cursor.isNull(_cursorIndexOfDatabaseConversationDeveloperName) && _cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId) && _cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId))) {
            final UUID _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfDatabaseConversationIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
            }
            final String _tmpDeveloperName;
            if (_cursor.isNull(_cursorIndexOfDatabaseConversationDeveloperName)) {
              _tmpDeveloperName = null;
            } else {
              _tmpDeveloperName = _cursor.getString(_cursorIndexOfDatabaseConversationDeveloperName);
            }
            final String _tmpInboundHighWatermarkEntryId;
            if (_cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId)) {
              _tmpInboundHighWatermarkEntryId = null;
            } else {
              _tmpInboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
            }
            final String _tmpOutboundHighWatermarkEntryId;
            if (_cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId)) {
              _tmpOutboundHighWatermarkEntryId = null;
            } else {
              _tmpOutboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
            }
            _item = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId);
          } else  {
            _item = null;
          }
          ArrayList<DatabaseParticipant> _tmpConversationParticipantCollection_1 = _collectionconversationParticipant.get(ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier)));
          if (_tmpConversationParticipantCollection_1 == null) {
            _tmpConversationParticipantCollection_1 = new ArrayList<DatabaseParticipant>();
          }
          ArrayList<DatabasePreChatField> _tmpPreChatFieldCollection_1 = _collectionpreChatField.get(ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier)));
          if (_tmpPreChatFieldCollection_1 == null) {
            _tmpPreChatFieldCollection_1 = new ArrayList<DatabasePreChatField>();
          }
          DatabaseConversationEntryWithRelated _tmpInboundConversationEntry_1 = null;
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
          if (_tmpKey_3 != null) {
            _tmpInboundConversationEntry_1 = _collectioninboundConversationEntry.get(_tmpKey_3);
          }
          DatabaseConversationEntryWithRelated _tmpOutboundConversationEntry_1 = null;
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
          if (_tmpKey_4 != null) {
            _tmpOutboundConversationEntry_1 = _collectionoutboundConversationEntry.get(_tmpKey_4);
          }
          final DatabaseConversationWithRelated _item_1 = new DatabaseConversationWithRelated(_item,_tmpConversationParticipantCollection_1,_tmpPreChatFieldCollection_1,_tmpInboundConversationEntry_1,_tmpOutboundConversationEntry_1);
          _result.add(_item_1);
        }
        // The transaction is marked successful only after mapping completes. An unknown enum
        // string that throws during mapping ends the transaction unmarked and the exception
        // reaches the caller.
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

  // Suspending lookup of one conversation by identifier. It returns null when no row matches, and
  // a null UUID binds NULL, which matches nothing.
  @Override
  public Object read(final UUID conversationIdentifier,
      final Continuation<? super DatabaseConversationWithRelated> continuation) {
    // LIMIT 1 stops after the first match. Only that one row is used to collect keys and build the
    // single result.
    final String _sql = "SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(conversationIdentifier));
    }
    // The cancellation signal is created here and handed to CoroutinesRoom.execute along with the
    // callable that runs the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<DatabaseConversationWithRelated>() {
      @Override
      public DatabaseConversationWithRelated call() throws Exception {
        // The transaction spans the conversation query and all nested relation queries, and the
        // pooled statement is released in the inner finally, so this statement serves one
        // execution only.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfDatabaseConversationIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfDatabaseConversationDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
            final int _cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "inboundHighWatermarkEntryId");
            final int _cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "outboundHighWatermarkEntryId");
            final ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>> _collectionconversationParticipant = new ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>>();
            final ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>> _collectionpreChatField = new ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectioninboundConversationEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionoutboundConversationEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            while (_cursor.moveToNext()) {
              final ByteBuffer _key = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
              ArrayList<DatabaseParticipant> _tmpConversationParticipantCollection = _collectionconversationParticipant.get(_key);
              if (_tmpConversationParticipantCollection == null) {
                _tmpConversationParticipantCollection = new ArrayList<DatabaseParticipant>();
                _collectionconversationParticipant.put(_key, _tmpConversationParticipantCollection);
              }
              final ByteBuffer _key_1 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
              ArrayList<DatabasePreChatField> _tmpPreChatFieldCollection = _collectionpreChatField.get(_key_1);
              if (_tmpPreChatFieldCollection == null) {
                _tmpPreChatFieldCollection = new ArrayList<DatabasePreChatField>();
                _collectionpreChatField.put(_key_1, _tmpPreChatFieldCollection);
              }
              if (!_cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
                _collectioninboundConversationEntry.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
                _collectionoutboundConversationEntry.put(_tmpKey_2, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant(_collectionconversationParticipant);
            __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabasePreChatField(_collectionpreChatField);
            __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_collectioninboundConversationEntry);
            __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_collectionoutboundConversationEntry);
            final DatabaseConversationWithRelated _result;
            // moveToFirst returning false means no conversation has this identifier. The result is
            // then null, even though the relation maps were built from an empty first pass.
            if(_cursor.moveToFirst()) {
              final DatabaseConversation _item;
              if (!(_cursor.isNull(_cursorIndexOfDatabaseConversationIdentifier) && _cursor.isNull(_cursorIndexOfDatabaseConversationDeveloperName) && _cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId) && _cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId))) {
                final UUID _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfDatabaseConversationIdentifier)) {
                  _tmpIdentifier = null;
                } else {
                  _tmpIdentifier = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
                }
                final String _tmpDeveloperName;
                if (_cursor.isNull(_cursorIndexOfDatabaseConversationDeveloperName)) {
                  _tmpDeveloperName = null;
                } else {
                  _tmpDeveloperName = _cursor.getString(_cursorIndexOfDatabaseConversationDeveloperName);
                }
                final String _tmpInboundHighWatermarkEntryId;
                if (_cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId)) {
                  _tmpInboundHighWatermarkEntryId = null;
                } else {
                  _tmpInboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
                }
                final String _tmpOutboundHighWatermarkEntryId;
                if (_cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId)) {
                  _tmpOutboundHighWatermarkEntryId = null;
                } else {
                  _tmpOutboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
                }
                _item = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId);
              } else  {
                _item = null;
              }
              ArrayList<DatabaseParticipant> _tmpConversationParticipantCollection_1 = _collectionconversationParticipant.get(ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier)));
              if (_tmpConversationParticipantCollection_1 == null) {
                _tmpConversationParticipantCollection_1 = new ArrayList<DatabaseParticipant>();
              }
              ArrayList<DatabasePreChatField> _tmpPreChatFieldCollection_1 = _collectionpreChatField.get(ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier)));
              if (_tmpPreChatFieldCollection_1 == null) {
                _tmpPreChatFieldCollection_1 = new ArrayList<DatabasePreChatField>();
              }
              DatabaseConversationEntryWithRelated _tmpInboundConversationEntry_1 = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
              if (_tmpKey_3 != null) {
                _tmpInboundConversationEntry_1 = _collectioninboundConversationEntry.get(_tmpKey_3);
              }
              DatabaseConversationEntryWithRelated _tmpOutboundConversationEntry_1 = null;
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
              if (_tmpKey_4 != null) {
                _tmpOutboundConversationEntry_1 = _collectionoutboundConversationEntry.get(_tmpKey_4);
              }
              _result = new DatabaseConversationWithRelated(_item,_tmpConversationParticipantCollection_1,_tmpPreChatFieldCollection_1,_tmpInboundConversationEntry_1,_tmpOutboundConversationEntry_1);
            } else {
              _result = null;
            }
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

  // Returns a Flow that emits the conversation, or null when it does not exist, and emits again
  // whenever any of the listed tables changes. Each emission reruns the whole query and relation
  // load inside its own transaction.
  @Override
  public Flow<DatabaseConversationWithRelated> readAsFlow(final UUID conversationIdentifier) {
    final String _sql = "SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(conversationIdentifier));
    }
    // This table list mirrors the paging source's list, so edits to participants, messages,
    // entries or routing rows for the conversation also trigger a fresh emission.
    return CoroutinesRoom.createFlow(db, true, new String[]{"DatabaseConversationParticipantCrossRef","DatabaseParticipant","DatabasePreChatField","DatabaseConversationEntryParticipantCrossRef","DatabaseAttachment","DatabaseOptionItemCrossRef","DatabaseOptionItem","DatabaseRichLink","DatabaseWebView","DatabaseMessage","DatabaseEntriesParticipantCrossRef","DatabaseEntries","DatabaseRoutingResult","DatabaseRoutingWorkResult","DatabaseConversationEntry","DatabaseConversation"}, new Callable<DatabaseConversationWithRelated>() {
      @Override
      public DatabaseConversationWithRelated call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfDatabaseConversationIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfDatabaseConversationDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
            final int _cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "inboundHighWatermarkEntryId");
            final int _cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "outboundHighWatermarkEntryId");
            final ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>> _collectionconversationParticipant = new ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>>();
            final ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>> _collectionpreChatField = new ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectioninboundConversationEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionoutboundConversationEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            while (_cursor.moveToNext()) {
              final ByteBuffer _key = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
              ArrayList<DatabaseParticipant> _tmpConversationParticipantCollection = _collectionconversationParticipant.get(_key);
              if (_tmpConversationParticipantCollection == null) {
                _tmpConversationParticipantCollection = new ArrayList<DatabaseParticipant>();
                _collectionconversationParticipant.put(_key, _tmpConversationParticipantCollection);
              }
              final ByteBuffer _key_1 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
              ArrayList<DatabasePreChatField> _tmpPreChatFieldCollection = _collectionpreChatField.get(_key_1);
              if (_tmpPreChatFieldCollection == null) {
                _tmpPreChatFieldCollection = new ArrayList<DatabasePreChatField>();
                _collectionpreChatField.put(_key_1, _tmpPreChatFieldCollection);
              }
              if (!_cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
                _collectioninboundConversationEntry.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
                _collectionoutboundConversationEntry.put(_tmpKey_2, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant(_collectionconversationParticipant);
            __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabasePreChatField(_collectionpreChatField);
            __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_collectioninboundConversationEntry);
            __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(_collectionoutboundConversationEntry);
            final DatabaseConversationWithRelated _result;
            if(_cursor.moveToFirst()) {
              final DatabaseConversation _item;
              if (!(_cursor.isNull(_cursorIndexOfDatabaseConversationIdentifier) && _cursor.isNull(_cursorIndexOfDatabaseConversationDeveloperName) && _cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId) && _cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId))) {
                final UUID _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfDatabaseConversationIdentifier)) {
                  _tmpIdentifier = null;
                } else {
                  _tmpIdentifier = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier));
                }
                final String _tmpDeveloperName;
                if (_cursor.isNull(_cursorIndexOfDatabaseConversationDeveloperName)) {
                  _tmpDeveloperName = null;
                } else {
                  _tmpDeveloperName = _cursor.getString(_cursorIndexOfDatabaseConversationDeveloperName);
                }
                final String _tmpInboundHighWatermarkEntryId;
                if (_cursor.isNull(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId)) {
                  _tmpInboundHighWatermarkEntryId = null;
                } else {
                  _tmpInboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
                }
                final String _tmpOutboundHighWatermarkEntryId;
                if (_cursor.isNull(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId)) {
                  _tmpOutboundHighWatermarkEntryId = null;
                } else {
                  _tmpOutboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
                }
                _item = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId);
              } else  {
                _item = null;
              }
              ArrayList<DatabaseParticipant> _tmpConversationParticipantCollection_1 = _collectionconversationParticipant.get(ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier)));
              if (_tmpConversationParticipantCollection_1 == null) {
                _tmpConversationParticipantCollection_1 = new ArrayList<DatabaseParticipant>();
              }
              ArrayList<DatabasePreChatField> _tmpPreChatFieldCollection_1 = _collectionpreChatField.get(ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfDatabaseConversationIdentifier)));
              if (_tmpPreChatFieldCollection_1 == null) {
                _tmpPreChatFieldCollection_1 = new ArrayList<DatabasePreChatField>();
              }
              DatabaseConversationEntryWithRelated _tmpInboundConversationEntry_1 = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfDatabaseConversationInboundHighWatermarkEntryId);
              if (_tmpKey_3 != null) {
                _tmpInboundConversationEntry_1 = _collectioninboundConversationEntry.get(_tmpKey_3);
              }
              DatabaseConversationEntryWithRelated _tmpOutboundConversationEntry_1 = null;
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDatabaseConversationOutboundHighWatermarkEntryId);
              if (_tmpKey_4 != null) {
                _tmpOutboundConversationEntry_1 = _collectionoutboundConversationEntry.get(_tmpKey_4);
              }
              _result = new DatabaseConversationWithRelated(_item,_tmpConversationParticipantCollection_1,_tmpPreChatFieldCollection_1,_tmpInboundConversationEntry_1,_tmpOutboundConversationEntry_1);
            } else {
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each run. The bound statement must stay usable
            // because the callable runs again on every table change.
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // The statement is released when the callable is finalized, after the flow no longer needs
      // it. This is why it is not released in the finally above, unlike the one-shot read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every converter used in this class is called through a static method, so Room needs no
  // converter instances and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads participants for each conversation identifier key through the conversation-participant
  // cross-reference table. It appends them into the lists already stored in the map, so the
  // caller's lists are filled in place.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant(
      final ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    // No keys means no conversation rows were read. Returning early avoids building an `IN ()`
    // query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement, so larger key sets are split. For example,
    // with a cap of 999 and 2,000 keys, the loop makes recursive calls with 999, 999 and finally 2
    // keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>> _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk holds the very same list objects as the original map, so the recursive call
        // fills them directly and nothing has to be copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk reaches the cap it is queried immediately and a fresh empty chunk started.
        // The counter resets so the next key begins a new batch.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<DatabaseParticipant>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the partial last chunk. In the 2,000-key example this sends the final 2 keys, and
      // it is skipped only when the key count is an exact multiple of the cap.
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the cross-reference rows to DatabaseParticipant on subject and also selects the
    // junction's conversation identifier as a sixth column, which is how each participant row is
    // tied back to its conversation.
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,_junction.`identifier` FROM `DatabaseConversationParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`identifier` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key, and no other parameters. For 3 keys the text ends in `IN (?,?,?)`
    // and three blobs are bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ByteBuffer _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // array() returns the full backing array of a buffer created with wrap over the stored
        // blob, so the exact identifier bytes are bound.
        _stmt.bindBlob(_argIndex, _item.array());
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // Column positions are fixed by the SELECT order above: subject 0 through context 4, with
      // the junction identifier at 5. Reordering the SELECT means updating these constants.
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfSubject = 0;
      final int _cursorIndexOfIsLocal = 1;
      final int _cursorIndexOfApp = 2;
      final int _cursorIndexOfRole = 3;
      final int _cursorIndexOfContext = 4;
      while(_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        // A row whose identifier is not a key in this chunk is ignored. A participant linked to
        // several conversations is appended separately to each matching list.
        final ArrayList<DatabaseParticipant> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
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
          // isLocal is stored as an integer, and any nonzero value reads as true.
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
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps the stored name back to a PreChatFieldType by exact, case-sensitive match. Null gives
  // null. Any other text throws IllegalArgumentException, which aborts the whole read that reached
  // it.
  private PreChatFieldType __PreChatFieldType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "Text": {
        return PreChatFieldType.Text;
      }
      case "Number": {
        return PreChatFieldType.Number;
      }
      case "Email": {
        return PreChatFieldType.Email;
      }
      case "Phone": {
        return PreChatFieldType.Phone;
      }
      case "Checkbox": {
        return PreChatFieldType.Checkbox;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same exact-match rule for the six PreChatErrorType names. An unrecognised stored string fails
  // the read instead of falling back to None.
  private PreChatErrorType __PreChatErrorType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "None": {
        return PreChatErrorType.None;
      }
      case "RequiredField": {
        return PreChatErrorType.RequiredField;
      }
      case "MaxLength": {
        return PreChatErrorType.MaxLength;
      }
      case "EmailFormat": {
        return PreChatErrorType.EmailFormat;
      }
      case "NumberFormat": {
        return PreChatErrorType.NumberFormat;
      }
      case "PhoneFormat": {
        return PreChatErrorType.PhoneFormat;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Loads pre-chat fields for each conversation key straight from DatabasePreChatField's
  // conversationId column, with no junction table, appending them into the caller's lists.
  private void __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabasePreChatField(
      final ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches as the participant fetch does, passing the original lists into each chunk so results
    // land in place without any putAll.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>> _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabasePreChatField(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<DatabasePreChatField>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabasePreChatField(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // `order` is backquoted because it is an SQL keyword. The query has no ORDER BY, so fields
    // come back in storage order and are not sorted by this column.
    _stringBuilder.append("SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display` FROM `DatabasePreChatField` WHERE `conversationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ByteBuffer _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindBlob(_argIndex, _item.array());
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // The key column is found by name, not by position. If it were missing, the method would
      // return with every list still empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfOrder = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfRequired = 3;
      final int _cursorIndexOfMaxLength = 4;
      final int _cursorIndexOfUserInput = 5;
      final int _cursorIndexOfErrorType = 6;
      final int _cursorIndexOfIsHidden = 7;
      final int _cursorIndexOfConversationId = 8;
      final int _cursorIndexOfDisplay = 9;
      while(_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        final ArrayList<DatabasePreChatField> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabasePreChatField _item_1;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final PreChatFieldType _tmpType;
          final String _tmp;
          // The type string is passed on without a NULL check, relying on the enum helper to turn
          // a NULL column into a null type.
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __PreChatFieldType_stringToEnum(_tmp);
          final boolean _tmpRequired;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfRequired);
          _tmpRequired = _tmp_1 != 0;
          final int _tmpMaxLength;
          _tmpMaxLength = _cursor.getInt(_cursorIndexOfMaxLength);
          final String _tmpUserInput;
          if (_cursor.isNull(_cursorIndexOfUserInput)) {
            _tmpUserInput = null;
          } else {
            _tmpUserInput = _cursor.getString(_cursorIndexOfUserInput);
          }
          final PreChatErrorType _tmpErrorType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfErrorType);
          _tmpErrorType = __PreChatErrorType_stringToEnum(_tmp_2);
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
          _tmpIsHidden = _tmp_3 != 0;
          final UUID _tmpConversationId;
          if (_cursor.isNull(_cursorIndexOfConversationId)) {
            _tmpConversationId = null;
          } else {
            _tmpConversationId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfConversationId));
          }
          final PreChatLabels _tmpDisplay;
          // A PreChatLabels object is built only when the display column has text. A NULL column
          // gives a null display rather than labels wrapping null.
          if (!(_cursor.isNull(_cursorIndexOfDisplay))) {
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDisplay);
            }
            _tmpDisplay = new PreChatLabels(_tmp_4);
          } else {
            _tmpDisplay = null;
          }
          // The constructor takes display third, between order and type, so its argument order
          // differs from the SELECT column order.
          _item_1 = new DatabasePreChatField(_tmpName,_tmpOrder,_tmpDisplay,_tmpType,_tmpRequired,_tmpMaxLength,_tmpUserInput,_tmpErrorType,_tmpIsHidden,_tmpConversationId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one participant per entry id through the entry-participant cross-reference.
  // Values start as null placeholders and are replaced with loaded participants.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_1(
      final ArrayMap<String, DatabaseParticipant> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DatabaseParticipant> _tmpInnerMap = new ArrayMap<String, DatabaseParticipant>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Single-valued maps carry only keys into each chunk, with null values. Results therefore
        // have to be copied back with putAll after each recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_1(_tmpInnerMap);
          // Copies the chunk's loaded participants back into the caller's map. Keys that found
          // nothing stay null.
          _map.putAll((Map<String, DatabaseParticipant>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DatabaseParticipant>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_1(_tmpInnerMap);
        _map.putAll((Map<String, DatabaseParticipant>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (");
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
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfSubject = 0;
      final int _cursorIndexOfIsLocal = 1;
      final int _cursorIndexOfApp = 2;
      final int _cursorIndexOfRole = 3;
      final int _cursorIndexOfContext = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is used rather than a null check on get, because every wanted key still
        // holds a null placeholder at this point.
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
          // put replaces the placeholder. If the cross-reference links one entry to several
          // participants, each row overwrites the last and the final row read is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the attachment for each parent entry id. The map holds one attachment per entry, filled
  // in place of the null placeholders.
  private void __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(
      final ArrayMap<String, DatabaseAttachment> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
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
    // Attachments point at their entry through parentEntryId, so no join is needed and the key
    // column is selected with the rest.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfMimeType = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfParentEntryId = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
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
          // The url column is kept as a plain string here, while web views convert theirs to URL
          // objects.
          _item_1 = new DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId);
          // With several attachments under one parent entry id, each row overwrites the previous
          // one and only the last read survives in the map.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads option items for each entry id through the option-item cross-reference. The map is
  // list-valued, so items are appended to the caller's lists in place.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DatabaseOptionItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<DatabaseOptionItem>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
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
    // Joins DatabaseOptionItemCrossRef to DatabaseOptionItem on optionId, with the junction's
    // entryId selected as the fifth column to tie each item back to its entry.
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
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfOptionId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfSortId = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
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
          // The format type text, possibly null, is handed to FormatTypeConverter, which decides
          // how a NULL or unrecognised value is represented.
          _tmpType = FormatTypeConverter.stringToType(_tmp);
          final int _tmpSortId;
          // sortId is carried into each item, but neither the query nor this method sorts by it,
          // so list order is the order the cursor returned rows.
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
          _item_1 = new DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one rich link per parent entry id and fills the caller's null placeholders. With
  // duplicates, the last row read wins.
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
    // Selects eight columns with parentEntryId last, at position 7, matching the fixed index
    // constants below.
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
          _item_1 = new DatabaseRichLink(_tmpImageId,_tmpTitle,_tmpUrl,_tmpAssetUrl,_tmpMimeType,_tmpDescription,_tmpName,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one web view per parent entry id, turning stored text into URL objects and parameter
  // maps through the static converters.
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
          // The url and formattedUrl columns both go through UrlConverter, and the two parameter
          // columns through MapConverter. The stored text must stay in the format those converters
          // read.
          _tmpUrl = UrlConverter.stringToUrl(_tmp);
          final Map<String, String> _tmpQueryParams;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfQueryParams)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfQueryParams);
          }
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
          // The constructor takes the same field order as the SELECT, with the parent entry id
          // sixth and formattedUrl last.
          _item_1 = new DatabaseWebView(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Recognises only the three listed message type names. Null maps to null, and any other stored
  // text aborts the read with IllegalArgumentException.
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

  // MessageReason accepts a single stored name. NULL stays null, and every other value throws.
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

  // Loads each message whose entryId is a key, together with its attachment, option items, rich
  // link and web view. It replaces the null placeholders with DatabaseMessageWithRelated objects.
  private void __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated(
      final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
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
    // Passes true for the copy flag because this cursor is walked five times: four key passes and
    // one building pass.
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      final ArrayMap<String, DatabaseAttachment> _collectionattachment = new ArrayMap<String, DatabaseAttachment>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionoptionItems = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, DatabaseRichLink> _collectionrichLink = new ArrayMap<String, DatabaseRichLink>();
      final ArrayMap<String, DatabaseWebView> _collectionwebViews = new ArrayMap<String, DatabaseWebView>();
      // If the key column cannot be found, the method returns before any message is built and the
      // caller's placeholders stay null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Both index names refer to column 0, the message's own entryId, which is also what the
      // component tables reference as their parent.
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfEntryId_1 = 0;
      // Each component map gets its keys in its own full pass, followed by a rewind. Adding a
      // component means adding another pass and another moveToPosition(-1) before the fetch calls.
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
      // Components are loaded for every message row before the final pass, so each lookup below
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
      // Final pass after the last rewind. A row is built only if its entryId is a key the caller
      // asked for.
      while(_cursor.moveToNext()) {
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_4)) {
          final DatabaseMessageWithRelated _item_1;
          final DatabaseMessage _tmpAttribute;
          // The DatabaseMessage part is null only when all six columns are NULL. Otherwise missing
          // columns become null fields.
          if (! (_cursor.isNull(_cursorIndexOfEntryId_2) && _cursor.isNull(_cursorIndexOfMessageType) && _cursor.isNull(_cursorIndexOfFormatType) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInReplyToMessageId) && _cursor.isNull(_cursorIndexOfMessageReason))) {
            final String _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId_2)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId_2);
            }
            final Message.ConversationEntryMessageType _tmpMessageType;
            final String _tmp;
            // The type and reason strings are not NULL-checked here. Their helpers return null for
            // a null string and throw for unknown text.
            _tmp = _cursor.getString(_cursorIndexOfMessageType);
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
          // Components are looked up by the message's entryId. A message without attachment, rich
          // link or web view gets null for each, while the option list falls back to empty.
          final DatabaseAttachment _tmpAttachment = _collectionattachment.get(_cursor.getString(_cursorIndexOfEntryId));
          ArrayList<DatabaseOptionItem> _tmpOptionItemsCollection_1 = _collectionoptionItems.get(_cursor.getString(_cursorIndexOfEntryId));
          if (_tmpOptionItemsCollection_1 == null) {
            _tmpOptionItemsCollection_1 = new ArrayList<DatabaseOptionItem>();
          }
          final DatabaseRichLink _tmpRichLink = _collectionrichLink.get(_cursor.getString(_cursorIndexOfEntryId));
          final DatabaseWebView _tmpWebView = _collectionwebViews.get(_cursor.getString(_cursorIndexOfEntryId));
          _item_1 = new DatabaseMessageWithRelated(_tmpAttribute,_tmpAttachment,_tmpOptionItemsCollection_1,_tmpRichLink,_tmpWebView);
          // Stores the assembled message under its entryId, which is how the calling entry fetch
          // later finds it.
          _map.put(_tmpKey_4, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one participant per participant-change unit id through the entries-participant
  // cross-reference. It uses a LongSparseArray because the keys are long values rather than
  // strings.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_2(
      final LongSparseArray<DatabaseParticipant> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<DatabaseParticipant> _tmpInnerMap = new LongSparseArray<DatabaseParticipant>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk carries unit ids only, with null values, and putAll below copies loaded
        // participants back into the caller's array.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_2(_tmpInnerMap);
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
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      // Keys are primitive longs, so every slot is bound with bindLong and there is no NULL branch
      // as in the string-keyed helpers.
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfSubject = 0;
      final int _cursorIndexOfIsLocal = 1;
      final int _cursorIndexOfApp = 2;
      final int _cursorIndexOfRole = 3;
      final int _cursorIndexOfContext = 4;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // As in the string-keyed single-value fetches, containsKey is needed because every wanted
        // key currently maps to null.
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
          // Replaces the placeholder. Several cross-reference rows for one unit id leave only the
          // last participant read.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps the stored participant-change operation name by exact match. Null stays null and unknown
  // text throws.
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

  // Loads participant-change rows for each entry id into the caller's lists. Each row carries the
  // participant resolved from its unit id.
  private void __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseEntriesWithRelated(
      final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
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
    // Passes true for the copy flag because the cursor is read twice: once to collect unit ids and
    // once to build rows.
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      // This map collects unit ids from column 3 of the fetched rows, not entry ids, because
      // participants here hang off the unit id.
      final LongSparseArray<DatabaseParticipant> _collectionparticipant = new LongSparseArray<DatabaseParticipant>();
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfUnitId = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfUnitId);
        _collectionparticipant.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      // Participants for all unit ids are loaded with one batched call before the rewind-free
      // second loop starts from position -1.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_2(_collectionparticipant);
      final int _cursorIndexOfOperation = 1;
      final int _cursorIndexOfDisplayName = 2;
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Rows whose entryId is not a key in this chunk are skipped. Matching rows are appended,
        // so one entry can gain several participant-change rows.
        final ArrayList<DatabaseEntriesWithRelated> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final DatabaseEntriesWithRelated _item_1;
          final DatabaseEntries _tmpAttribute;
          // The DatabaseEntries part is null only when entryId, operation, display name and unit
          // id are all NULL.
          if (! (_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfOperation) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfUnitId))) {
            final String _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            }
            final ParticipantChangedOperation _tmpOperation;
            final String _tmp;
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
            _tmpAttribute = new DatabaseEntries(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpUnitId);
          } else  {
            _tmpAttribute = null;
          }
          // The participant is found again by this row's unit id. A unit id without a
          // cross-reference row gives a null participant.
          final DatabaseParticipant _tmpParticipant = _collectionparticipant.get(_cursor.getLong(_cursorIndexOfUnitId));
          _item_1 = new DatabaseEntriesWithRelated(_tmpAttribute,_tmpParticipant);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the messages that reply to each key. The query matches inReplyToMessageId rather than
  // entryId, so every map key is the id being replied to, not the reply's own id.
  private void __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated_1(
      final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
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
    // Same column list as the entryId message query, so the fixed positions 0 to 5 below still
    // hold. Only the WHERE column differs.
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
      // The map is keyed by inReplyToMessageId, so the key column is looked up by that name. The
      // components, however, still hang off the reply's own entryId.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inReplyToMessageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfEntryId_1 = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Component keys come from column 0, the reply message's entryId, because attachments and
        // similar rows reference the reply itself.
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
        // The stored key is the replied-to id. If two messages reply to the same id, the later row
        // overwrites the earlier one and only one reply is kept.
        _tmpKey_4 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_4)) {
          final DatabaseMessageWithRelated _item_1;
          final DatabaseMessage _tmpAttribute;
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
          _map.put(_tmpKey_4, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Accepts the five listed routing failure names exactly. Null gives null, and anything else
  // aborts the read.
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

  // Only Initial and Transfer are recognised. Null stays null and other stored text throws
  // IllegalArgumentException.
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

  // Loads one routing result per parent entry id, filling the caller's null placeholders.
  // Duplicate parents keep the last row read.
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
    // Eight columns, with the two estimated-wait-time columns at 6 and 7. Together they are folded
    // into a single EstimatedWaitTime object.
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
          // An EstimatedWaitTime is built when either column has a value. Both being NULL gives a
          // null wait time rather than an object holding two nulls.
          if (!(_cursor.isNull(_cursorIndexOfIsEWTRequested) && _cursor.isNull(_cursorIndexOfEstimatedWaitTimeInSeconds))) {
            final Boolean _tmpIsEWTRequested;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsEWTRequested)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsEWTRequested);
            }
            // Converts the stored integer to a three-state Boolean: 1 becomes true, 0 becomes
            // false, and NULL stays null instead of defaulting to false.
            _tmpIsEWTRequested = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpEstimatedWaitTimeInSeconds;
            if (_cursor.isNull(_cursorIndexOfEstimatedWaitTimeInSeconds)) {
              _tmpEstimatedWaitTimeInSeconds = null;
            } else {
              _tmpEstimatedWaitTimeInSeconds = _cursor.getInt(_cursorIndexOfEstimatedWaitTimeInSeconds);
            }
            _tmpEstimatedWaitTime = new EstimatedWaitTime(_tmpIsEWTRequested,_tmpEstimatedWaitTimeInSeconds);
          } else  {
            _tmpEstimatedWaitTime = null;
          }
          // The constructor places the wait time before the parent entry id, which differs from
          // the SELECT order.
          _item_1 = new DatabaseRoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Recognises the four listed routing work type names exactly. Null maps to null and unknown text
  // aborts the read.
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

  // Loads one routing work result per parent entry id, overwriting the caller's null placeholders.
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
          _tmpWorkType = __RoutingWorkType_stringToEnum(_tmp);
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          _item_1 = new DatabaseRoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Matches the nine listed entry type names exactly. A stored type not in this list makes every
  // read that reaches the entry throw.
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

  // Loads conversation entries whose identifier is a key, building each with its participant,
  // message, participant-change rows, the two kinds of reply message and both routing results. The
  // caller's null placeholders are replaced with DatabaseConversationEntryWithRelated objects.
  private void __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseConversationEntryWithRelated(
      final ArrayMap<String, DatabaseConversationEntryWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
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
    // Eleven columns, with identifier at 2 and entryId at 7. Most relations hang off entryId,
    // while the map key and one reply lookup use identifier.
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
    // Passes true for the copy flag because the cursor is read twice and its rows drive seven
    // nested relation loads.
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      // Seven maps are built, one per relation. Only the entries map is list-valued; the rest hold
      // a single object per key, starting as null.
      final ArrayMap<String, DatabaseParticipant> _collectionparticipant = new ArrayMap<String, DatabaseParticipant>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionmessage = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionentries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionreplyMessageEntry = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionreplyMessageIdentifier = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, DatabaseRoutingResult> _collectionroutingResult = new ArrayMap<String, DatabaseRoutingResult>();
      final ArrayMap<String, DatabaseRoutingWorkResult> _collectionroutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
      // The conversation's watermark ids are matched against this identifier column, so the
      // caller's keys must be entry identifiers, not entryIds.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Five names all alias column 7, entryId. The single loop below reads it once per relation,
      // plus identifier from column 2 for one reply map.
      final int _cursorIndexOfEntryId = 7;
      final int _cursorIndexOfEntryId_1 = 7;
      final int _cursorIndexOfEntryId_2 = 7;
      final int _cursorIndexOfIdentifier = 2;
      final int _cursorIndexOfEntryId_3 = 7;
      final int _cursorIndexOfEntryId_4 = 7;
      // One pass collects every relation key. A NULL entryId gives a null key, which binds as NULL
      // in the nested query and matches nothing.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
        _collectionparticipant.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId_1);
        _collectionmessage.put(_tmpKey_1, null);
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfEntryId_2);
        ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection = _collectionentries.get(_tmpKey_2);
        if (_tmpEntriesCollection == null) {
          _tmpEntriesCollection = new ArrayList<DatabaseEntriesWithRelated>();
          _collectionentries.put(_tmpKey_2, _tmpEntriesCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfEntryId_3);
        _collectionreplyMessageEntry.put(_tmpKey_3, null);
        final String _tmpKey_4;
        // This reply map is keyed by the entry's identifier rather than its entryId, so it finds
        // messages whose inReplyToMessageId names the identifier.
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
      // The seven loads are independent of each other and all complete before the second loop
      // reads from the maps.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiCoreInternalDataLocalDtoDatabaseParticipant_1(_collectionparticipant);
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated(_collectionmessage);
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseEntriesWithRelated(_collectionentries);
      // Both reply maps go through the inReplyTo query. The first finds messages replying to this
      // entry's entryId, the second finds messages replying to its identifier.
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionreplyMessageEntry);
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionreplyMessageIdentifier);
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
        // Rows with a NULL identifier are skipped because they cannot match any requested key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey_7)) {
            final DatabaseConversationEntryWithRelated _item_1;
            final DatabaseConversationEntry _tmpAttribute;
            // The DatabaseConversationEntry part is null only when all eleven columns are NULL.
            // Any value at all produces an object.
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
                _tmpTranscriptedTimestamp = _cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
              }
              final long _tmpTimestamp;
              // The timestamp is read as a primitive long. Unlike transcriptedTimestamp it has no
              // NULL branch, so it never comes back as null.
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final ConversationEntryStatus _tmpStatus;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              // Status is stored as an integer and turned back into ConversationEntryStatus by the
              // static converter. The stored codes must stay in step with what that converter
              // expects.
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
              _tmpIsDirty = _tmp_2 != 0;
              final DatabaseNetworkError _tmpErrorAttribute;
              // A DatabaseNetworkError is built only when the message or the code has a value.
              // Both NULL means the entry carries no error.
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
                _tmpErrorAttribute = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
              } else  {
                _tmpErrorAttribute = null;
              }
              // The constructor takes the error before entryId and isDirty, which differs from the
              // SELECT order.
              _tmpAttribute = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpErrorAttribute,_tmpEntryId,_tmpIsDirty);
            } else  {
              _tmpAttribute = null;
            }
            final DatabaseParticipant _tmpParticipant = _collectionparticipant.get(_cursor.getString(_cursorIndexOfEntryId));
            final DatabaseMessageWithRelated _tmpMessage = _collectionmessage.get(_cursor.getString(_cursorIndexOfEntryId));
            ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection_1 = _collectionentries.get(_cursor.getString(_cursorIndexOfEntryId));
            if (_tmpEntriesCollection_1 == null) {
              _tmpEntriesCollection_1 = new ArrayList<DatabaseEntriesWithRelated>();
            }
            final DatabaseMessageWithRelated _tmpReplyMessageEntry = _collectionreplyMessageEntry.get(_cursor.getString(_cursorIndexOfEntryId));
            // The identifier-based reply is looked up by column 2, while every other relation here
            // is looked up by entryId at column 7.
            final DatabaseMessageWithRelated _tmpReplyMessageIdentifier = _collectionreplyMessageIdentifier.get(_cursor.getString(_cursorIndexOfIdentifier));
            final DatabaseRoutingResult _tmpRoutingResult = _collectionroutingResult.get(_cursor.getString(_cursorIndexOfEntryId));
            final DatabaseRoutingWorkResult _tmpRoutingWorkResult = _collectionroutingWorkResult.get(_cursor.getString(_cursorIndexOfEntryId));
            _item_1 = new DatabaseConversationEntryWithRelated(_tmpAttribute,_tmpParticipant,_tmpMessage,_tmpEntriesCollection_1,_tmpReplyMessageEntry,_tmpReplyMessageIdentifier,_tmpRoutingResult,_tmpRoutingWorkResult);
            // Replaces the placeholder under the requested identifier. This is how the
            // conversation reads get their inbound and outbound entries; keys with no matching row
            // stay null.
            _map.put(_tmpKey_7, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
