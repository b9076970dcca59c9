/*
 * Reads and changes follow lists for search keywords, categories, sellers and artists through the
 * injected following client. Each method makes exactly one client call and rethrows any failure as
 * an InvaluableException built from the injected context, so a normal return means the client
 * raised nothing. List reads are paged, single checks return the client's answer unchanged, and
 * bulk follow or unfollow calls return the raw ResponseEntity. setRootUrl runs after injection and
 * again from resetEnvironment, passing followingClient each time.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.client.oas.FollowingClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.request.FollowKeywordRequest;
import com.telveza.invaluable.api.model.response.following.FollowingArtistsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategoriesResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.following.FollowingKeywordsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingSellersResponse;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;

@EBean(scope = EBean.Scope.Singleton)
public class FollowingApiService extends OASApiService {

    @Pref
    protected InvaluablePreferences_ prefs;

    @RootContext
    Context context;

    @RestService
    protected FollowingClient followingClient;

    /**
     * Runs only after followingClient has been injected, so the client passed on is already set.
     */
    @AfterInject
    protected void setRootUrl() {
        setRootUrl(followingClient);
    }

    @Override
    public void resetEnvironment() {
        setRootUrl(followingClient);
    }

    /**
     *  Search Keywords
     */
    public FollowingKeywordsResponse getFollowingKeywords(int page, int size) throws InvaluableException {
        try {
            // page and size are forwarded unchanged. No bounds are checked here, so a negative
            // page or zero size reaches the client as given. The three paged readers below work
            // the same way.
            return followingClient.getFollowingKeywords(page,size);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     *  Following Categories
     */
    public FollowingCategoriesResponse getFollowingCategories(int page, int size) throws InvaluableException {
        try {
            return followingClient.getFollowingCategories(page,size);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     *  Following Sellers
     */
    public FollowingSellersResponse getFollowingSellers(int page, int size) throws InvaluableException {
        try {
            return followingClient.getFollowingSellers(page,size);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     *  Following Artist
     */
    public FollowingArtistsResponse getFollowingArtists(int page, int size) throws InvaluableException {
        try {
            return followingClient.getFollowingArtists(page,size);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }


    /**
     * Sends a whole FollowingKeyword and returns the client's FollowingKeyword reply, not a
     * Boolean like the category and artist checks.
     */
    public FollowingKeyword isKeywordFollowed(FollowingKeyword keyword) throws InvaluableException {
        try {
            return followingClient.isKeywordFollowed(keyword);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * A single follow takes a FollowKeywordRequest, while followKeywords takes a list of
     * FollowingKeyword, so callers must build a different type for each.
     */
    public FollowingKeyword followKeyword(FollowKeywordRequest keyword) throws InvaluableException {
        try {
            return followingClient.followKeyword(keyword);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Sends a single category id and returns the resulting FollowingCategory. followCategories
     * returns only a ResponseEntity.
     */
    public FollowingCategory followCategory(String categoryId) throws InvaluableException {
        try {
            return followingClient.followCategory(categoryId);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Unfollow takes a reference string rather than an object. The raw ResponseEntity is handed
     * back so the caller can check its status.
     */
    public ResponseEntity unfollowKeyword(String keyWordRef) throws InvaluableException {
        try {
            return followingClient.unfollowKeyword(keyWordRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity unfollowCategory(String categoryRef) throws InvaluableException {
        try {
            return followingClient.unfollowCategory(categoryRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * The boxed Boolean is returned exactly as the client gave it.
     */
    public Boolean isCategoryFollowed(String categoryRef) throws InvaluableException {
        try {
            return followingClient.isCategoryFollowed(categoryRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * The list is passed through as given, so empty or repeated references are not filtered out
     * here. The other bulk calls below do the same.
     */
    public ResponseEntity followCategories(List<String> categoryRefs) throws InvaluableException {
        try {
            return followingClient.followCategories(categoryRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity unfollowCategories(List<String> categoryRefs) throws InvaluableException {
        try {
            return followingClient.unfollowCategories(categoryRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity followKeywords(List<FollowingKeyword> request) throws InvaluableException {
        try {
            return followingClient.followKeywords(request);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity unfollowKeywords(List<String> keywordRefs) throws InvaluableException {
        try {
            return followingClient.unfollowKeywords(keywordRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity followSellers(List<String> sellerRefs) throws InvaluableException {
        try {
            return followingClient.followSellers(sellerRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity unfollowSellers(List<String> sellerRefs) throws InvaluableException {
        try {
            return followingClient.unfollowSellers(sellerRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Artist checks mirror isCategoryFollowed and return the client's boxed Boolean unchanged.
     */
    public Boolean isArtistFollowed(String artistRef) throws InvaluableException {
        try {
            return followingClient.isArtistFollowed(artistRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity followArtists(List<String> artistRefs) throws InvaluableException {
        try {
            return followingClient.followArtists(artistRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity unfollowArtists(List<String> artistRefs) throws InvaluableException {
        try {
            return followingClient.unfollowArtists(artistRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }
}
