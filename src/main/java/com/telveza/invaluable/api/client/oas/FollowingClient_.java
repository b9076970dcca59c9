/*
 * A REST client for a member's follow lists: it pages through followed keywords, sellers,
 * categories and artists, checks whether one category, artist or keyword is followed, and follows
 * or unfollows single items or lists of them. Each request method builds the same request shape, a
 * JSON Accept header plus an optional body and named URL variables, appends its path to rootUrl
 * and calls the one shared RestTemplate. A NestedRuntimeException goes to the handler given to
 * setRestErrorHandler, after which the method returns null; with no handler set it is rethrown.
 * Each request method reads rootUrl and the handler at call time, so set both before the first
 * request.
 */
package com.telveza.invaluable.api.client.oas;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.request.FollowKeywordRequest;
import com.telveza.invaluable.api.model.response.following.FollowingArtistsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategoriesResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.following.FollowingKeywordsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingSellersResponse;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class FollowingClient_ implements FollowingClient {

    /**
     * Shared by every request method; it carries the Gson converter, the interceptor and the
     * request factory set up in the constructor.
     */
    private RestTemplate restTemplate;
    /**
     * Prefix joined to each path with String.concat, so a trailing slash here plus the leading
     * slash of the path gives a doubled slash, and a null value makes every request method throw
     * NullPointerException before anything is sent.
     */
    private String rootUrl;
    /**
     * Optional; while null, a NestedRuntimeException from a request reaches the caller, and once
     * set it receives the exception and the method returns null instead.
     */
    private RestErrorHandler restErrorHandler;

    /**
     * Builds its own RestTemplate; the Context is used only to obtain the ApiClientInterceptor_
     * instance.
     */
    public FollowingClient_(Context context) {
        restTemplate = new RestTemplate();
        rootUrl = "";
        // Dropping the default converters leaves Gson as the only one, so every request body is
        // written as JSON and every response body, the Boolean answers included, is read as JSON.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // A fresh mutable list is installed first so the interceptor can be added to it; each
        // request then passes through that interceptor before it is sent.
        restTemplate.setInterceptors(new ArrayList<>());
        restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
        // Connections are opened through the app's own request factory instead of the RestTemplate
        // default.
        restTemplate.setRequestFactory(new InvaluableRequestFactory());
    }

    @Override
    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * Replaces the template as a whole; the new one keeps none of the constructor's converter,
     * interceptor or factory setup unless the caller configures it.
     */
    @Override
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    @Override
    public String getRootUrl() {
        return rootUrl;
    }

    /**
     * Takes effect on the next call, since no method caches a built URL.
     */
    @Override
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    /**
     * Switches every request method from rethrowing to absorbing errors: after the handler runs
     * they return null, so callers must treat null as a failed call.
     */
    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Fetches one page of followed keywords, newest first by dateAdded. For page 2 and size 20 the
     * template expands to rootUrl + "/members/keywords?page=2&size=20&sort=dateAdded,desc";
     * variables are matched by name, so the order of the put calls does not matter.
     */
    @Override
    public FollowingKeywordsResponse getFollowingKeywords(int page, int size) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        // Asks for JSON only, matching the single Gson converter that reads the response.
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        // A body-less entity: only the headers go out with the GET.
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(httpHeaders_);
        java.util.Map<String, Object> urlVariables_ = new java.util.HashMap<String, Object>();
        urlVariables_.put("size", size);
        urlVariables_.put("page", page);
        try {
            ResponseEntity<FollowingKeywordsResponse> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/keywords?page={page}&size={size}&sort=dateAdded,desc"), HttpMethod.GET, requestEntity_, FollowingKeywordsResponse.class, urlVariables_);
            return responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            // Only NestedRuntimeException is caught, which covers the RestClientException family
            // that RestTemplate throws; other runtime exceptions pass straight through whether or
            // not a handler is set.
            if (restErrorHandler == null) {
                throw e;
            }
            // After the handler has seen the error, the result is null, so to the caller a handled
            // failure and an empty body look the same.
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Same paging and sort as getFollowingKeywords on the followed-sellers path; page 0 and size
     * 10 give rootUrl + "/members/sellers/followed?page=0&size=10&sort=dateAdded,desc".
     */
    @Override
    public FollowingSellersResponse getFollowingSellers(int page, int size) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(httpHeaders_);
        java.util.Map<String, Object> urlVariables_ = new java.util.HashMap<String, Object>();
        urlVariables_.put("size", size);
        urlVariables_.put("page", page);
        try {
            ResponseEntity<FollowingSellersResponse> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/sellers/followed?page={page}&size={size}&sort=dateAdded,desc"), HttpMethod.GET, requestEntity_, FollowingSellersResponse.class, urlVariables_);
            return responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Followed categories, paged and sorted by dateAdded descending like the other list calls;
     * /members/categories is also the base that followCategory and unfollowCategory extend with a
     * category reference.
     */
    @Override
    public FollowingCategoriesResponse getFollowingCategories(int page, int size) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(httpHeaders_);
        java.util.Map<String, Object> urlVariables_ = new java.util.HashMap<String, Object>();
        urlVariables_.put("size", size);
        urlVariables_.put("page", page);
        try {
            ResponseEntity<FollowingCategoriesResponse> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/categories?page={page}&size={size}&sort=dateAdded,desc"), HttpMethod.GET, requestEntity_, FollowingCategoriesResponse.class, urlVariables_);
            return responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Followed artists on /members/artists/followed, with the same page, size and sort parameters
     * as the other list calls.
     */
    @Override
    public FollowingArtistsResponse getFollowingArtists(int page, int size) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(httpHeaders_);
        java.util.Map<String, Object> urlVariables_ = new java.util.HashMap<String, Object>();
        urlVariables_.put("size", size);
        urlVariables_.put("page", page);
        try {
            ResponseEntity<FollowingArtistsResponse> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/artists/followed?page={page}&size={size}&sort=dateAdded,desc"), HttpMethod.GET, requestEntity_, FollowingArtistsResponse.class, urlVariables_);
            return responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Asks whether one category is followed; the reference is a URI variable in the query string,
     * so RestTemplate expands it into the URL instead of it being concatenated raw. The boxed
     * Boolean is null after a handled error or an empty body, and unboxing that to boolean would
     * throw NullPointerException.
     */
    @Override
    public Boolean isCategoryFollowed(String categoryRef) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(httpHeaders_);
        java.util.Map<String, Object> urlVariables_ = new java.util.HashMap<String, Object>();
        urlVariables_.put("categoryRef", categoryRef);
        try {
            ResponseEntity<Boolean> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/isCategoryFollowed?categoryRef={categoryRef}"), HttpMethod.GET, requestEntity_, Boolean.class, urlVariables_);
            return responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Same check as isCategoryFollowed for an artist reference, with the same null result on a
     * handled error.
     */
    @Override
    public Boolean isArtistFollowed(String artistRef) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(httpHeaders_);
        java.util.Map<String, Object> urlVariables_ = new java.util.HashMap<String, Object>();
        urlVariables_.put("artistRef", artistRef);
        try {
            ResponseEntity<Boolean> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/isArtistFollowed?artistRef={artistRef}"), HttpMethod.GET, requestEntity_, Boolean.class, urlVariables_);
            return responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Follows one keyword by POSTing the request object, which Gson writes as the JSON body; the
     * response body is read back as a FollowingKeyword.
     */
    @Override
    public FollowingKeyword followKeyword(FollowKeywordRequest request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        // Unlike the GET calls, this entity carries a body, so the converter serializes the
        // request object along with the headers.
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<FollowingKeyword> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/keywords"), HttpMethod.POST, requestEntity_, FollowingKeyword.class);
            return responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Follows a single category: the reference is the path variable in
     * /members/categories/{categoryRef}, and unfollowCategory sends DELETE to that same path to
     * undo it.
     */
    @Override
    public FollowingCategory followCategory(String categoryRef) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        // Nothing is added to this map, so the POST sends an empty map as its body rather than no
        // body at all.
        LinkedMultiValueMap<String, Object> requestBody_ = new LinkedMultiValueMap<>();
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(requestBody_, httpHeaders_);
        java.util.Map<String, Object> urlVariables_ = new java.util.HashMap<String, Object>();
        urlVariables_.put("categoryRef", categoryRef);
        try {
            ResponseEntity<FollowingCategory> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/categories/{categoryRef}"), HttpMethod.POST, requestEntity_, FollowingCategory.class, urlVariables_);
            return responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Checks a keyword by POSTing it as the JSON body, not as a query parameter like the category
     * and artist checks; the answer comes back as a FollowingKeyword, not a Boolean.
     */
    @Override
    public FollowingKeyword isKeywordFollowed(FollowingKeyword request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<FollowingKeyword> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/keywords/isKeywordFollowed"), HttpMethod.POST, requestEntity_, FollowingKeyword.class);
            return responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Follows many categories in one POST; the list of references is written as a JSON array.
     */
    @Override
    public ResponseEntity followCategories(List<String> request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/followCategories"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
            // The whole ResponseEntity is returned, not just its body, so callers can read the
            // status code and headers; null means the handler absorbed an error.
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Inverse of followCategories on /members/unFollowCategories, with the same list body and
     * whole-entity result.
     */
    @Override
    public ResponseEntity unfollowCategories(List<String> request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/unFollowCategories"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Bulk keyword follow; unlike unfollowKeywords, which takes plain strings, it sends full
     * FollowingKeyword objects in the JSON array.
     */
    @Override
    public ResponseEntity followKeywords(List<FollowingKeyword> request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/keywords/followKeywords"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Bulk keyword unfollow sending a list of strings, while the single-keyword unfollowKeyword
     * deletes by id in the path.
     */
    @Override
    public ResponseEntity unfollowKeywords(List<String> request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/unFollowKeywords"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Bulk seller follow: the list goes out as a JSON array and the whole response entity comes
     * back.
     */
    @Override
    public ResponseEntity followSellers(List<String> request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/followSellers"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Inverse of followSellers on /members/unFollowSellers, with the same body and result shape.
     */
    @Override
    public ResponseEntity unfollowSellers(List<String> request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/unFollowSellers"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Bulk artist follow, with the same request and result shape as followSellers.
     */
    @Override
    public ResponseEntity followArtists(List<String> request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/followArtists"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Inverse of followArtists on /members/unFollowArtists.
     */
    @Override
    public ResponseEntity unfollowArtists(List<String> request) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(request, httpHeaders_);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/unFollowArtists"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Unfollows one keyword with DELETE on /members/keywords/{keywordId}; the id "42" gives
     * rootUrl + "/members/keywords/42". The id is a path variable expanded by RestTemplate, not
     * joined into the string by hand.
     */
    @Override
    public ResponseEntity unfollowKeyword(String keywordId) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        // The DELETE carries no body, only the Accept header.
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(httpHeaders_);
        java.util.Map<String, Object> urlVariables_ = new java.util.HashMap<String, Object>();
        urlVariables_.put("keywordId", keywordId);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/keywords/{keywordId}"), HttpMethod.DELETE, requestEntity_, ResponseEntity.class, urlVariables_);
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

    /**
     * Removes a single category follow with DELETE on the same path that followCategory POSTs to,
     * returning the whole response entity.
     */
    @Override
    public ResponseEntity unfollowCategory(String categoryRef) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        java.util.List<MediaType> acceptMediaType_ = new java.util.ArrayList<MediaType>();
        acceptMediaType_.add(MediaType.parseMediaType("application/json"));
        httpHeaders_.setAccept(acceptMediaType_);
        HttpEntity<?> requestEntity_ = new HttpEntity<Object>(httpHeaders_);
        java.util.Map<String, Object> urlVariables_ = new java.util.HashMap<String, Object>();
        urlVariables_.put("categoryRef", categoryRef);
        try {
            ResponseEntity<ResponseEntity> responseEntity_ = restTemplate.exchange(
                    rootUrl.concat("/members/categories/{categoryRef}"), HttpMethod.DELETE, requestEntity_, ResponseEntity.class, urlVariables_);
            return responseEntity_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler == null) {
                throw e;
            }
            restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }
}
