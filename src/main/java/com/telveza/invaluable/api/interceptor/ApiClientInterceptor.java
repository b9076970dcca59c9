/*
 * Adds client and authentication headers to each outgoing REST request and saves values that come
 * back in the response. Before execution, intercept attaches the API key, the stored country, the
 * member id and any stored tokens from prefs. After execution it upper-cases the response header
 * names and stores any country value. It saves new tokens only when the path matches a login,
 * account creation, SSO or email-only upgrade endpoint. Saved tokens are sent on later requests,
 * so prefs is the state shared across calls.
 */
package com.telveza.invaluable.api.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.util.ApiUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class ApiClientInterceptor
    implements ClientHttpRequestInterceptor{

	private static final String LOG_TAG = "INV_API_LOG";

	private final boolean LOG_COMPLETE_API = true;

	private final boolean LOG_REQUEST_ONLY = true;

    public static final String INVALUABLE_API_KEY_HEADER = "x-invaluable-api-key";
    public static final String INVALUABLE_API_KEY_HEADER_VALUE = "YOUR_API_KEY";
    public static final String USER_AGENT = "User-Agent";

    private static final String X_AUTH_TOKEN = "x-auth-token";
    private static final String AUTH_TOKEN = "Authorization";
    private static final String OAS_TOKEN_PROD = "OASTOKEN-PROD";
    private static final String OAS_TOKEN_STAGE = "OASTOKEN-STAGE";
    /**
     * Read from responses in this hyphenated form, while requests send the underscored form below.
     */
    private static final String CF_IP_COUNTRY = "cf-ipcountry";
    private static final String CF_IP_COUNTRY_UNDERSCORED = "cf_ipcountry";
    private String MEMBER_ID = "member-id";
    protected String userAgent = "";

    /**
     * Holds the values read at the start of intercept and written after the response; it is null
     * until ApiClientInterceptor_.init_ assigns it.
     */
    protected InvaluablePreferences_ prefs;

    protected Context context;

	@Override
	public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution)
			throws IOException {

        // Picks the token header name from the environment: PROD gives OASTOKEN-PROD and any other
        // type gives OASTOKEN-STAGE. The same name is used to read the token back from the
        // response.
        final String oasTokenHeader = Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ? OAS_TOKEN_PROD : OAS_TOKEN_STAGE;

        request.getHeaders().add(INVALUABLE_API_KEY_HEADER, INVALUABLE_API_KEY_HEADER_VALUE);
        // Always sent, as an empty string when no country has been stored yet.
        request.getHeaders().add(CF_IP_COUNTRY_UNDERSCORED, prefs.ipCountry().getOr(""));
        // Member id and token headers are added only when a value is stored, so a request with
        // nothing stored carries none of them.
        if (prefs.memberId().exists()) {
            request.getHeaders().add(MEMBER_ID, String.valueOf(prefs.memberId().get()));
        }
        if(prefs.oasToken().exists()){
            request.getHeaders().add(oasTokenHeader, prefs.oasToken().get());
        }
        if(prefs.authToken().exists()){
          request.getHeaders().add(AUTH_TOKEN, prefs.authToken().get());
        }
        if(prefs.xAuthToken().exists()){
            request.getHeaders().add(X_AUTH_TOKEN, prefs.xAuthToken().get());
        }
        // The previous user agent is passed back in, and the result is kept in the field for the
        // next request.
        this.userAgent = ApiUtils.getUserAgent(context, userAgent);
        request.getHeaders().add(USER_AGENT, userAgent);

        long timeBeforeExecutionStamp = System.currentTimeMillis();

		ClientHttpResponse response = execution.execute(request, body);

		long timeAfterExecutionMs = System.currentTimeMillis();

        // Tokens from the response are only stored for authentication calls
        final boolean isAuthAPICall = isLoginApiCall(request) ||
                isCreateAccountApiCall(request) || isSSOCall(request) || isEmailOnlyAccountUpgradeCall(request);
        // Names are upper-cased so lookups ignore case. For example, a response header
        // authorization becomes AUTHORIZATION and matches AUTH_TOKEN.toUpperCase().
        Map<String, String> responseHeaders = getResponseHeadersWithUpperCaseKeys(response.getHeaders());

        String ipCountryHeaderValue = responseHeaders.get(CF_IP_COUNTRY.toUpperCase());
        // An empty or missing country leaves the stored value unchanged; any response, not only an
        // auth call, can update it.
        if(!TextUtils.isEmpty(ipCountryHeaderValue)) {
            prefs.ipCountry().put(ipCountryHeaderValue);
        }

        String authTokenHeaderValue = responseHeaders.get(AUTH_TOKEN.toUpperCase());
        if(!TextUtils.isEmpty(authTokenHeaderValue) && isAuthAPICall) {
            prefs.authToken().put(authTokenHeaderValue);
        }

        String oasTokenHeaderValue = responseHeaders.get(oasTokenHeader.toUpperCase());
        if(!TextUtils.isEmpty(oasTokenHeaderValue)) {
          // The live participation token is refreshed on every response that carries the header,
          // while the main OAS token changes only on auth calls. For example, a non-auth response
          // with the header updates only oasTokenForLiveParticipation.
          if(isAuthAPICall) {
            prefs.oasToken().put(oasTokenHeaderValue);
          }
          prefs.oasTokenForLiveParticipation().put(oasTokenHeaderValue);
        }

        String xAuthTokenHeaderValue = responseHeaders.get(X_AUTH_TOKEN.toUpperCase());
        if(!TextUtils.isEmpty(xAuthTokenHeaderValue) && isAuthAPICall) {
            prefs.xAuthToken().put(xAuthTokenHeaderValue);
        }

		return response;
	}

    /**
     * Keeps only the first value of each header. When two names differ only in case, one entry
     * overwrites the other.
     */
    private Map<String, String> getResponseHeadersWithUpperCaseKeys(HttpHeaders headers) {
        Map<String, String> helper = new HashMap<>();

        Set<String> headerKeys = headers.keySet();
        for (String key : headerKeys) {
            helper.put(key.toUpperCase(), headers.getFirst(key));
        }

        return helper;
    }
    /**
     * Each endpoint check returns false for a null request, URI or path, and matches any path
     * containing the fragment; the query string is not part of the path.
     */
    private boolean isLoginApiCall(HttpRequest request) {
        if (request == null || request.getURI() == null || request.getURI().getPath() == null)
            return false;

        return request.getURI().getPath().contains("/app/v2/member/login");
    }
    private boolean isCreateAccountApiCall(HttpRequest request) {
        if (request == null || request.getURI() == null || request.getURI().getPath() == null)
            return false;

        return request.getURI().getPath().contains("/app/v2/user/submitCreateAccount");
    }

    private boolean isSSOCall(HttpRequest request) {
        if (request == null || request.getURI() == null || request.getURI().getPath() == null)
            return false;

        return request.getURI().getPath().contains("/app/sso/googleSignIn") ||
                request.getURI().getPath().contains("/app/sso/mobileAppleSignIn");
    }

    private boolean isEmailOnlyAccountUpgradeCall(HttpRequest request) {
        if (request == null || request.getURI() == null || request.getURI().getPath() == null)
            return false;

        return request.getURI().getPath().contains("/user/submitEditEmailOnlyAccount");
    }

    private List<String> streamToStrings(InputStream stream) throws IOException {
        final int bufferSize = 4000;
        byte[] bytes = new byte[bufferSize];
        List<String> buffers = new ArrayList<>();
        int n;
        while ((n = stream.read(bytes)) != -1) {
            buffers.add(new String(bytes, 0, n));
        }
        return buffers;
    }
}
