// Stand-in for the identity-verification SDK's com.ixrerex.sdk.retry.IxrerexRetryReason: why a scan part
// asks for a retry, as a code and a message for the user.
package com.ixrerex.sdk.retry

class IxrerexRetryReason(val code: Int, val message: String)
