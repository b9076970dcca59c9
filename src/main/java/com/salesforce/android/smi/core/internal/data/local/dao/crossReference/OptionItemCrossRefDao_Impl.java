/*
 * Concrete subclass of the empty abstract option item cross-reference DAO. It keeps the
 * RoomDatabase passed to its constructor in a final field and declares nothing else of its own.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of OptionItemCrossRefDao. The DAO declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionItemCrossRefDao_Impl extends OptionItemCrossRefDao {
  private final RoomDatabase __db;

  public OptionItemCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list, so no converter classes must be supplied when this type is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
