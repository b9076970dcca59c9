/*
 * Persists DatabaseEntries rows in a SQLite table through Room; each row pairs an entry id with a
 * participant change operation, a display name and a unitId. The constructor builds three
 * statement adapters over the shared RoomDatabase. Each suspending insert, delete and update
 * method runs one of those adapters inside its own write transaction via CoroutinesRoom.execute,
 * while read is a blocking query. The operation enum is stored as its constant name and turned
 * back by the private helper pair at the end, so both helpers must list the same names. Delete and
 * update match rows by unitId, and read selects them by entryId.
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

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseEntries;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntriesDao_Impl extends EntriesDao {
  private final RoomDatabase db;

  // The insert uses OR IGNORE, so a row that would break a uniqueness or key constraint is skipped
  // silently instead of failing the call.
  private final EntityInsertionAdapter<DatabaseEntries> __insertionAdapterOfDatabaseEntries;

  private final EntityDeletionOrUpdateAdapter<DatabaseEntries> __deletionAdapterOfDatabaseEntries;

  private final EntityDeletionOrUpdateAdapter<DatabaseEntries> __updateAdapterOfDatabaseEntries;

  public EntriesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseEntries = new EntityInsertionAdapter<DatabaseEntries>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a unitId of 0 into NULL: an entry with unitId 0 is written with NULL in
        // that column, while unitId 7 is stored as 7.
        return "INSERT OR IGNORE INTO `DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseEntries value) {
        // Nullable strings are bound as SQL NULL explicitly, because the statement's bindString
        // does not accept a null value.
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(2);
        } else {
          // The enum is stored by its constant name, so Remove becomes the text "Remove"; read
          // turns it back with the matching helper.
          stmt.bindString(2, __ParticipantChangedOperation_enumToString(value.getOperation()));
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        stmt.bindLong(4, value.getUnitId());
      }
    };
    // Delete keys only on unitId and ignores the object's other fields, so any object carrying the
    // right unitId removes that row.
    this.__deletionAdapterOfDatabaseEntries = new EntityDeletionOrUpdateAdapter<DatabaseEntries>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseEntries` WHERE `unitId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseEntries value) {
        stmt.bindLong(1, value.getUnitId());
      }
    };
    this.__updateAdapterOfDatabaseEntries = new EntityDeletionOrUpdateAdapter<DatabaseEntries>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT a constraint violation throws; setTransactionSuccessful is then skipped,
        // so the surrounding transaction rolls back.
        return "UPDATE OR ABORT `DatabaseEntries` SET `entryId` = ?,`operation` = ?,`displayName` = ?,`unitId` = ? WHERE `unitId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseEntries value) {
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __ParticipantChangedOperation_enumToString(value.getOperation()));
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        stmt.bindLong(4, value.getUnitId());
        // unitId is bound twice, once as the new value and once in the WHERE clause, so an update
        // rewrites only the row that already has this unitId and never moves it to another key.
        stmt.bindLong(5, value.getUnitId());
      }
    };
  }

  // Suspending single insert that returns the new rowid, or -1 when OR IGNORE skipped the row.
  @Override
  public Object insert(final DatabaseEntries obj, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction runs in finally; if the adapter throws before setTransactionSuccessful,
        // the transaction ends unmarked and nothing is committed.
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDatabaseEntries.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts all rows in one transaction and returns one id per input row, in input order, with -1
  // for each row that was ignored.
  @Override
  public Object insert(final List<? extends DatabaseEntries> obj,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDatabaseEntries.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of deleted rows, which is 0 when no row has the object's unitId.
  @Override
  public Object delete(final DatabaseEntries obj, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = __deletionAdapterOfDatabaseEntries.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of updated rows, which is 0 when no row has the object's unitId.
  @Override
  public Object update(final DatabaseEntries obj, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = __updateAdapterOfDatabaseEntries.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking read of every row with the given entryId; the list is empty when nothing matches.
  @Override
  public List<DatabaseEntries> read(final String entryId) {
    final String _sql = "SELECT * FROM DatabaseEntries WHERE entryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null entryId binds NULL, and "entryId = NULL" is never true in SQL, so a null argument
    // always yields an empty list.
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
      // Column positions are looked up by name once, before the loop; a missing column throws
      // rather than reading the wrong field.
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final List<DatabaseEntries> _result = new ArrayList<DatabaseEntries>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DatabaseEntries _item;
        final String _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        }
        final ParticipantChangedOperation _tmpOperation;
        final String _tmp;
        // The operation is read without an isNull check: a NULL cell comes back from getString as
        // null, and the helper maps null to null.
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
        _item = new DatabaseEntries(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpUnitId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally also covers a row whose
      // operation text fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; the enum conversion is done by the private helpers below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Null stays null, and each of Add, Remove and Unknown maps to its own name; any other constant
  // throws and aborts the write.
  private String __ParticipantChangedOperation_enumToString(
      final ParticipantChangedOperation _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Add: return "Add";
      case Remove: return "Remove";
      case Unknown: return "Unknown";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private ParticipantChangedOperation __ParticipantChangedOperation_stringToEnum(
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "Add": return ParticipantChangedOperation.Add;
      case "Remove": return ParticipantChangedOperation.Remove;
      case "Unknown": return ParticipantChangedOperation.Unknown;
      // Stored text other than the three exact names, such as lower-case "add", throws
      // IllegalArgumentException and aborts the whole read.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
