package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room auto-migration from schema version 6 to 7. The schema of version 6 is not part of
 * this source, so no statements are known for this step; a new install is created at the current
 * version and never runs it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class CoreDatabase_AutoMigration_6_7_Impl extends Migration {
  public CoreDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
  }
}
