/*
 * Reads and updates user account data through userClient. Most methods rethrow failures as
 * InvaluableException built from the context field, but the two email-preference calls swallow
 * them: the getter returns null and the updater returns silently. getCurrentKycStatus is the one
 * method that reshapes its result, turning the server's value into a KycStatus.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.UserClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.main.KycStatus;
import com.telveza.invaluable.api.model.request.CreateAccountRequest;
import com.telveza.invaluable.api.model.request.EditAccountRequest;
import com.telveza.invaluable.api.model.request.EditContactInfoRequest;
import com.telveza.invaluable.api.model.response.CreateAccountResponse;
import com.telveza.invaluable.api.model.response.ForceUpgradeResponse;
import com.telveza.invaluable.api.model.response.KycStatusUpdateRequest;
import com.telveza.invaluable.api.model.response.user.AccountInfo;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.CountriesResponse;
import com.telveza.invaluable.api.model.response.user.EmailPreferenceResponse;
import com.telveza.invaluable.api.model.response.user.EmailPreferences;

import org.springframework.http.ResponseEntity;

public class UserApiService extends ApiService
{

    protected UserClient userClient;

    /**
     * Passed into every InvaluableException thrown here.
     */
    protected Context context;


    /**
     * Must run after userClient is assigned, since it reads that field.
     */
    protected void setRootUrl()
    {
        setRootUrl(userClient);
    }

    @Override
    public void resetEnvironment()
    {
        setRootUrl(userClient);
    }

    /**
     * Any failure returns null instead of throwing, so callers must check for null, and a null
     * from the client itself looks the same.
     */
    public EmailPreferenceResponse getEmailPreferences()
    {
        try
        {
            return userClient.getEmailPreferences();
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Failures are dropped, so the caller cannot tell whether the update reached the server.
     */
    public void updateEmailPreferences(EmailPreferences emailPreferences)
    {
        try
        {
            userClient.updateEmailPreferences(emailPreferences);
        } catch (Exception e)
        {
            return;
        }
    }


    public ContactInfo getContactInfo() throws Exception
    {
        try
        {
            return userClient.getContactInfo();
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public AccountInfo getAccount() throws Exception
    {
        try
        {
            return userClient.getAccount();
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Returns the raw response entity, leaving the status for the caller to read.
     */
    public ResponseEntity postNewContactInfo(EditContactInfoRequest contactInfo) throws Exception
    {
        try
        {
            return userClient.postNewContactInfo(contactInfo);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public ResponseEntity postNewAccountInfo(EditAccountRequest accountRequest) throws Exception
    {
        try
        {
            return userClient.postNewAccountInfo(accountRequest);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Takes the same request type as upgradeAccount and returns the same response type; only the
     * client call differs.
     */
    public CreateAccountResponse createNewAccount(CreateAccountRequest request) throws Exception
    {

        try
        {
            return userClient.createNewAccount(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public CountriesResponse getCountries() throws Exception
    {
        try
        {
            return userClient.getCountries();
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * clientVersion is forwarded unchanged to the client.
     */
    public ForceUpgradeResponse checkForceUpgrade(String clientVersion) throws Exception
    {
        try
        {
            return userClient.checkForceUpgrade(clientVersion);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public KycStatus getCurrentKycStatus() throws Exception
    {
        try
        {
            // Takes the raw status from the client's reply and maps it through
            // KycStatus.getKycStatus, and a null reply throws NullPointerException here, which the
            // catch wraps.
            return KycStatus.getKycStatus(userClient.getCurrentKycStatus().getKycStatus());
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * The caller builds the whole request, which is forwarded unchanged, and the raw response
     * entity is returned.
     */
    public ResponseEntity postKycStatus(KycStatusUpdateRequest request) throws Exception
    {
        try
        {
            return userClient.postKycStatus(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Declares InvaluableException where the sibling calls declare Exception, but both wrap
     * failures the same way.
     */
    public CreateAccountResponse upgradeAccount(CreateAccountRequest request) throws InvaluableException
    {
        try
        {
            return userClient.upgradeAccount(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }
}
