package com.telveza.invaluable.api.errorhandler;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;

public class ErrorHandler
	implements RestErrorHandler
{

	protected Context context;

	/**
	 * This method will be called by the RestTemplate if an error occurs while making a request.
	 *
	 * @param nestedRuntimeException The exception that occurred
	 */
	@Override
	public void onRestClientExceptionThrown(NestedRuntimeException nestedRuntimeException)
	{
		Log.d(ErrorHandler.this.getClass().getSimpleName(), String.format("%s", Arrays.toString(nestedRuntimeException.getStackTrace())));
		// Only the stack trace is logged, then the same exception is rethrown, so callers still
		// receive it unchanged.
		throw nestedRuntimeException;
	}
}
