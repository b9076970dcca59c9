/*
 * Calls the member messaging HTTP endpoints through one Spring RestTemplate. Four GET methods page
 * through the inbox, sent, archive and trash folders, and the POST methods mark, archive, restore,
 * delete, reply to and send messages. Every method follows the same steps: build headers asking
 * for JSON, wrap any request object in an HttpEntity, prefix the path with rootUrl, call exchange,
 * and route any NestedRuntimeException to the optional RestErrorHandler. The constructor fixes the
 * converter, interceptor and request factory, so rootUrl and the error handler are what a caller
 * normally sets before making calls.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.response.messages.MessagesRequest;
import com.telveza.invaluable.api.model.response.messages.MessagesResponse;
import com.telveza.invaluable.api.model.response.messages.ReplyMessageRequest;
import com.telveza.invaluable.api.model.response.messages.SendMessageRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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
import org.springframework.web.client.RestTemplate;

public final class MessagesClient_
    implements MessagesClient
{

    /**
     * Holds the Gson-only converter, the ApiClientInterceptor_ instance and the
     * InvaluableRequestFactory set in the constructor. Every request in this class goes through
     * it, so replacing it via setRestTemplate drops that set-up unless the new template repeats
     * it.
     */
    private RestTemplate restTemplate;
    /**
     * Prefix joined by plain string concatenation in front of each path such as
     * "/app/v2/member/messages/inbox". It starts empty, so until setRootUrl is called the exchange
     * URL is only the path. A root ending in a slash yields a double slash.
     */
    private String rootUrl;
    /**
     * Stays null until setRestErrorHandler is called. While it is null, each method rethrows
     * caught NestedRuntimeExceptions; once it is set, it receives them and the method returns null
     * instead.
     */
    private RestErrorHandler restErrorHandler;

    /**
     * The context is used only to obtain the ApiClientInterceptor_ instance.
     */
    public MessagesClient_(Context context) {
        restTemplate = new RestTemplate();
        rootUrl = "";
        // Clearing first removes the template's default converters, leaving
        // GsonHttpMessageConverter as the sole converter for both request bodies and responses, so
        // only JSON is read or written.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // A fresh list is installed before adding, so the interceptor from ApiClientInterceptor_
        // is the only one and runs on every request this template sends.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
        // Request creation is handed to InvaluableRequestFactory instead of the template's default
        // factory.
        restTemplate.setRequestFactory(new InvaluableRequestFactory());
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * Replaces the template wholesale; the converter, interceptor and factory configured in the
     * constructor apply only to the template the constructor built.
     */
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    /**
     * A null root makes every later call fail with a NullPointerException from concat. That
     * exception is not a NestedRuntimeException, so it bypasses the error handler.
     */
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    /**
     * Passing null restores the rethrowing behaviour.
     */
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Get Inbox Messages
     * 
     */
    public MessagesResponse getInboxMessages(int pageNum, int pageSize) {
        try {
            // Only the Accept header is set. The GET carries no body, so the entity wraps the
            // headers alone.
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<Object>(headers);
            // Placeholders are expanded by name, not position, so map order does not matter.
            // pageSize fills the displayNum query parameter: pageNum 2 and pageSize 20 give
            // "/app/v2/member/messages/inbox?pageNum=2&displayNum=20".
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("pageSize", pageSize);
            urlVariables.put("pageNum", pageNum);
            ResponseEntity<MessagesResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/inbox?pageNum={pageNum}&displayNum={pageSize}"), HttpMethod.GET, requestEntity, MessagesResponse.class, urlVariables);
            // The body is whatever Gson produced from the JSON response, and it is null when the
            // response has no body.
            MessagesResponse result = responseEntity.getBody();
            return result;
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                // With a handler present the failure is reported and null is returned, so callers
                // must treat a null result as a failed call.
                return null;
            } else {
                // Rethrown unchanged when no handler is registered.
                throw e;
            }
        }
    }

    /**
     * Get Sent Messages
     * 
     */
    public MessagesResponse getSentMessages(int pageNum, int pageSize) {
        // Same request building and error path as getInboxMessages; only the folder segment of the
        // path, "sent", differs.
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<Object>(headers);
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("pageSize", pageSize);
            urlVariables.put("pageNum", pageNum);
            ResponseEntity<MessagesResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/sent?pageNum={pageNum}&displayNum={pageSize}"), HttpMethod.GET, requestEntity, MessagesResponse.class, urlVariables);
            MessagesResponse result = responseEntity.getBody();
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
     * Get archived messages
     * 
     */
    public MessagesResponse getArchivedMessages(int pageNum, int pageSize) {
        // Reads the "archive" folder with the same pageNum and displayNum mapping as the inbox
        // call.
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<Object>(headers);
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("pageSize", pageSize);
            urlVariables.put("pageNum", pageNum);
            ResponseEntity<MessagesResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/archive?pageNum={pageNum}&displayNum={pageSize}"), HttpMethod.GET, requestEntity, MessagesResponse.class, urlVariables);
            MessagesResponse result = responseEntity.getBody();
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
     * Get trash messages
     * 
     */
    public MessagesResponse getTrashMessages(int pageNum, int pageSize) {
        // Reads the "trash" folder with the same paging parameters. A null result means the
        // handler has already received the error.
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<Object>(headers);
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("pageSize", pageSize);
            urlVariables.put("pageNum", pageNum);
            ResponseEntity<MessagesResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/trash?pageNum={pageNum}&displayNum={pageSize}"), HttpMethod.GET, requestEntity, MessagesResponse.class, urlVariables);
            MessagesResponse result = responseEntity.getBody();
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
     * Mark Read/Unread
     * 
     * @param messageRequest
     */
    public ResponseEntity markMessagesUnread(MessagesRequest messageRequest) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            // The MessagesRequest is serialized to the JSON body by the Gson converter, the only
            // one registered.
            HttpEntity<MessagesRequest> requestEntity = new HttpEntity<MessagesRequest>(messageRequest, headers);
            // ResponseEntity.class is the requested response type. The method returns the whole
            // outer ResponseEntity, with its status and headers, rather than unwrapping its body.
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/inbox/unread"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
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
     * Mark Read/Unread
     * 
     * @param messageRequest
     */
    public ResponseEntity markMessagesRead(MessagesRequest messageRequest) {
        // Same as markMessagesUnread except for the "/inbox/read" path.
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<MessagesRequest> requestEntity = new HttpEntity<MessagesRequest>(messageRequest, headers);
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/inbox/read"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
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
     * Archive Message
     * 
     * @param messageRequest
     */
    public ResponseEntity archiveMessages(MessagesRequest messageRequest) {
        // Posts the message selection to "/inbox/archive"; moveArchiveToInbox posts to
        // "/archive/origin" to bring messages back.
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<MessagesRequest> requestEntity = new HttpEntity<MessagesRequest>(messageRequest, headers);
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/inbox/archive"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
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
     * Unarchive Archive Message
     * 
     * @param messageRequest
     */
    public ResponseEntity moveArchiveToInbox(MessagesRequest messageRequest) {
        // Restores archived messages through the archive folder's "origin" path, building the
        // request the same way as the other POST methods.
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<MessagesRequest> requestEntity = new HttpEntity<MessagesRequest>(messageRequest, headers);
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/archive/origin"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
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
     * Undelete Deleted Message
     * 
     * @param messageRequest
     */
    public ResponseEntity moveTrashToInbox(MessagesRequest messageRequest) {
        // Same as moveArchiveToInbox but against the trash folder's "origin" path.
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<MessagesRequest> requestEntity = new HttpEntity<MessagesRequest>(messageRequest, headers);
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/trash/origin"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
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
     * Delete Inbox Message
     * 
     * @param messageRequest
     */
    public ResponseEntity deleteMessagesInbox(MessagesRequest messageRequest) {
        // Each folder has its own delete path; this one posts the selection to "/inbox/delete".
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<MessagesRequest> requestEntity = new HttpEntity<MessagesRequest>(messageRequest, headers);
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/inbox/delete"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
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
     * Delete Archive Message
     * 
     * @param messageRequest
     */
    public ResponseEntity deleteMessagesArchive(MessagesRequest messageRequest) {
        // Posts to the archive folder's delete path, with the same body and result handling as
        // deleteMessagesInbox.
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<MessagesRequest> requestEntity = new HttpEntity<MessagesRequest>(messageRequest, headers);
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/archive/delete"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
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
     * Delete Sent Message
     * 
     * @param messageRequest
     */
    public ResponseEntity deleteMessagesSent(MessagesRequest messageRequest) {
        // Sent-folder counterpart of the other delete methods, posting to "/sent/delete".
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<MessagesRequest> requestEntity = new HttpEntity<MessagesRequest>(messageRequest, headers);
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/sent/delete"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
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
     * Delete Trash Message
     * 
     * @param messageRequest
     */
    public ResponseEntity deleteMessagesTrash(MessagesRequest messageRequest) {
        // Trash-folder counterpart of the other delete methods, posting to "/trash/delete".
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<MessagesRequest> requestEntity = new HttpEntity<MessagesRequest>(messageRequest, headers);
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/member/messages/trash/delete"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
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
     * Reply
     * 
     * @param messageId
     * @param composedMessage
     */
    public ResponseEntity reply(Long messageId, ReplyMessageRequest composedMessage) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            // The ReplyMessageRequest becomes the JSON body.
            HttpEntity<ReplyMessageRequest> requestEntity = new HttpEntity<ReplyMessageRequest>(composedMessage, headers);
            // The id goes in the path, not the body: messageId 15 expands the URL to
            // "/app/member/messages/inbox/reply/15". This path lacks the "/v2" segment the other
            // message paths use.
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("messageID", messageId);
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/member/messages/inbox/reply/{messageID}"), HttpMethod.POST, requestEntity, ResponseEntity.class, urlVariables);
            return responseEntity;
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
     * Message Seller
     * 
     * @param composedMessage
     */
    public ResponseEntity messageSeller(SendMessageRequest composedMessage) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.valueOf("application/json")));
            HttpEntity<SendMessageRequest> requestEntity = new HttpEntity<SendMessageRequest>(composedMessage, headers);
            // Posts to "/app/requestForInfo", outside the "/member/messages" paths, with the
            // SendMessageRequest as the JSON body.
            ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/app/requestForInfo"), HttpMethod.POST, requestEntity, ResponseEntity.class);
            return responseEntity;
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                // As in the other methods, a handled failure yields null rather than a
                // ResponseEntity.
                return null;
            } else {
                throw e;
            }
        }
    }

}
