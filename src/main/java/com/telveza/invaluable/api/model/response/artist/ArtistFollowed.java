/*
 * Reports whether the current user follows a given artist, as one boolean flag.
 */
package com.telveza.invaluable.api.model.response.artist;

public class ArtistFollowed {

    public boolean followed;

    public boolean isFollowed() {
        return followed;
    }
}
