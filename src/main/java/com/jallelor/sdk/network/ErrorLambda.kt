package com.jallelor.sdk.network

import com.jallelor.sdk.core.exception.UnexpectedErrorException

/**
 * Function literal that wraps errors in [UnexpectedErrorException] and passes them to the owner's callback.
 *
 * Implements `Function1<Exception, Unit>` — the argument is the exception.
 *
 * @param owner EventSink that owns this lambda.
 */
internal class ErrorLambda(
        private val owner: Does
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        handleError(e)
    }

    private fun handleError(e: Exception) {
        // Every exception, whatever its type, reaches onError wrapped in UnexpectedErrorException
        // with owner.appContext; none is rethrown here.
        owner.callback.onError(
            UnexpectedErrorException(owner.appContext, e)
        )
    }
}
