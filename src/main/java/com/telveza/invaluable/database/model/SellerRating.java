package com.telveza.invaluable.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "SellerRating")
public class SellerRating {
    /**
     * Stays null on a new object because the constructor does not set it, so loaded rows receive
     * it through setId.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String sellerRef;
    private Date fetchedDate;
    private Double bottomLine;
    /**
     * Primitive, so unlike the other fields it can never be null.
     */
    private int totalReviews;

    public SellerRating(String sellerRef, Double bottomLine, Date fetchedDate, int totalReviews) {
        this.sellerRef = sellerRef;
        this.bottomLine = bottomLine;
        this.fetchedDate = fetchedDate;
        this.totalReviews = totalReviews;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSellerRef() {
        return sellerRef;
    }

    public void setSellerRef(String sellerRef) {
        this.sellerRef = sellerRef;
    }

    public Date getFetchedDate() {
        return fetchedDate;
    }

    public void setFetchedDate(Date fetchedDate) {
        this.fetchedDate = fetchedDate;
    }

    public Double getBottomLine() {
        return bottomLine;
    }

    public void setBottomLine(Double bottomLine) {
        this.bottomLine = bottomLine;
    }

    public void setTotalReviews(int totalReviews) {
        this.totalReviews = totalReviews;
    }

    public int getTotalReviews() {
        return totalReviews;
    }
}
