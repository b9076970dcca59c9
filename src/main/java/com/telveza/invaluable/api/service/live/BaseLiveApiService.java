package com.telveza.invaluable.api.service.live;

import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.errorhandler.ErrorHandler;

import org.androidannotations.annotations.Bean;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestErrorHandler;

/**
 * Base for services whose REST client is rooted at the live auction base URL.
 */
public abstract class BaseLiveApiService {

    @Bean
    protected ErrorHandler errorHandler;

    /**
     * Implementations reapply setRootUrl to their client, so it follows ConfigManager's current
     * URL.
     */
    protected abstract  void resetEnvironment();

    /**
     * @param client needs to be a RestClient that extends both RestClientRootUrl and RestClientErrorHandling
     * @param <T>    State that the param must be a RestClient not just a normal Object.
     */
    protected <T extends RestClientRootUrl & RestClientErrorHandling> void setRootUrl(final T client) {
        // A null client is ignored. The URL is read from ConfigManager on every call, so calling
        // again picks up an environment change.
        if (client != null) {
            client.setRestErrorHandler(getErrorHandler());
            client.setRootUrl(ConfigManager.get().getLiveAuctionBaseUrl());
        }
    }

    protected RestErrorHandler getErrorHandler() {
        return this.errorHandler;
    }
}
