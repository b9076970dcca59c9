/*
 * Declares SellerRating storage for Room: insert, update, deletes for one seller or for all, and
 * reads for one seller with the newest fetch first, or for every seller.
 */
package com.telveza.invaluable.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.telveza.invaluable.database.model.SellerRating;

import java.util.List;

@Dao
public interface SellerRatingsDao {

    @Insert
    void insertSellerRating(SellerRating sellerRating);

    @Update
    void updateSellerRating(SellerRating sellerRating);

    /**
     * Removes every rating for that seller. A null sellerRef matches nothing.
     */
    @Query("DELETE FROM SellerRating WHERE sellerRef = :sellerRef")
    void deleteRatings(String sellerRef);

    @Query("DELETE FROM SellerRating")
    void deleteAllRatings();

    @Query("SELECT * FROM SellerRating WHERE sellerRef = :sellerRef ORDER BY fetchedDate DESC")
    List<SellerRating> getAllRatings(String sellerRef);

    /**
     * This overload has no ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT * FROM SellerRating")
    List<SellerRating> getAllRatings();
}
