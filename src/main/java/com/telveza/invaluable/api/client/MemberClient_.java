/*
 * Sends member account requests over HTTP: email login and the Google and Apple sign-ins, password
 * reset and recovery, logout, the account-deletion email trigger, lot watching, catalog push
 * registration and user-type tracking. The constructor builds one RestTemplate, and every method
 * appends a fixed path to rootUrl and calls exchange on that template with an Accept header of
 * application/json. Failures arrive as NestedRuntimeException. Each method passes them to
 * restErrorHandler and returns null when a handler is set, and rethrows them otherwise. Call
 * setRootUrl before any request, since the root starts empty and the paths would otherwise stay
 * relative.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.commonmodel.ForgotPasswordResponse;
import com.telveza.invaluable.api.model.request.AppleLoginRequest;
import com.telveza.invaluable.api.model.request.ForgotPasswordRequest;
import com.telveza.invaluable.api.model.request.GoogleLoginRequest;
import com.telveza.invaluable.api.model.request.LoginRequest;
import com.telveza.invaluable.api.model.request.ResetPasswordRequest;
import com.telveza.invaluable.api.model.request.ResetPasswordWithTokenRequest;
import com.telveza.invaluable.api.model.response.IxrerexResponse;
import com.telveza.invaluable.api.model.response.login.DeleteAccountResponse;
import com.telveza.invaluable.api.model.response.login.LoginResponse;

import java.util.ArrayList;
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

public final class MemberClient_ implements MemberClient {
  /**
   * Shared by every request method. A template passed to setRestTemplate replaces this one
   * together with the converter, interceptor and request factory the constructor installed on it.
   */
  private RestTemplate restTemplate;

  /**
   * Prefix joined with concat to each endpoint path. A null value makes every request throw
   * NullPointerException, which the catch clauses below do not intercept.
   */
  private String rootUrl;

  /**
   * Optional. When null, Spring client exceptions reach the caller; when set, it receives them and
   * the failing method returns null instead.
   */
  private RestErrorHandler restErrorHandler;

  public MemberClient_(Context context) {
    restTemplate = new RestTemplate();
    rootUrl = "";
    // Clearing the default converters leaves Gson as the only one, so request objects are written
    // and response bodies read as JSON through Gson.
    restTemplate.getMessageConverters().clear();
    restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
    // A fresh list is installed before adding, so the template ends up with exactly one
    // interceptor, the one obtained from the context, and every request passes through it.
    restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
    restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
    // Every exchange call below opens its connection through this factory.
    restTemplate.setRequestFactory(new InvaluableRequestFactory());
  }

  @Override
  public RestTemplate getRestTemplate() {
    return restTemplate;
  }

  @Override
  public void setRestTemplate(RestTemplate restTemplate) {
    this.restTemplate = restTemplate;
  }

  @Override
  public String getRootUrl() {
    return rootUrl;
  }

  @Override
  public void setRootUrl(String rootUrl) {
    this.rootUrl = rootUrl;
  }

  @Override
  public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
    this.restErrorHandler = restErrorHandler;
  }

  @Override
  public IxrerexResponse getSDKToken() {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      // Each method builds its own headers. Only Accept is set anywhere in this class.
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(headers_);
      // For a root B the URL is B followed by /app/ixrerex/sdkToken. With the empty default root
      // the path stays relative.
      ResponseEntity<IxrerexResponse> responseEntity_ = restTemplate.exchange(rootUrl.concat("/app/ixrerex/sdkToken"), HttpMethod.GET, requestEntity, IxrerexResponse.class);
      return responseEntity_.getBody();
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    // Reached only after the handler consumed an exception, so callers must treat null as a failed
    // request.
    return null;
  }

  @Override
  public DeleteAccountResponse deleteAccount() {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(headers_);
      ResponseEntity<DeleteAccountResponse> responseEntity_ = restTemplate.exchange(rootUrl.concat("/app/triggerAppDeleteEmail"), HttpMethod.GET, requestEntity, DeleteAccountResponse.class);
      return responseEntity_.getBody();
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public Boolean watchLot(String lotRef) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(headers_);
      // RestTemplate's URI template expansion fills {lotRef} from this map and encodes characters
      // not allowed in a path. For lotRef ABC12 the path becomes /api/members/watchLot/ABC12.
      Map<String, String> urlVariables_ = new HashMap<String, String>();
      urlVariables_.put("lotRef", lotRef);
      ResponseEntity<Boolean> responseEntity_ = restTemplate.exchange(rootUrl.concat("/api/members/watchLot/{lotRef}"), HttpMethod.GET, requestEntity, Boolean.class, urlVariables_);
      // The JSON reply is read as a Boolean. An empty reply also gives null, which callers cannot
      // tell apart from a handled failure.
      return responseEntity_.getBody();
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public Boolean unWatchLot(String lotRef) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(headers_);
      Map<String, String> urlVariables_ = new HashMap<String, String>();
      urlVariables_.put("lotRef", lotRef);
      ResponseEntity<Boolean> responseEntity_ = restTemplate.exchange(rootUrl.concat("/api/members/unwatchLot/{lotRef}"), HttpMethod.GET, requestEntity, Boolean.class, urlVariables_);
      return responseEntity_.getBody();
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public ResponseEntity siftCheck() {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(headers_);
      return restTemplate.exchange(rootUrl.concat("/app/member/siftCheck"), HttpMethod.GET, requestEntity, ResponseEntity.class);
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public LoginResponse login(LoginRequest request) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      // The LoginRequest becomes the JSON body through the Gson converter. The reply is mapped to
      // LoginResponse.
      HttpEntity<?> requestEntity = new HttpEntity<Object>(request, headers_);
      ResponseEntity<LoginResponse> responseEntity_ = restTemplate.exchange(rootUrl.concat("/app/v2/member/login"), HttpMethod.POST, requestEntity, LoginResponse.class);
      return responseEntity_.getBody();
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public ResponseEntity registerCatalogPush(String catalogRef) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      // An empty map serves as the POST body, so the request carries no fields. The catalog
      // reference travels only in the path.
      MultiValueMap<String, Object> multipartRequest_ = new LinkedMultiValueMap<String, Object>();
      HttpEntity<?> requestEntity = new HttpEntity<Object>(multipartRequest_, headers_);
      Map<String, String> urlVariables_ = new HashMap<String, String>();
      urlVariables_.put("catalogRef", catalogRef);
      // For catalogRef C100 the path expands to /app/v2/setMobilePush/catalog/C100.
      return restTemplate.exchange(rootUrl.concat("/app/v2/setMobilePush/catalog/{catalogRef}"), HttpMethod.POST, requestEntity, ResponseEntity.class, urlVariables_);
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public ResponseEntity trackUserType(String userType) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      MultiValueMap<String, Object> multipartRequest_ = new LinkedMultiValueMap<String, Object>();
      HttpEntity<?> requestEntity = new HttpEntity<Object>(multipartRequest_, headers_);
      Map<String, String> urlVariables_ = new HashMap<String, String>();
      urlVariables_.put("userType", userType);
      // The placeholder sits in the query string, so userType is expanded and encoded there. The
      // value buyer yields the query ?userType=buyer.
      return restTemplate.exchange(rootUrl.concat("/app/v2/user/salesforceUserType?userType={userType}"), HttpMethod.POST, requestEntity, ResponseEntity.class, urlVariables_);
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public LoginResponse googleSignIn(GoogleLoginRequest request) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(request, headers_);
      ResponseEntity<LoginResponse> responseEntity_ = restTemplate.exchange(rootUrl.concat("/app/sso/googleSignIn"), HttpMethod.POST, requestEntity, LoginResponse.class);
      return responseEntity_.getBody();
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public LoginResponse appleSignIn(AppleLoginRequest request) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(request, headers_);
      ResponseEntity<LoginResponse> responseEntity_ = restTemplate.exchange(rootUrl.concat("/app/sso/mobileAppleSignIn"), HttpMethod.POST, requestEntity, LoginResponse.class);
      return responseEntity_.getBody();
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public ResponseEntity submitResetPassword(ResetPasswordRequest request) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(request, headers_);
      return restTemplate.exchange(rootUrl.concat("/app/v2/member/submitResetPassword"), HttpMethod.POST, requestEntity, ResponseEntity.class);
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public ResponseEntity resetPasswordWithToken(ResetPasswordWithTokenRequest request) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(request, headers_);
      return restTemplate.exchange(rootUrl.concat("/app/v2/member/resetPassword"), HttpMethod.POST, requestEntity, ResponseEntity.class);
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public ForgotPasswordResponse submitForgotPassword(ForgotPasswordRequest request) {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      HttpEntity<?> requestEntity = new HttpEntity<Object>(request, headers_);
      ResponseEntity<ForgotPasswordResponse> responseEntity_ = restTemplate.exchange(rootUrl.concat("/app/v2/member/forgotPassword"), HttpMethod.POST, requestEntity, ForgotPasswordResponse.class);
      return responseEntity_.getBody();
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

  @Override
  public ResponseEntity logout() {
    try {
      HttpHeaders headers_ = new HttpHeaders();
      List<MediaType> acceptedMediaTypes_ = new ArrayList<MediaType>();
      acceptedMediaTypes_.add(MediaType.parseMediaType("application/json"));
      headers_.setAccept(acceptedMediaTypes_);
      MultiValueMap<String, Object> multipartRequest_ = new LinkedMultiValueMap<String, Object>();
      HttpEntity<?> requestEntity = new HttpEntity<Object>(multipartRequest_, headers_);
      return restTemplate.exchange(rootUrl.concat("/app/member/logout"), HttpMethod.POST, requestEntity, ResponseEntity.class);
    } catch (NestedRuntimeException e) {
      if (restErrorHandler!= null) {
        restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
}
