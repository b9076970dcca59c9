package com.telveza.invaluable.api.service.live;

import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.errorhandler.ErrorHandler;

import org.androidannotations.annotations.Bean;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestErrorHandler;

/**
 * Base for services whose REST client is rooted at the live auction broker base URL.
 */
public abstract class BaseLiveBrokerApiService {

    @Bean
    protected ErrorHandler errorHandler;

    /**
     * Implementations reapply setRootUrl to their client after an environment change.
     */
    protected abstract  void resetEnvironment();

    /**
     * @param client needs to be a RestClient that extends both RestClientRootUrl and RestClientErrorHandling
     * @param <T>    State that the param must be a RestClient not just a normal Object.
     */
    protected <T extends RestClientRootUrl & RestClientErrorHandling> void setRootUrl(final T client) {
        // A null client is ignored. The error handler is attached and the broker URL is read fresh
        // from ConfigManager on each call.
        if (client != null) {
            client.setRestErrorHandler(getErrorHandler());

            client.setRootUrl(ConfigManager.get().getLiveAuctionBrokerBaseUrl());
        }
    }

    protected RestErrorHandler getErrorHandler() {
        return this.errorHandler;
    }
}
