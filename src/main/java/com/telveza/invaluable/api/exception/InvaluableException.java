package com.telveza.invaluable.api.exception;

import android.content.Context;

import com.google.gson.Gson;
import com.telveza.invaluable.api.model.response.error.ErrorResponse;
import com.telveza.invaluable.util.ConnectionUtils;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;

/**
 * This class represents <CODE>Exception</CODE> thrown when connecting with Invaluable API, for example: <BR/>
 * <UL>
 * <LI>{@link InvaluableException.Reason#NO_INTERNET}</LI>
 * <LI>{@link InvaluableException.Reason#API}</LI>
 * <LI>{@link InvaluableException.Reason#UNAUTHORIZED_401}</LI>
 * <LI>{@link InvaluableException.Reason#PAYMENT_REQUIRED}</LI>
 * <LI>{@link InvaluableException.Reason#BAD_JSON}</LI>
 * </UL>
 * <p/>
 *
 */
public class InvaluableException
        extends NestedRuntimeException
{
    /**
     * Keeps the original throwable, which getErrorMessage reads to extract the response body.
     */
    public Throwable e;

    /**
     * Reason types of <CODE>InvaluableException</CODE>, that allows to determine possible exception cause
     */
    public enum Reason {
        NO_INTERNET,
        API,
        UNAUTHORIZED_401,
        BAD_REQUEST,
        BAD_JSON,
        PAYMENT_REQUIRED,
        FORBIDDEN,
        NOT_FOUND,
        METHOD_NOT_ALLOWED,
        NOT_ACCEPTABLE,
        REQUEST_TIMEOUT,
        UNSUPPORTED_MEDIA_TYPE,
        UNPROCESSABLE_ENTITY,
        INTERNAL_SERVER_ERROR,
        BAD_GATEWAY,
        SERVICE_UNAVAILABLE
    }

    private Reason reason;

    /**
     * Uses the given reason as is, with no connectivity or type check; a null reason is reported
     * as API by getReason.
     */
    public InvaluableException(Reason reason, Throwable throwable) {
        super(throwable.getMessage(), throwable);
        this.e = throwable;
        this.reason = reason;
    }

    /**
     * Creates new instance with <CODE>InvaluableException.Reason</CODE> specified according to parameter configuration:
     * <UL>
     * <LI>if device has no internet connection, <CODE>InvaluableException.Reason.NO_INTERNET</CODE> will be used</LI>
     * <LI>if  throwable is <CODE>HttpClientErrorException</CODE> or <CODE>HttpServerErrorException</CODE>, the reason matching its status code will be used,
     * e.g. <CODE>InvaluableException.Reason.FORBIDDEN</CODE> for 403</LI>
     * <LI>if  throwable is <CODE>HttpMessageNotReadableException</CODE>,
     * <CODE>InvaluableException.Reason.BAD_JSON</CODE> will be used</LI>
     * <LI>in all other situations, <CODE>InvaluableException.Reason.API</CODE> will be used</LI>
     * </UL>
     *
     * @param context   any context (used to check for internet connection)
     * @param throwable any <CODE>Throwable</CODE> (used to get exception message and to decide about <CODE>InvaluableException.Reason</CODE>)
     */
    public InvaluableException(Context context, Throwable throwable) {
        // throwable must not be null, because its message is read before anything else.
        super(throwable.getMessage(), throwable);
        this.e = throwable;
        // The connectivity check comes first, so an HTTP error received while offline is still
        // reported as NO_INTERNET. A null context skips the check.
        if (context != null && !ConnectionUtils.hasInternet(context)) {
            this.reason = Reason.NO_INTERNET;
        } else if (throwable instanceof HttpClientErrorException || throwable instanceof HttpServerErrorException) {
            switch (((HttpStatusCodeException) throwable).getStatusCode()) {
                case UNAUTHORIZED: {
                    reason = Reason.UNAUTHORIZED_401;
                    break;
                }
                case BAD_REQUEST: {
                    reason = Reason.BAD_REQUEST;
                    break;
                }
                case PAYMENT_REQUIRED: {
                    reason = Reason.PAYMENT_REQUIRED;
                    break;
                }
                case FORBIDDEN: {
                    reason = Reason.FORBIDDEN;
                    break;
                }
                case NOT_FOUND: {
                    reason = Reason.NOT_FOUND;
                    break;
                }
                case METHOD_NOT_ALLOWED: {
                    reason = Reason.METHOD_NOT_ALLOWED;
                    break;
                }
                case NOT_ACCEPTABLE: {
                    reason = Reason.NOT_ACCEPTABLE;
                    break;
                }
                case REQUEST_TIMEOUT: {
                    reason = Reason.REQUEST_TIMEOUT;
                    break;
                }
                case UNSUPPORTED_MEDIA_TYPE: {
                    reason = Reason.UNSUPPORTED_MEDIA_TYPE;
                    break;
                }
                case UNPROCESSABLE_ENTITY: {
                    reason = Reason.UNPROCESSABLE_ENTITY;
                    break;
                }
                case INTERNAL_SERVER_ERROR: {
                    reason = Reason.INTERNAL_SERVER_ERROR;
                    break;
                }
                case BAD_GATEWAY: {
                    reason = Reason.BAD_GATEWAY;
                    break;
                }
                case SERVICE_UNAVAILABLE: {
                    reason = Reason.SERVICE_UNAVAILABLE;
                    break;
                }
                // Status codes without a case here, for example 409, fall back to API.
                default: {
                    reason = Reason.API;
                    break;
                }
            }
        } else if (throwable instanceof HttpMessageNotReadableException) {
            reason = Reason.BAD_JSON;
        } else if(throwable instanceof ResourceAccessException &&
                (throwable.getMessage().contains("Unable to resolve host") || throwable.getMessage().contains("Failed to connect"))){
            // Only transport failures whose message mentions a host lookup or connect failure
            // count as no connection. Other ResourceAccessExceptions fall through to API.
            reason = Reason.NO_INTERNET;
        } else {
            reason = Reason.API;
        }
    }

    /**
     * Reads the errorMessage field from the JSON error body of an HTTP client or server error. An
     * empty or unparseable body, or any exception during parsing, leaves the result as an empty
     * string.
     */
    public String getErrorMessage() {
        String errorMessage = "";

        if(e != null) {
            String body = "";
            try {
                if(e instanceof HttpClientErrorException){
                    body = ((HttpClientErrorException)e).getResponseBodyAsString();
                }
                else if(e instanceof HttpServerErrorException) {
                    body = ((HttpServerErrorException)e).getResponseBodyAsString();
                }
                // For any other exception type the body stays empty, so parsing ends in the catch
                // and the message stays empty.
                errorMessage = new Gson().fromJson(body, ErrorResponse.class).getErrorMessage();
            } catch(Exception ignored) {
            }
        }

        return errorMessage;
    }

    /**
     * @return <CODE>InvaluableException.Reason</CODE> for this exception.
     */
    public Reason getReason() {
        // Only the first constructor can leave reason null. API is returned in that case.
        if (reason != null) {
            return reason;
        }
        return Reason.API;
    }
}
