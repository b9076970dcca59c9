/*
 * Implements ConversationDao on a RoomDatabase. A write binds a Conversation's five fields into a
 * reusable INSERT OR REPLACE statement, and a read maps each cursor row back into a Conversation.
 * Dates pass through Converters both ways as epoch milliseconds, so a null date is stored as SQL
 * NULL and read back as null. Each insert runs in its own transaction, and each read releases its
 * cursor and pooled query in a finally block.
 */
package com.telveza.invaluable.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telveza.invaluable.database.converter.Converters;
import com.telveza.invaluable.database.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must match the column list in createQuery: UUID at 1, memberId at 2,
    // agentName at 3, subject at 4, date at 5.
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any row with the same primary key, conversationUUID, and then inserts
        // this one. Inserting a conversation again after setSubject therefore overwrites the
        // stored row.
        return "INSERT OR REPLACE INTO `Conversation` (`conversationUUID`,`memberId`,`agentName`,`subject`,`date`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Each nullable field binds SQL NULL explicitly. bindLong takes a primitive, so passing a
        // null Long through it would throw on unboxing.
        if (value.getConversationUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationUUID());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMemberId());
        }
        if (value.getAgentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAgentName());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        // For example, a Date of 1000 ms binds 1000, and a null date binds NULL.
        final Long _tmp = Converters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
  }

  @Override
  public void insertConversation(final Conversation conversation) {
    // Fails fast if a suspending (coroutine) transaction is open on this database, because this
    // call blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. If insert throws, the
      // transaction rolls back and the exception propagates.
      __db.endTransaction();
    }
  }

  @Override
  public List<Conversation> getAllConversations(final Long memberId) {
    final String _sql = "SELECT * FROM Conversation WHERE memberId = ? ORDER BY date DESC";
    // Takes a pooled query with room for one argument. It must be released (see the finally block)
    // to return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null memberId binds NULL. Since `memberId = NULL` is never true in SQL, the result is then
    // an empty list.
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, memberId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, so the mapping does not depend on the column
      // order of SELECT *. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfConversationUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationUUID");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfAgentName = CursorUtil.getColumnIndexOrThrow(_cursor, "agentName");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // Sized from the row count. No rows gives an empty list, never null.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        final String _tmpConversationUUID;
        if (_cursor.isNull(_cursorIndexOfConversationUUID)) {
          _tmpConversationUUID = null;
        } else {
          _tmpConversationUUID = _cursor.getString(_cursorIndexOfConversationUUID);
        }
        final Long _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        }
        final String _tmpAgentName;
        if (_cursor.isNull(_cursorIndexOfAgentName)) {
          _tmpAgentName = null;
        } else {
          _tmpAgentName = _cursor.getString(_cursorIndexOfAgentName);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = Converters.fromTimestamp(_tmp);
        // The constructor takes memberId before UUID, unlike the column order.
        _item = new Conversation(_tmpMemberId,_tmpConversationUUID,_tmpAgentName,_tmpSubject,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: Converters is called through static methods here, so no converter instance has to be
  // supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
