/*
 * Implements the gallery calls on a RestTemplate set up like the checkout client's, with Gson as
 * the only converter, the shared API interceptor and a custom request factory. Each method fills a
 * map of URI variables, expands them into a path template appended to rootUrl, sends a GET with a
 * JSON Accept header and returns the body. Every method handles errors the same way: a
 * NestedRuntimeException is rethrown if no handler is set; otherwise it is passed to the handler
 * and the method returns null. rootUrl begins empty, so setRootUrl must be called before the first
 * request.
 */
package com.telveza.invaluable.api.client.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.java.util.List_GallerySearchCategory;
import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.commonmodel.main.BuyNowLot;
import com.telveza.invaluable.api.model.response.gallery.BuyNowLotData;
import com.telveza.invaluable.api.model.response.gallery.GalleryData;
import com.telveza.invaluable.api.model.response.gallery.GallerySearchCategory;
import com.telveza.invaluable.api.model.response.gallery.Seller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class GalleryClient_
    implements GalleryClient
{

    private String rootUrl;
    private RestErrorHandler restErrorHandler;
    private RestTemplate restTemplate;

    /**
     * Each client instance builds its own template; only the interceptor is obtained through
     * ApiClientInterceptor_.getInstance_ with the given context.
     */
    public GalleryClient_(Context context) {
        restTemplate = new RestTemplate();
        rootUrl = "";
        // After clearing, Gson is the only converter, so a response body must be readable by Gson
        // or the exchange raises an error.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.setInterceptors(new ArrayList<>());
        restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));

        InvaluableRequestFactory factory = new InvaluableRequestFactory();
        restTemplate.setRequestFactory(factory);
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * Replacing the template discards the converter, interceptor and request factory configured in
     * the constructor unless the new template is set up the same way.
     */
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * The query key here is pageNum, while the item listings below use page. For example, pageNum
     * 2 and pageSize 20 give /galleries?pageNum=2&size=20. The values are not checked, so zero or
     * negative numbers are sent as they are.
     */
    public GalleryData getAllGalleries(int pageNum, int pageSize) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(headers_);
            Map<String, Object> urlVariables_ = new HashMap<String, Object>();
            // Variables are matched to the template by name, so the order of the puts does not
            // matter.
            urlVariables_.put("pageSize", pageSize);
            urlVariables_.put("pageNum", pageNum);
            String url_ = rootUrl.concat("/galleries?pageNum={pageNum}&size={pageSize}");
            ResponseEntity<GalleryData> responseEntity_ = restTemplate.exchange(url_, HttpMethod.GET, requestEntity_, GalleryData.class, urlVariables_);
            GalleryData result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }

    /**
     * galleryName is expanded as a URI variable, so the template handler encodes characters that
     * are not allowed in a URL; for example, a space is sent as %20.
     */
    public GalleryData searchGalleryContaining(String galleryName) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(headers_);
            Map<String, Object> urlVariables_ = new HashMap<String, Object>();
            urlVariables_.put("galleryName", galleryName);
            String url_ = rootUrl.concat("/galleries?nameContains={galleryName}");
            ResponseEntity<GalleryData> responseEntity_ = restTemplate.exchange(url_, HttpMethod.GET, requestEntity_, GalleryData.class, urlVariables_);
            GalleryData result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }

    /**
     * Fetches a single seller's gallery at /galleries/{sellerRef}. On failure with a handler set,
     * it returns null like the other calls.
     */
    public Seller getSellerGallery(String sellerRef) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(headers_);
            Map<String, Object> urlVariables_ = new HashMap<String, Object>();
            urlVariables_.put("sellerRef", sellerRef);
            String url_ = rootUrl.concat("/galleries/{sellerRef}");
            ResponseEntity<Seller> responseEntity_ = restTemplate.exchange(url_, HttpMethod.GET, requestEntity_, Seller.class, urlVariables_);
            Seller result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }

    /**
     * For example, sellerRef "S1", pageNum 0 and pageSize 10 expand to
     * /galleries/S1/items/all?page=0&size=10.
     */
    public BuyNowLotData getAllBuyNowItems(String sellerRef, int pageNum, int pageSize) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(headers_);
            Map<String, Object> urlVariables_ = new HashMap<String, Object>();
            urlVariables_.put("sellerRef", sellerRef);
            urlVariables_.put("pageSize", pageSize);
            urlVariables_.put("pageNum", pageNum);
            String url_ = rootUrl.concat("/galleries/{sellerRef}/items/all?page={pageNum}&size={pageSize}");
            ResponseEntity<BuyNowLotData> responseEntity_ = restTemplate.exchange(url_, HttpMethod.GET, requestEntity_, BuyNowLotData.class, urlVariables_);
            BuyNowLotData result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }

    /**
     * sortExpression is stored under sortValue, the name the template uses. It is sent without any
     * check, so any sort text the caller builds reaches the sort query parameter unchanged.
     */
    public BuyNowLotData getUnsoldBuyNowItems(String sellerRef, int pageNum, int pageSize, String sortExpression) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(headers_);
            Map<String, Object> urlVariables_ = new HashMap<String, Object>();
            urlVariables_.put("sellerRef", sellerRef);
            // The key must match {sortValue} in the URL template; if the names differ, the
            // template cannot be expanded and the call fails.
            urlVariables_.put("sortValue", sortExpression);
            urlVariables_.put("pageSize", pageSize);
            urlVariables_.put("pageNum", pageNum);
            String url_ = rootUrl.concat("/galleries/{sellerRef}/items/unsold?page={pageNum}&size={pageSize}&sort={sortValue}");
            ResponseEntity<BuyNowLotData> responseEntity_ = restTemplate.exchange(url_, HttpMethod.GET, requestEntity_, BuyNowLotData.class, urlVariables_);
            BuyNowLotData result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }

    /**
     * Uses the same query shape as the all-items call, but on the sold path.
     */
    public BuyNowLotData getSoldBuyNowItems(String sellerRef, int pageNum, int pageSize) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(headers_);
            Map<String, Object> urlVariables_ = new HashMap<String, Object>();
            urlVariables_.put("sellerRef", sellerRef);
            urlVariables_.put("pageSize", pageSize);
            urlVariables_.put("pageNum", pageNum);
            String url_ = rootUrl.concat("/galleries/{sellerRef}/items/sold?page={pageNum}&size={pageSize}");
            ResponseEntity<BuyNowLotData> responseEntity_ = restTemplate.exchange(url_, HttpMethod.GET, requestEntity_, BuyNowLotData.class, urlVariables_);
            BuyNowLotData result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }

    /**
     * lotRef fills buyNowLotRef, so sellerRef "S1" and lotRef "L9" request /galleries/S1/items/L9.
     */
    public BuyNowLot getBuyNowLotDetail(String sellerRef, String lotRef) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(headers_);
            Map<String, Object> urlVariables_ = new HashMap<String, Object>();
            urlVariables_.put("sellerRef", sellerRef);
            urlVariables_.put("buyNowLotRef", lotRef);
            String url_ = rootUrl.concat("/galleries/{sellerRef}/items/{buyNowLotRef}");
            ResponseEntity<BuyNowLot> responseEntity_ = restTemplate.exchange(url_, HttpMethod.GET, requestEntity_, BuyNowLot.class, urlVariables_);
            BuyNowLot result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }

    /**
     * Asks for the categories of the seller's unsold lots and returns them as a list, or null
     * under the error-handler rule.
     */
    public List<GallerySearchCategory> getPossibleSearchCategories(String sellerRef) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(headers_);
            Map<String, Object> urlVariables_ = new HashMap<String, Object>();
            urlVariables_.put("sellerRef", sellerRef);
            String url_ = rootUrl.concat("/galleries/{sellerRef}/items/unsold/categories");
            // The response class is List_GallerySearchCategory, whose body is assigned as a
            // List<GallerySearchCategory>. A class literal cannot carry a list's element type, so
            // a plain List.class would give Gson no element type to build.
            ResponseEntity<List_GallerySearchCategory> responseEntity_ = restTemplate.exchange(url_, HttpMethod.GET, requestEntity_, List_GallerySearchCategory.class, urlVariables_);
            List<GallerySearchCategory> result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            // Same rule as every other call: rethrow when no handler is set, otherwise report to
            // the handler and return null.
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }
}
