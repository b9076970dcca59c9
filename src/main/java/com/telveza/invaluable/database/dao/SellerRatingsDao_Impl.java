/*
 * Stores and loads SellerRating rows through Room, using one RoomDatabase handle. Writes go
 * through two entity adapters (insert and update) and two shared delete statements, all built once
 * in the constructor. Each write method runs its statement in its own transaction, so a statement
 * that throws is rolled back by endTransaction because setTransactionSuccessful is never reached.
 * The two reads fill a pooled query and walk the cursor row by row. They turn the stored timestamp
 * back into a Date with Converters.fromTimestamp and rebuild each SellerRating through its
 * four-argument constructor followed by setId. Column names in the SQL must stay in step with the
 * SellerRating fields and the cursor lookups.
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
import com.telveza.invaluable.database.model.SellerRating;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SellerRatingsDao_Impl implements SellerRatingsDao {
  // Every statement and query here runs against this database, which also supplies the transaction
  // calls.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SellerRating> __insertionAdapterOfSellerRating;

  private final EntityDeletionOrUpdateAdapter<SellerRating> __updateAdapterOfSellerRating;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRatings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRatings;

  public SellerRatingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order is id, sellerRef, totalReviews, fetchedDate, bottomLine, and bind must
    // fill indexes 1 to 5 in that same order. OR ABORT makes a duplicate id fail with a constraint
    // error instead of replacing the existing row.
    this.__insertionAdapterOfSellerRating = new EntityInsertionAdapter<SellerRating>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `SellerRating` (`id`,`sellerRef`,`totalReviews`,`fetchedDate`,`bottomLine`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SellerRating value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSellerRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSellerRef());
        }
        stmt.bindLong(3, value.getTotalReviews());
        // The Date is stored as whatever Converters.dateToTimestamp returns, and a null result is
        // stored as SQL NULL. Reads reverse this with Converters.fromTimestamp.
        final Long _tmp = Converters.dateToTimestamp(value.getFetchedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getBottomLine() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getBottomLine());
        }
      }
    };
    // Index 6 feeds the WHERE clause, so the row is found by the object's current id and all five
    // columns, id included, are overwritten.
    this.__updateAdapterOfSellerRating = new EntityDeletionOrUpdateAdapter<SellerRating>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `SellerRating` SET `id` = ?,`sellerRef` = ?,`totalReviews` = ?,`fetchedDate` = ?,`bottomLine` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SellerRating value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSellerRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSellerRef());
        }
        stmt.bindLong(3, value.getTotalReviews());
        final Long _tmp = Converters.dateToTimestamp(value.getFetchedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getBottomLine() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getBottomLine());
        }
        // With a null id the clause becomes id = NULL, which SQL never treats as true, so no row
        // changes and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    // A shared statement is handed out by acquire and returned by release, so each caller must
    // release exactly what it acquired.
    this.__preparedStmtOfDeleteRatings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SellerRating WHERE sellerRef = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRatings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SellerRating";
        return _query;
      }
    };
  }

  // Runs the insert alone in a transaction. The key SQLite assigns is not copied into
  // sellerRating, so getId() on the passed object keeps its previous value.
  @Override
  public void insertSellerRating(final SellerRating sellerRating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSellerRating.insert(sellerRating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSellerRating(final SellerRating sellerRating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE. An object whose id matches no row changes
      // nothing.
      __updateAdapterOfSellerRating.handle(sellerRating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose sellerRef equals the argument. A null argument matches nothing,
  // because sellerRef = NULL is never true.
  @Override
  public void deleteRatings(final String sellerRef) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRatings.acquire();
    int _argIndex = 1;
    if (sellerRef == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sellerRef);
    }
    // The outer finally returns the statement to its shared slot even when the delete or the
    // transaction throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRatings.release(_stmt);
    }
  }

  // Empties the whole table in one statement inside one transaction, with the same acquire and
  // release pattern as deleteRatings.
  @Override
  public void deleteAllRatings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRatings.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllRatings.release(_stmt);
    }
  }

  // Returns the seller's rows with the highest stored fetchedDate first. SQLite sorts NULL below
  // every value, so stored values 300, null and 100 come back as 300, 100, null. A null sellerRef
  // yields an empty list.
  @Override
  public List<SellerRating> getAllRatings(final String sellerRef) {
    final String _sql = "SELECT * FROM SellerRating WHERE sellerRef = ? ORDER BY fetchedDate DESC";
    // The second argument is the number of bind slots, which matches the single placeholder in
    // _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sellerRef == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sellerRef);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and each lookup throws if the result
      // lacks that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSellerRef = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerRef");
      final int _cursorIndexOfTotalReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "totalReviews");
      final int _cursorIndexOfFetchedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedDate");
      final int _cursorIndexOfBottomLine = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomLine");
      final List<SellerRating> _result = new ArrayList<SellerRating>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SellerRating _item;
        final String _tmpSellerRef;
        if (_cursor.isNull(_cursorIndexOfSellerRef)) {
          _tmpSellerRef = null;
        } else {
          _tmpSellerRef = _cursor.getString(_cursorIndexOfSellerRef);
        }
        final int _tmpTotalReviews;
        _tmpTotalReviews = _cursor.getInt(_cursorIndexOfTotalReviews);
        final Date _tmpFetchedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfFetchedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfFetchedDate);
        }
        _tmpFetchedDate = Converters.fromTimestamp(_tmp);
        final Double _tmpBottomLine;
        if (_cursor.isNull(_cursorIndexOfBottomLine)) {
          _tmpBottomLine = null;
        } else {
          _tmpBottomLine = _cursor.getDouble(_cursorIndexOfBottomLine);
        }
        // The constructor takes no id, so the key from the same cursor row is applied afterwards
        // with setId.
        _item = new SellerRating(_tmpSellerRef,_tmpBottomLine,_tmpFetchedDate,_tmpTotalReviews);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool on every path, including a throw
      // inside the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike the filtered overload, this query has no ORDER BY, so the row order is whatever SQLite
  // returns.
  @Override
  public List<SellerRating> getAllRatings() {
    final String _sql = "SELECT * FROM SellerRating";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSellerRef = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerRef");
      final int _cursorIndexOfTotalReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "totalReviews");
      final int _cursorIndexOfFetchedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedDate");
      final int _cursorIndexOfBottomLine = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomLine");
      final List<SellerRating> _result = new ArrayList<SellerRating>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SellerRating _item;
        final String _tmpSellerRef;
        if (_cursor.isNull(_cursorIndexOfSellerRef)) {
          _tmpSellerRef = null;
        } else {
          _tmpSellerRef = _cursor.getString(_cursorIndexOfSellerRef);
        }
        final int _tmpTotalReviews;
        _tmpTotalReviews = _cursor.getInt(_cursorIndexOfTotalReviews);
        final Date _tmpFetchedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfFetchedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfFetchedDate);
        }
        _tmpFetchedDate = Converters.fromTimestamp(_tmp);
        final Double _tmpBottomLine;
        if (_cursor.isNull(_cursorIndexOfBottomLine)) {
          _tmpBottomLine = null;
        } else {
          _tmpBottomLine = _cursor.getDouble(_cursorIndexOfBottomLine);
        }
        _item = new SellerRating(_tmpSellerRef,_tmpBottomLine,_tmpFetchedDate,_tmpTotalReviews);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters for the database to supply, while Converters is called statically
  // in the bind and read code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
