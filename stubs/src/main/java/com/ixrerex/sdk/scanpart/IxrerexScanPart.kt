// Stand-in for the identity-verification SDK's com.ixrerex.sdk.scanpart.IxrerexScanPart: the public handle
// of one internal scan part (for example an ixrerex.core.FileAttacherScanPart).
package com.ixrerex.sdk.scanpart

class IxrerexScanPart internal constructor(private val part: Any) {

    internal fun getScanPart(): Any = part
}
