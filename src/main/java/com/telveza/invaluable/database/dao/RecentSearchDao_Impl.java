/*
 * Implements RecentSearchDao on a RoomDatabase using three reusable statements built in the
 * constructor: an insert, an update keyed on id, and a delete of every row. Each write runs in its
 * own transaction. Both queries take a pooled RoomSQLiteQuery, map rows through
 * __readRecentSearches, and release the cursor and the query in finally. savedSearch is stored as
 * 0 or 1, and lastSearchedDate as epoch milliseconds through Converters.
 */
package com.telveza.invaluable.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telveza.invaluable.database.converter.Converters;
import com.telveza.invaluable.database.model.RecentSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  private final EntityDeletionOrUpdateAdapter<RecentSearch> __updateAdapterOfRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A null id binds NULL. For the autoGenerate INTEGER key, SQLite then assigns the next rowid.
    // insert returns nothing, so the caller's RecentSearch keeps a null id afterwards.
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a conflicting id raises a constraint exception. It leaves insertRecentSearch
        // before setTransactionSuccessful, so the transaction rolls back.
        return "INSERT OR ABORT INTO `RecentSearch` (`id`,`searchName`,`searchType`,`searchValue`,`savedSearch`,`lastSearchedDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSearchName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchName());
        }
        stmt.bindLong(3, value.getSearchType());
        if (value.getSearchValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSearchValue());
        }
        // The boolean is stored as 1 for true and 0 for false.
        final int _tmp = value.isSavedSearch() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Long _tmp_1 = Converters.dateToTimestamp(value.getLastSearchedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    // Binds all six columns, then the id again at 7 for the WHERE clause. For example, id 5 gives
    // SET id = 5 … WHERE id = 5. A null id binds NULL at 7, which matches no row, so nothing
    // changes.
    this.__updateAdapterOfRecentSearch = new EntityDeletionOrUpdateAdapter<RecentSearch>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `RecentSearch` SET `id` = ?,`searchName` = ?,`searchType` = ?,`searchValue` = ?,`savedSearch` = ?,`lastSearchedDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSearchName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchName());
        }
        stmt.bindLong(3, value.getSearchType());
        if (value.getSearchValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSearchValue());
        }
        final int _tmp = value.isSavedSearch() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Long _tmp_1 = Converters.dateToTimestamp(value.getLastSearchedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    // Compiled once and reused across calls. Every acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentSearch";
        return _query;
      }
    };
  }

  @Override
  public void insertRecentSearch(final RecentSearch recentSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearch.insert(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecentSearch(final RecentSearch recentSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, zero rows change and no error is raised.
      __updateAdapterOfRecentSearch.handle(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the statement returns
    // to the pool even if the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is returned by the call but discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RecentSearch> getSearchMatching(final String searchName, final int searchType,
      final String searchValue) {
    final String _sql = "SELECT * FROM RecentSearch WHERE searchName = ? AND searchType = ? AND searchValue = ?";
    // Room for three arguments. _argIndex 1 to 3 follows the order of the ? placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    _argIndex = 2;
    // The int binds directly; for example, RecentSearch.Type.HOUSE binds 2.
    _statement.bindLong(_argIndex, searchType);
    _argIndex = 3;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is fully built before finally closes the cursor.
      return __readRecentSearches(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentSearch> getAllRecentSearches() {
    final String _sql = "SELECT * FROM RecentSearch ORDER BY lastSearchedDate DESC";
    // Zero arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readRecentSearches(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row mapper for both queries. It builds each item with the four-argument constructor,
  // then sets the id and the date, which the constructor does not take.
  private List<RecentSearch> __readRecentSearches(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "searchName");
    final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
    final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
    final int _cursorIndexOfSavedSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "savedSearch");
    final int _cursorIndexOfLastSearchedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSearchedDate");
    final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final RecentSearch _item;
      final String _tmpSearchName;
      if (_cursor.isNull(_cursorIndexOfSearchName)) {
        _tmpSearchName = null;
      } else {
        _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
      }
      final int _tmpSearchType;
      // searchType and savedSearch are primitive fields, which Room stores in NOT NULL columns, so
      // they are read with no null check.
      _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
      final String _tmpSearchValue;
      if (_cursor.isNull(_cursorIndexOfSearchValue)) {
        _tmpSearchValue = null;
      } else {
        _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
      }
      final boolean _tmpSavedSearch;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfSavedSearch);
      // Any nonzero value reads as true.
      _tmpSavedSearch = _tmp != 0;
      _item = new RecentSearch(_tmpSearchName,_tmpSearchType,_tmpSearchValue,_tmpSavedSearch);
      final Long _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
      final Date _tmpLastSearchedDate;
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfLastSearchedDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfLastSearchedDate);
      }
      _tmpLastSearchedDate = Converters.fromTimestamp(_tmp_1);
      // Overwrites the current time that the constructor set, so a row read back keeps its stored
      // date. A NULL column leaves the date null.
      _item.setLastSearchedDate(_tmpLastSearchedDate);
      _result.add(_item);
    }
    return _result;
  }

  // Empty, for the same reason as in the other DAO: Converters is used only through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
