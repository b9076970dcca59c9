/*
 * Declares the follow and unfollow calls a REST client offers for artists, sellers, categories and
 * keywords, along with paged listings of what is followed and checks of whether one item is
 * followed. Like the other clients, it inherits root URL, RestTemplate and error-handler
 * accessors.
 */
package com.telveza.invaluable.api.client.oas;

import com.telveza.invaluable.api.model.request.FollowKeywordRequest;
import com.telveza.invaluable.api.model.response.following.FollowingArtistsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategoriesResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.following.FollowingKeywordsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingSellersResponse;

import java.util.List;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.ResponseEntity;

public interface FollowingClient
        extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

    /**
     * Bulk follow and unfollow calls take lists of references and return the raw ResponseEntity,
     * leaving status and body to the caller.
     */
    ResponseEntity followArtists(List<String> artistRefs);

    ResponseEntity unfollowArtists(List<String> artistRefs);

    FollowingArtistsResponse getFollowingArtists(int page, int size);

    Boolean isArtistFollowed(String artistRef);

    ResponseEntity followSellers(List<String> sellerRefs);

    ResponseEntity unfollowSellers(List<String> sellerRefs);

    FollowingSellersResponse getFollowingSellers(int page, int size);

    ResponseEntity followCategories(List<String> categoryRefs);

    ResponseEntity unfollowCategories(List<String> categoryRefs);

    FollowingCategoriesResponse getFollowingCategories(int page, int size);

    /**
     * Following a single category returns the FollowingCategory record, while unfollowing one
     * returns a ResponseEntity.
     */
    FollowingCategory followCategory(String categoryId);

    ResponseEntity unfollowCategory(String categoryId);

    Boolean isCategoryFollowed(String categoryId);

    FollowingKeyword followKeyword(FollowKeywordRequest request);

    /**
     * Keywords are followed as FollowingKeyword objects but unfollowed by plain strings.
     */
    ResponseEntity followKeywords(List<FollowingKeyword> keywords);

    ResponseEntity unfollowKeyword(String keyword);

    ResponseEntity unfollowKeywords(List<String> keywords);

    FollowingKeywordsResponse getFollowingKeywords(int page, int size);

    /**
     * Takes and returns a FollowingKeyword, unlike the Boolean checks for artists and categories.
     */
    FollowingKeyword isKeywordFollowed(FollowingKeyword followKeywordRequest);
}
