/*
 * Shared setup for non-payment services: gives a client the stored error handler and the general
 * base URL from ConfigManager, which is the one difference from the payments base class.
 */
package com.telveza.invaluable.api.service.regular;

import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.errorhandler.ErrorHandler;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestErrorHandler;

public abstract class ApiService {

    protected ErrorHandler errorHandler;

    protected abstract void resetEnvironment();

    protected <T extends RestClientRootUrl & RestClientErrorHandling> void setRootUrl(final T client) {
        if (client != null) {
            client.setRestErrorHandler(getErrorHandler());
            client.setRootUrl(ConfigManager.get().getBaseUrl());
        }
    }

    /**
     * Returns null until errorHandler is assigned, so setRootUrl must run after that assignment
     * for the client to get a handler.
     */
    protected RestErrorHandler getErrorHandler() {
        return errorHandler;
    }
}
