/*
 * Base for OAS service wrappers: it holds the error handler and configures a REST client with that
 * handler and the OAS base URL.
 */
package com.telveza.invaluable.api.service.oas;

import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.errorhandler.ErrorHandler;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestErrorHandler;

public abstract class OASApiService {
    protected ErrorHandler errorHandler;

    protected abstract void resetEnvironment();

    /**
     * The type bound lets one method set both the error handler and the root URL on any such
     * client type. A null client is skipped silently.
     */
    protected <T extends RestClientRootUrl & RestClientErrorHandling> void setRootUrl(T client) {
        if (client != null) {
            client.setRestErrorHandler(getErrorHandler());
            client.setRootUrl(ConfigManager.get().getOASBaseUrl());
        }
    }

    protected RestErrorHandler getErrorHandler() {
        return errorHandler;
    }
}
