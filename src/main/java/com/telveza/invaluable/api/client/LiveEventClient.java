/*
 * Declares reads of a participant's saved lots and placed bids in one catalog, keyed by catalog
 * reference and account id, with root URL, template and error-handler access from the
 * AndroidAnnotations REST interfaces.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.liveauction.LiveBidsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveSavedLotsResponse;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface LiveEventClient
		extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {
	LiveSavedLotsResponse getSavedLots(String catalogRef, String accountId);

	LiveBidsResponse getOrderBids(String catalogRef, String accountID);
}
