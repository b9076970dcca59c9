// Stand-in for the error of the identity-verification SDK's result (IxrerexResult.getError()): a code
// and a message.
package com.ixrerex.sdk.result

import java.io.Serializable

class IxrerexError(
    val code: String,
    @JvmField val errorMessage: String?
) : Serializable
