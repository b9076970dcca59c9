/*
 * Stores deployment rows through Room. The constructor builds a reusable insert statement and the
 * binder that fills it. insert then runs that statement inside a transaction on Room's coroutine
 * executor, and the caller is suspended until the row id comes back.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseDeployment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of DeploymentDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeploymentDao_Impl extends DeploymentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseDeployment> __insertionAdapterOfDatabaseDeployment;

  public DeploymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE keeps one row per developer name; a second insert updates the organization.
    this.__insertionAdapterOfDatabaseDeployment = new EntityInsertionAdapter<DatabaseDeployment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DatabaseDeployment` (`developerName`,`organizationId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseDeployment value) {
        // Null fields are bound as SQL NULL because bindString does not accept null. Positions 1
        // and 2 follow the column order in the query above.
        if (value.getDeveloperName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeveloperName());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrganizationId());
        }
      }
    };
  }

  @Override
  public Object insert(final DatabaseDeployment obj, final Continuation<? super Long> continuation) {
    // Passing true marks the work as transactional, so Room runs it on its transaction executor
    // rather than on the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful must run before endTransaction in the finally block. Otherwise
        // the insert is rolled back, which is also what happens when insertAndReturnId throws.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the written row, or -1 if no row was
          // inserted.
          long _result = __insertionAdapterOfDatabaseDeployment.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // No type converters are required because both bound columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
