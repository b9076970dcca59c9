/*
 * Declares the RecentSearch queries that Room implements: insert, update by id, exact lookup on
 * name, type and value, the full list newest first, and clearing the table.
 */
package com.telveza.invaluable.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.telveza.invaluable.database.model.RecentSearch;

import java.util.List;

@Dao
public interface RecentSearchDao {

    @Insert
    void insertRecentSearch(RecentSearch recentSearch);

    @Update
    void updateRecentSearch(RecentSearch recentSearch);

    /**
     * Exact match on all three columns. A null name or value matches nothing, since `= NULL` is
     * never true in SQL.
     */
    @Query("SELECT * FROM RecentSearch WHERE searchName = :searchName AND searchType = :searchType AND searchValue = :searchValue")
    List<RecentSearch> getSearchMatching(String searchName, int searchType, String searchValue);

    /**
     * The most recently searched first.
     */
    @Query("SELECT * FROM RecentSearch ORDER BY lastSearchedDate DESC")
    List<RecentSearch> getAllRecentSearches();

    @Query("DELETE FROM RecentSearch")
    void deleteAll();
}
