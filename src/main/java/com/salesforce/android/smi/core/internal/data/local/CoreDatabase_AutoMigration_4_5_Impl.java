package com.salesforce.android.smi.core.internal.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room auto-migration from schema version 4 to 5. The schema of version 4 is not part of
 * this source, so no statements are known for this step; a new install is created at the current
 * version and never runs it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class CoreDatabase_AutoMigration_4_5_Impl extends Migration {
  public CoreDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
  }
}
