/*
 * Wraps the artist REST client, turning any failure into an InvaluableException built with the
 * context that the generated subclass supplies. resetEnvironment applies the general base URL
 * again after the configured environment changes.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.ArtistClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.response.artist.ArtistBio;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;

public class ArtistApiService extends ApiService {
	
	protected ArtistClient artistClient;

	/**
	 * Set by ArtistApiService_ during init_; it is null on any instance built another way.
	 */
	Context context;

	protected void setRootUrl() {
		super.setRootUrl(artistClient);
	}
	
	@Override
	public void resetEnvironment() {
		super.setRootUrl(artistClient);
	}

	public ArtistBio getArtistBio(String artistRef) throws InvaluableException {
		try {
			return artistClient.getArtistBio(artistRef);
		} catch (Exception ex) {
			throw new InvaluableException(context, ex);
		}
	}

	/**
	 * Paging and sort values pass through unchanged; this layer checks no ranges.
	 */
	public OASSearchResultsResponse getAvailableWorks(String artistRef, int pageNum, int pageSize, String sort) throws InvaluableException {
		try {
			return artistClient.getAvailableWorks(artistRef, pageNum, pageSize, sort);
		} catch (Exception ex) {
			throw new InvaluableException(context, ex);
		}
	}
	
}
