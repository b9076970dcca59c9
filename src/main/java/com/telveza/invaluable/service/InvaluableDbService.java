/*
 * Lazily builds and holds the app's Room database; context must be set before the first
 * getDatabase call, and InvaluableDbService_ sets it in its init_.
 */
package com.telveza.invaluable.service;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telveza.invaluable.database.AppDatabase;

public class InvaluableDbService {

    protected AppDatabase database;
    protected Context context;

    /**
     * Runs when an upgrade passes from version 2 to 3; the dropped table's rows are not kept.
     */
    private final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE UrbanAirshipNotification");
        }
    };

    private final Migration MIGRATION_4_5 = new Migration(4,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `SellerRating` (`sellerRef` TEXT, `fetchedDate` INTEGER, `totalReviews` INTEGER, `bottomLine` REAL)");
        }
    };

    public void initializeDatabase() {
        // Any version step with no registered migration makes Room rebuild the database, so the
        // data stored in it is lost.
        database = Room.databaseBuilder(context, AppDatabase.class, "urban_airship_notification_db")
                .addMigrations(MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build();
    }

    public AppDatabase getDatabase() {
        if (database == null)
            initializeDatabase();
        return database;
    }

}
