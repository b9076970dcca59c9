/*
 * Concrete subclass of the empty abstract participant DAO. It keeps the RoomDatabase passed to its
 * constructor in a final field and adds nothing else.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ParticipantDao. The DAO declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantDao_Impl extends ParticipantDao {
  private final RoomDatabase __db;

  public ParticipantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list, so no converter classes must be supplied when this type is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
