/*
 * Holds an artist record whose JSON "_id" maps to id, and builds an Artist by passing name, id and
 * image URL in that constructor order.
 */
package com.telveza.invaluable.api.model.response.lot;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;

public class EvergageArtist {

    @SerializedName("_id")
    public String id;

    public String imageUrl;

    public String name;

    public Artist assembleToArtist() {
        Artist artist = new Artist(name, id, imageUrl);
        return artist;
    }
}
