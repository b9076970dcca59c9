/*
 * Declares the account calls the app makes: sign-in by password, Google or Apple, logout, password
 * reset, account deletion, lot watching and a few other calls. Extending the three support
 * interfaces gives an implementation the same root URL, RestTemplate and error-handler setters
 * that LotsClient_ shows.
 */
package com.telveza.invaluable.api.client;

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

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface MemberClient
    extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling
{

    /**
     * All three sign-in variants return the same LoginResponse, so callers can handle the result
     * the same way whichever method was used.
     */
    public abstract LoginResponse appleSignIn(AppleLoginRequest appleLoginRequest);

    public abstract DeleteAccountResponse deleteAccount();

    public abstract IxrerexResponse getSDKToken();

    public abstract LoginResponse googleSignIn(GoogleLoginRequest googleLoginRequest);

    public abstract LoginResponse login(LoginRequest loginRequest);

    /**
     * Methods typed as a raw ResponseEntity hand back the whole HTTP response, so callers read the
     * status or headers themselves instead of a decoded body.
     */
    public abstract org.springframework.http.ResponseEntity logout();

    public abstract org.springframework.http.ResponseEntity registerCatalogPush(String catalogRef);

    public abstract org.springframework.http.ResponseEntity resetPasswordWithToken(ResetPasswordWithTokenRequest resetPasswordWithTokenRequest);

    public abstract org.springframework.http.ResponseEntity siftCheck();

    public abstract ForgotPasswordResponse submitForgotPassword(ForgotPasswordRequest forgotPasswordRequest);

    public abstract org.springframework.http.ResponseEntity submitResetPassword(ResetPasswordRequest resetPasswordRequest);

    public abstract org.springframework.http.ResponseEntity trackUserType(String userType);

    /**
     * Boolean rather than boolean, so the result may be null; callers that unbox it should check
     * first.
     */
    public abstract Boolean unWatchLot(String ProfileId);

    public abstract Boolean watchLot(String ProfileId);

}
