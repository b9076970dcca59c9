/*
 * Carries an artist's biography fields and exposes getters that turn a missing text field into an
 * empty string, plus a shareable profile link built from the configured base URL.
 */
package com.telveza.invaluable.api.model.response.artist;

import com.telveza.invaluable.api.ConfigManager;

import java.util.List;

public class ArtistBio {

    public String artistRef;
    public String displayName;
    public String dates;
    public List<String> alias;
    public String bio;
    public List<String> profession;

    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public String getDates() {
        return dates == null ? "" : dates;
    }

    public String getBio() {
        return bio == null ? "" : bio;
    }

    public String getArtistRef() {
        return artistRef;
    }

    /**
     * Turns the display name into a slug by lowercasing it and replacing each space with a hyphen,
     * e.g. "Blue Rider" with ref "a1" gives base/artist/blue-rider-a1.
     */
    public String getShareLink() {
        return String.format("%s/artist/%s-%s", ConfigManager.get().getBaseUrl(),
                getDisplayName().toLowerCase().replaceAll(" ", "-"), artistRef);
    }
}
