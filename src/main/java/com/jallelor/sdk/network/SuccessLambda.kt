package com.jallelor.sdk.network

import com.jallelor.sdk.ResultStore
import com.jallelor.sdk.response.ValidationResult
import com.jallelor.sdk.response.ack.AckMessage

/**
 * Function literal that validates the server result and dispatches it to the owner's callback.
 *
 * Implements `Function1<AckMessage, Unit>` — the argument is the result.
 *
 * @param owner EventSink that owns this lambda.
 */
internal class SuccessLambda(
        private val owner: Does
) : (AckMessage) -> Unit {

    override fun invoke(result: AckMessage) {
        processResult(result)
    }

    private fun processResult(result: AckMessage) {
        Does.logTag
        val validation = ValidationResult.withContext(
            contentContext = owner.context,
            message = result.payload
        )
        // Any other ValidationResult kind is dropped without calling the callback.
        when (validation) {
            is ValidationResult.Success -> {
                // onSuccess runs before ResultStore.store, so the value is not yet stored during
                // the callback, and if onSuccess throws, it is never stored.
                owner.callback.onSuccess(validation.value)
                ResultStore.store(validation.value)
            }
            is ValidationResult.Failure ->
                owner.callback.onError(validation.toException())
            else -> Unit
        }
    }
}
