package com.telveza.invaluable.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A search the user ran, stored in table RecentSearch. searchName is what the list shows,
 * searchValue what the search runs on (the keyword, or the category, house or artist ref) and
 * searchType one of the Type values. A new search counts as searched now.
 */
@Entity(tableName = "RecentSearch")
public class RecentSearch {

    public enum Type {
        KEYWORD(0),
        CATEGORY(1),
        HOUSE(2),
        ARTIST(3);

        private final int type;

        Type(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String searchName;
    private int searchType;
    private String searchValue;
    private boolean savedSearch;
    private Date lastSearchedDate;

    public RecentSearch(String searchName, int searchType, String searchValue, boolean savedSearch) {
        this.searchName = searchName;
        this.searchType = searchType;
        this.searchValue = searchValue;
        this.savedSearch = savedSearch;
        this.lastSearchedDate = new Date();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchName() {
        return searchName;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public boolean isSavedSearch() {
        return savedSearch;
    }

    public Date getLastSearchedDate() {
        return lastSearchedDate;
    }

    public void setLastSearchedDate(Date lastSearchedDate) {
        this.lastSearchedDate = lastSearchedDate;
    }
}
