package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room auto-migration from schema version 1 to 2. The schema of version 1 is not part of
 * this source, so no statements are known for this step; a new install is created at the current
 * version and never runs it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class CoreDatabase_AutoMigration_1_2_Impl extends Migration {
  public CoreDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
  }
}
