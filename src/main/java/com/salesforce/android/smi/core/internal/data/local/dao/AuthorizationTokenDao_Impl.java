/*
 * Concrete DAO that only holds the Room database it belongs to.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AuthorizationTokenDao. The DAO declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorizationTokenDao_Impl extends AuthorizationTokenDao {
  private final RoomDatabase __db;

  public AuthorizationTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
