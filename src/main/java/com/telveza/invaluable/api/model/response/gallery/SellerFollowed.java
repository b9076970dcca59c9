/*
 * Wraps a nullable followed flag, where a missing value reads as not followed.
 */
package com.telveza.invaluable.api.model.response.gallery;

public class SellerFollowed {

    public Boolean sellerFollowed;

    public boolean isSellerFollowed() {
        return sellerFollowed != null && sellerFollowed;
    }

}
