/*
 * Holds an artist's display data and follow state in public fields. Constructors set only the name
 * and reference, plus the image URL if given, so other fields keep their defaults.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

public class Artist {
	public String imageUrl, displayName, artistRef, deathYear, birthYear;
	public long followerCount, upcomingCount;
	public boolean isFollowed;
	/**
	 * Boxed, so it stays null until set.
	 */
	public Long lastSearchedDate;

	public Artist(String displayName, String artistRef) {
		this.displayName = displayName;
		this.artistRef = artistRef;
	}

	public Artist(String displayName, String artistRef, String imageUrl) {
		this.displayName = displayName;
		this.artistRef = artistRef;
		this.imageUrl = imageUrl;
	}

	public void setFollowed(boolean followed) {
		isFollowed = followed;
	}

	public boolean isFollowed() {
		return isFollowed;
	}

	public String getImageUrl() {
		// A null URL is returned as an empty string, but the field itself keeps null.
		return imageUrl == null ? "" : imageUrl;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getArtistRef() {
		return artistRef;
	}
}
