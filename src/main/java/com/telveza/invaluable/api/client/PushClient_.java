/*
 * Calls the push notification HTTP endpoints under "/push" with one RestTemplate. It pages through
 * notification history, reads unread and total counts, marks notifications read, triggers an
 * outbid notification for a lot, and deletes selected or all history items. The template is
 * configured as in MessagesClient_, with a Gson-only converter, the ApiClientInterceptor_ instance
 * and InvaluableRequestFactory, and the class follows the same rootUrl and optional
 * RestErrorHandler pattern. Methods that return values give null when a handled error occurs; void
 * methods then return normally.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.client.java.util.List_NotificationHistory;
import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.request.NotificationIdsRequest;
import com.telveza.invaluable.api.model.response.push.NotificationHistory;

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
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class PushClient_
    implements PushClient
{

    private RestTemplate restTemplate;
    private String rootUrl;
    /**
     * When set, caught NestedRuntimeExceptions go here and are not rethrown. For the void methods
     * this means a failed call returns just like a successful one.
     */
    private RestErrorHandler restErrorHandler;

    public PushClient_(Context context) {
        restTemplate = new RestTemplate();
        rootUrl = "";
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
        restTemplate.setRequestFactory(new InvaluableRequestFactory());
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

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
     * Get Notification History
     * 
     * @param size
     * @param lastNotificationId
     * @return
     *     returns java.util.List<com.telveza.invaluable.api.model.response.push.NotificationHistory>
     */
    public List<NotificationHistory> getNotificationHistory(int size, String lastNotificationId) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<Object>(headers);
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            // lastNotificationId fills the lastNotificationID placeholder and size fills the size
            // placeholder: size 10 and id "abc" give
            // "/push/notificationHistory?size=10&lastNotificationID=abc".
            urlVariables.put("lastNotificationID", lastNotificationId);
            urlVariables.put("size", size);
            // List_NotificationHistory is passed because a Class object cannot carry the element
            // type of a List. The assignment below shows that it is a List<NotificationHistory>.
            ResponseEntity<List_NotificationHistory> responseEntity = restTemplate.exchange(rootUrl.concat("/push/notificationHistory?size={size}&lastNotificationID={lastNotificationID}"), HttpMethod.GET, requestEntity, List_NotificationHistory.class, urlVariables);
            List<NotificationHistory> result = responseEntity.getBody();
            return result;
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Get Unread Notification Count
     * 
     * @return
     *     returns java.lang.Integer
     */
    public Integer getUnreadNotificationsCount() {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<Object>(headers);
            // The body is read as a single JSON number. A handled error returns null, so unboxing
            // the result into an int would throw a NullPointerException.
            ResponseEntity<Integer> responseEntity = restTemplate.exchange(rootUrl.concat("/push/unreadNotificationCount"), HttpMethod.GET, requestEntity, Integer.class);
            Integer result = responseEntity.getBody();
            return result;
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Get Notification Count
     * 
     * @return
     *     returns java.lang.Integer
     */
    public Integer getMyNotificationsCount() {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<Object>(headers);
            // Same as getUnreadNotificationsCount, but reads the total count from
            // "/push/notificationCount".
            ResponseEntity<Integer> responseEntity = restTemplate.exchange(rootUrl.concat("/push/notificationCount"), HttpMethod.GET, requestEntity, Integer.class);
            Integer result = responseEntity.getBody();
            return result;
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Mark Read
     * 
     * @param request
     */
    public void markRead(NotificationIdsRequest request) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<NotificationIdsRequest> requestEntity = new HttpEntity<NotificationIdsRequest>(request, headers);
            // No response type is given and the returned entity is discarded, so success shows
            // only as the absence of an exception.
            restTemplate.exchange(rootUrl.concat("/push/notificationReadStatus"), HttpMethod.POST, requestEntity, null);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Trigger Outbid Notification
     * 
     * @param lotID
     */
    public void triggerOutbidNotification(long lotID) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            // The body is an empty map, and the lot id travels only in the query string: lotID 42
            // posts to "/push/outbid?lotID=42".
            MultiValueMap<String, Object> bodyMap = new LinkedMultiValueMap<String, Object>();
            HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(bodyMap, headers);
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("lotID", lotID);
            restTemplate.exchange(rootUrl.concat("/push/outbid?lotID={lotID}"), HttpMethod.POST, requestEntity, null, urlVariables);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Delete Notification History
     * 
     * @param request
     */
    public void deleteNotifications(NotificationIdsRequest request) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<NotificationIdsRequest> requestEntity = new HttpEntity<NotificationIdsRequest>(request, headers);
            // Uses the same URL and DELETE method as deleteAll; only the NotificationIdsRequest
            // body distinguishes deleting selected items from deleting all of them.
            restTemplate.exchange(rootUrl.concat("/push/notificationHistory"), HttpMethod.DELETE, requestEntity, null);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Delete All Notification History Items
     * 
     */
    public void deleteAll() {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            // No body is sent, which is what separates this call from deleteNotifications on the
            // same path.
            HttpEntity<?> requestEntity = new HttpEntity<Object>(headers);
            restTemplate.exchange(rootUrl.concat("/push/notificationHistory"), HttpMethod.DELETE, requestEntity, null);
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
    }

}
