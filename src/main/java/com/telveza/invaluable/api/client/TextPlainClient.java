/*
 * Declares a plain-text call asking whether an email address exists, alongside root URL, template
 * and error-handler access.
 */
package com.telveza.invaluable.api.client;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface TextPlainClient extends RestClientRootUrl,
		RestClientSupport,
		RestClientErrorHandling
		{
	
	String userExists(String emailAddress);
	
}
