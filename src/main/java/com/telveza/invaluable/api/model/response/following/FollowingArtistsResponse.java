/*
 * Holds one page of followed artists, with the JSON "content" array read into artists.
 */
package com.telveza.invaluable.api.model.response.following;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;

import java.util.ArrayList;
import java.util.List;

public class FollowingArtistsResponse
{
    public int totalElements;

    @SerializedName(value = "content")
    public List<Artist> artists;

    public List<Artist> getArtists()
    {
        // A missing list becomes a fresh empty one, so callers can iterate without a null check.
        return artists == null ? new ArrayList<>() : artists;
    }
}
