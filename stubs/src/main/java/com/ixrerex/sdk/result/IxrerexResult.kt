// Stand-in for the identity-verification SDK's result (com.ixrerex.sdk.result.IxrerexResult), which the
// verification activity returns under IxrerexActivity.EXTRA_RESULT: the scan reference of a completed
// verification, or the error that ended it.
package com.ixrerex.sdk.result

import java.io.Serializable

class IxrerexResult(
    @JvmField val scanReference: String?,
    val error: IxrerexError?
) : Serializable {

    val isSuccess: Boolean
        get() = error == null && scanReference != null
}
