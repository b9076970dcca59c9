/*
 * Concrete subclass of the empty abstract rich link DAO. It keeps the RoomDatabase passed to its
 * constructor in a final field and adds nothing else.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of RichLinkDao. The DAO declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RichLinkDao_Impl extends RichLinkDao {
  private final RoomDatabase __db;

  public RichLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list, so no converter classes must be supplied when this type is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
