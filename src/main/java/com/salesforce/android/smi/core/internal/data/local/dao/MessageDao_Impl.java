/*
 * Persists DatabaseMessage rows through Room; each row holds a message's entry id, type, format,
 * text, reply target and reason. The constructor wires insert, delete and update adapters to the
 * shared RoomDatabase. The suspending write methods each run one adapter in a write transaction
 * via CoroutinesRoom.execute, while read is a blocking lookup that returns at most one message.
 * Message type and reason are stored as enum constant names through private helper pairs, and the
 * format type passes through the static FormatTypeConverter in both directions. entryId is the
 * column that every delete, update and read matches on.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.converters.FormatTypeConverter;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.DatabaseMessage;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl extends MessageDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DatabaseMessage> __insertionAdapterOfDatabaseMessage;

  private final EntityDeletionOrUpdateAdapter<DatabaseMessage> __deletionAdapterOfDatabaseMessage;

  private final EntityDeletionOrUpdateAdapter<DatabaseMessage> __updateAdapterOfDatabaseMessage;

  public MessageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseMessage = new EntityInsertionAdapter<DatabaseMessage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a message whose row collides on a constraint is skipped, and the call
        // still succeeds.
        return "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseMessage value) {
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryId());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(2);
        } else {
          // The type is stored as its constant name, so ChoicesMessage becomes "ChoicesMessage";
          // any constant the helper does not list throws here and aborts the insert.
          stmt.bindString(2, __ConversationEntryMessageType_enumToString(value.getMessageType()));
        }
        final String _tmp;
        // Format conversion is delegated to FormatTypeConverter, and a null result from it is
        // bound as NULL.
        _tmp = FormatTypeConverter.typeToString(value.getFormatType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getInReplyToMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInReplyToMessageId());
        }
        if (value.getMessageReason() == null) {
          stmt.bindNull(6);
        } else {
          // Only AutomatedResponse has a stored form; any other reason throws
          // IllegalArgumentException inside the transaction, so nothing is inserted.
          stmt.bindString(6, __MessageReason_enumToString(value.getMessageReason()));
        }
      }
    };
    // Delete matches on entryId alone; a null entryId binds NULL, matches no row and yields 0.
    this.__deletionAdapterOfDatabaseMessage = new EntityDeletionOrUpdateAdapter<DatabaseMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseMessage value) {
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryId());
        }
      }
    };
    this.__updateAdapterOfDatabaseMessage = new EntityDeletionOrUpdateAdapter<DatabaseMessage>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT a constraint violation throws, and the transaction then ends without being
        // committed.
        return "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?,`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ? WHERE `entryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseMessage value) {
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryId());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __ConversationEntryMessageType_enumToString(value.getMessageType()));
        }
        final String _tmp;
        _tmp = FormatTypeConverter.typeToString(value.getFormatType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getInReplyToMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInReplyToMessageId());
        }
        if (value.getMessageReason() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __MessageReason_enumToString(value.getMessageReason()));
        }
        // entryId is bound again as parameter 7 for the WHERE clause, so the update rewrites only
        // the row that already has this id.
        if (value.getEntryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEntryId());
        }
      }
    };
  }

  // Returns the rowid of the new row, or -1 when OR IGNORE skipped it.
  @Override
  public Object insert(final DatabaseMessage obj, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached; an
        // exception from the adapter leaves the write rolled back.
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDatabaseMessage.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // All rows go in one transaction, and the result holds one id per input row, in order. If one
  // row's enum conversion throws, the whole batch is rolled back.
  @Override
  public Object insert(final List<? extends DatabaseMessage> obj,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDatabaseMessage.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of deleted rows, which is 0 when no row has the object's entryId.
  @Override
  public Object delete(final DatabaseMessage obj, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = __deletionAdapterOfDatabaseMessage.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of updated rows, which is 0 when no row has the object's entryId.
  @Override
  public Object update(final DatabaseMessage obj, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = __updateAdapterOfDatabaseMessage.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking lookup of one message by entryId; it returns null when no row matches and only the
  // first row if several match.
  @Override
  public DatabaseMessage read(final String entryId) {
    final String _sql = "SELECT * FROM DatabaseMessage WHERE entryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null entryId binds NULL, which never equals anything in SQL, so the result is then always
    // null.
    if (entryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryId);
    }
    // Fails fast if a suspending transaction is active on this thread, since this blocking query
    // would not run through it.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a column missing from the result throws rather
      // than reading the wrong field.
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfFormatType = CursorUtil.getColumnIndexOrThrow(_cursor, "formatType");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfInReplyToMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "inReplyToMessageId");
      final int _cursorIndexOfMessageReason = CursorUtil.getColumnIndexOrThrow(_cursor, "messageReason");
      final DatabaseMessage _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final String _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        }
        final Message.ConversationEntryMessageType _tmpMessageType;
        final String _tmp;
        // The message type is read without an isNull check: a NULL cell comes back from getString
        // as null, and the helper maps null to null.
        _tmp = _cursor.getString(_cursorIndexOfMessageType);
        _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_tmp);
        final MessageFormat.FormatType _tmpFormatType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFormatType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFormatType);
        }
        // A NULL format cell is passed to FormatTypeConverter.stringToType as null, and its return
        // value becomes the format type.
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
        // A stored "AutomatedResponse" becomes the enum and null stays null; any other text throws
        // and aborts the read.
        _tmp_2 = _cursor.getString(_cursorIndexOfMessageReason);
        _tmpMessageReason = __MessageReason_stringToEnum(_tmp_2);
        _result = new DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally also covers a conversion
      // that throws mid-row.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; the format conversion above is made through static FormatTypeConverter
  // calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Null stays null, and StaticContentMessage, ChoicesMessage and ChoicesResponseMessage each map
  // to their own name; any other constant throws.
  private String __ConversationEntryMessageType_enumToString(
      final Message.ConversationEntryMessageType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case StaticContentMessage: return "StaticContentMessage";
      case ChoicesMessage: return "ChoicesMessage";
      case ChoicesResponseMessage: return "ChoicesResponseMessage";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Null stays null, and AutomatedResponse maps to its name; every other reason throws
  // IllegalArgumentException.
  private String __MessageReason_enumToString(final MessageReason _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case AutomatedResponse: return "AutomatedResponse";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the type helper above and needs an exact, case-sensitive match of one of the three
  // names.
  private Message.ConversationEntryMessageType __ConversationEntryMessageType_stringToEnum(
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "StaticContentMessage": return Message.ConversationEntryMessageType.StaticContentMessage;
      case "ChoicesMessage": return Message.ConversationEntryMessageType.ChoicesMessage;
      case "ChoicesResponseMessage": return Message.ConversationEntryMessageType.ChoicesResponseMessage;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses the reason helper: only the exact text "AutomatedResponse" converts, and null stays
  // null.
  private MessageReason __MessageReason_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "AutomatedResponse": return MessageReason.AutomatedResponse;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
