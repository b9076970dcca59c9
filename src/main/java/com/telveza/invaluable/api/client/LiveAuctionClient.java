/*
 * Declares the live-auction calls that check bid status and sign an online participant in or out
 * of a catalog, each posting a request body under a catalogRef path, along with the REST support
 * accessors.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.request.LiveAuctionBidStatusRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionParticipantRequest;
import com.telveza.invaluable.api.model.response.lot.LiveAuctionBidStatusResponse;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.ResponseEntity;

public interface LiveAuctionClient
		extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {
	/**
	 * Returns the decoded status body rather than the whole response.
	 */
	LiveAuctionBidStatusResponse checkBidStatus(LiveAuctionBidStatusRequest request, String catalogRef);

	ResponseEntity onlineParticipantSignIn(LiveAuctionParticipantRequest request, String catalogRef);

	ResponseEntity onlineParticipantSignOut(LiveAuctionParticipantRequest request, String catalogRef);
}
