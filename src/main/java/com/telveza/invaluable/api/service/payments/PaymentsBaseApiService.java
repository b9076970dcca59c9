/*
 * Shared setup for payments services: gives a client the stored error handler and the payments
 * base URL from ConfigManager.
 */
package com.telveza.invaluable.api.service.payments;

import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.errorhandler.ErrorHandler;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestErrorHandler;

public abstract class PaymentsBaseApiService {

    protected ErrorHandler errorHandler;

    protected abstract void resetEnvironment();

    /**
     * The bound accepts only clients that support both a root URL and an error handler; a null
     * client is skipped silently.
     */
    protected <T extends RestClientRootUrl & RestClientErrorHandling> void setRootUrl(final T client) {
        if (client != null) {
            client.setRestErrorHandler(getErrorHandler());
            client.setRootUrl(ConfigManager.get().getPaymentsBaseUrl());
        }
    }

    protected RestErrorHandler getErrorHandler() {
        return errorHandler;
    }
}
