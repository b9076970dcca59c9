/*
 * Declares endpoints for seller review summaries, a Yopto token request, invoice reset, search
 * suggestions and lot detail, next to the inherited root-URL, template and error-handler
 * accessors.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.request.YoptoTokenRequest;
import com.telveza.invaluable.api.model.response.YoptoResponse;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.api.model.response.searchoas.SearchLotDetailResponse;

import java.util.List;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.ResponseEntity;

public interface CustomUrlClient extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

    public YoptoReviewBottomLine getSellerReviewBottomLine(String sellerRef, String userRef);

    public YoptoResponse getYoptoToken(YoptoTokenRequest request);

    /**
     * Returns the raw ResponseEntity rather than a model, so callers read the status and any body
     * themselves.
     */
    public ResponseEntity resetInvoice(Long authId);

    public List<String> getSearchItemSuggestions();

    public SearchLotDetailResponse getSearchLotDetail(String lotRef);

}
