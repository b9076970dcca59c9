/*
 * Declares the single live-auction bid call, plus the root URL, template and error-handler
 * accessors from the AndroidAnnotations REST interfaces.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.request.LiveAuctionPlaceBidRequest;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.ResponseEntity;

public interface LiveAuctionBrokerClient
		extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {
	ResponseEntity bidOnLiveAuction(LiveAuctionPlaceBidRequest request, String auctionId);
}
