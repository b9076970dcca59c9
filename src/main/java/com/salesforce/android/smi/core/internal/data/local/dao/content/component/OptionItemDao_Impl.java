/*
 * Concrete subclass of the empty abstract option item DAO. It keeps the RoomDatabase passed to its
 * constructor in a final field and declares nothing else of its own.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of OptionItemDao. The DAO declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionItemDao_Impl extends OptionItemDao {
  private final RoomDatabase __db;

  public OptionItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list, so no converter classes must be supplied when this type is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
