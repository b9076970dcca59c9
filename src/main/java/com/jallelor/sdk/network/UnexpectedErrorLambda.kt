/*
 * Wraps each exception in an UnexpectedErrorException carrying the owner's errorSource and hands
 * it to the owner's listener.
 */
package com.jallelor.sdk.network

import com.jallelor.sdk.core.exception.UnexpectedErrorException

internal class UnexpectedErrorLambda(
    private val owner: EventSink,
) : Function1<Exception, Unit>, Serializable {

    override fun invoke(e: Exception) {
        owner.listener.onError(UnexpectedErrorException(owner.errorSource, e))
    }
}
