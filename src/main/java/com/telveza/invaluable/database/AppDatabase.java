/*
 * Declares the Room database of three entities at version 5, with Converters applied to its stored
 * types. Room supplies the implementation, and each accessor hands out the DAO for one table.
 */
package com.telveza.invaluable.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.telveza.invaluable.database.converter.Converters;
import com.telveza.invaluable.database.dao.ConversationDao;
import com.telveza.invaluable.database.dao.RecentSearchDao;
import com.telveza.invaluable.database.dao.SellerRatingsDao;
import com.telveza.invaluable.database.model.Conversation;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.database.model.SellerRating;

/**
 * The app's own database (InvaluableDbService opens it): recent searches, seller ratings and live
 * chat conversations.
 */
@Database(entities = {RecentSearch.class, SellerRating.class, Conversation.class}, version = 5, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    // Each accessor returns the same DAO instance on every call for a given database object.
    public abstract RecentSearchDao recentSearchDaoAccess();

    public abstract SellerRatingsDao sellerRatingsDaoAccess();

    public abstract ConversationDao conversationDaoAccess();
}
