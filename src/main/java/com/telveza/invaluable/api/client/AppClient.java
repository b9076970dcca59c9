/*
 * Declares a REST client with no endpoints of its own, only the inherited root-URL, template and
 * error-handler accessors.
 */
package com.telveza.invaluable.api.client;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface AppClient extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

}
