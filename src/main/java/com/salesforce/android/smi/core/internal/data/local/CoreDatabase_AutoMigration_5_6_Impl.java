package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room auto-migration from schema version 5 to 6. The schema of version 5 is not part of
 * this source, so no statements are known for this step; a new install is created at the current
 * version and never runs it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class CoreDatabase_AutoMigration_5_6_Impl extends Migration {
  public CoreDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
  }
}
