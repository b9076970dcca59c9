/*
 * Holds a search result's list of artist hits, each carrying an artist reference plus upcoming-lot
 * and follower counts.
 */
package com.telveza.invaluable.api.model.response.artist;

import java.io.Serializable;
import java.util.List;

public class AlgoliaArtists implements Serializable {

    public List<AlgoliaArtist> hits;

    public class AlgoliaArtist implements Serializable {

        public String artistRef;
        public Long upcomingCount;
        public Long followerCount;
    }
}
