/*
 * Wraps account and sign-in calls to the server: each method builds a request object from its
 * arguments where needed, calls memberClient or textPlainClient, and rethrows any failure as an
 * InvaluableException built from the context field. The clients and context must be assigned, and
 * setRootUrl called after them, before any request is made. userExists is the one call that reads
 * a plain-text body and parses it with Gson, and logout is the only call whose errors are not
 * wrapped.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.google.gson.Gson;
import com.telveza.invaluable.api.client.MemberClient;
import com.telveza.invaluable.api.client.TextPlainClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.ForgotPasswordResponse;
import com.telveza.invaluable.api.model.request.AppleLoginRequest;
import com.telveza.invaluable.api.model.request.ForgotPasswordRequest;
import com.telveza.invaluable.api.model.request.GoogleLoginRequest;
import com.telveza.invaluable.api.model.request.LoginRequest;
import com.telveza.invaluable.api.model.request.ResetPasswordRequest;
import com.telveza.invaluable.api.model.request.ResetPasswordWithTokenRequest;
import com.telveza.invaluable.api.model.response.IxrerexResponse;
import com.telveza.invaluable.api.model.response.login.DeleteAccountResponse;
import com.telveza.invaluable.api.model.response.login.EmailExistsResponse;
import com.telveza.invaluable.api.model.response.login.LoginResponse;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

public class MemberApiService extends ApiService
{

    protected MemberClient memberClient;
    protected TextPlainClient textPlainClient;

    /**
     * Passed into every InvaluableException this class throws.
     */
    protected Context context;

    /**
     * Points both clients at the root URL, so it must run only after both fields are assigned.
     */
    protected void setRootUrl()
    {
        setRootUrl(memberClient);
        setRootUrl(textPlainClient);
    }

    /**
     * Reapplies the root URL to both clients, just as setRootUrl does, so requests sent afterwards
     * use whatever root URL is current then.
     */
    @Override
    public void resetEnvironment()
    {
        setRootUrl(memberClient);
        setRootUrl(textPlainClient);
    }

    /**
     * Copies the credentials into a LoginRequest and returns the client's response as-is.
     */
    public LoginResponse login(String username, String password) throws Exception
    {
        LoginRequest request = new LoginRequest();
        request.userName= username;
        request.password= password;

        try
        {
            return memberClient.login(request);
        } catch (HttpClientErrorException e)
        {
            throw new InvaluableException(context, e);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public IxrerexResponse getSDKToken() throws Exception
    {
        try
        {
            return memberClient.getSDKToken();
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * The token goes into the request's authIdToken field, and nothing else is set on the request.
     */
    public LoginResponse googleSignIn(String token) throws Exception
    {
        GoogleLoginRequest request = new GoogleLoginRequest();
        request.authIdToken = token;

        try
        {
            return memberClient.googleSignIn(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Returns the raw ResponseEntity, so the caller reads the status itself.
     */
    public ResponseEntity trackUserType(String userType) throws InvaluableException
    {
        try
        {
            return memberClient.trackUserType(userType);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity registerCatalogPush(String catalogRef) throws InvaluableException
    {
        try
        {
            return memberClient.registerCatalogPush(catalogRef);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public DeleteAccountResponse deleteAccount() throws InvaluableException
    {
        try
        {
            return memberClient.deleteAccount();
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Unlike googleSignIn, the caller builds the request, which is forwarded unchanged.
     */
    public LoginResponse appleSignIn(AppleLoginRequest request) throws Exception
    {
        try
        {
            return memberClient.appleSignIn(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Mind the argument order: oldPass is second and newPass third, while the request fields are
     * filled new then old, so a swapped call would send the passwords reversed.
     */
    public ResponseEntity submitResetPassword(String username, String oldPass, String newPass) throws Exception
    {
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.username = username;
        request.newPassword = newPass;
        request.oldPassword = oldPass;

        try
        {
            return memberClient.submitResetPassword(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Sends the new password together with the jwt argument, with no old password, unlike
     * submitResetPassword.
     */
    public ResponseEntity resetPasswordWithToken(String newPass,String jwt) throws Exception
    {
        ResetPasswordWithTokenRequest request = new ResetPasswordWithTokenRequest();
        request.newPassword = newPass;
        request.jwt = jwt;

        try
        {
            return memberClient.resetPasswordWithToken(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public ForgotPasswordResponse submitForgotPassword(String email) throws Exception
    {
        ForgotPasswordRequest request = new ForgotPasswordRequest();
        request.email = email;

        try
        {
            return memberClient.submitForgotPassword(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * A watch of true calls watchLot and false calls unWatchLot on the same lot reference, and the
     * client's Boolean result is returned unchanged.
     */
    public Boolean watchLot(String lotRefNum, boolean watch) throws Exception
    {
        try
        {
            if (watch)
            {
                return memberClient.watchLot(lotRefNum);
            } else
            {
                return memberClient.unWatchLot(lotRefNum);
            }
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public EmailExistsResponse userExists(String email) throws InvaluableException
    {
        try
        {
            // The body arrives as a raw string rather than a mapped object.
            String emailExists = textPlainClient.userExists(email);
            // Malformed JSON makes Gson throw, and that runtime exception is caught below and
            // wrapped like any client failure.
            return new Gson().fromJson(emailExists, EmailExistsResponse.class);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * There is no try block, so any exception from the client reaches the caller unwrapped.
     */
    public void logout()
    {
        memberClient.logout();
    }

    public ResponseEntity siftCheck() throws InvaluableException
    {
        try
        {
            return memberClient.siftCheck();
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }
}
