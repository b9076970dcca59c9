// Stand-in for the identity-verification SDK's enum com.ixrerex.sdk.enums.IxrerexScanStep: the step a scan
// part reports to its controller.
package com.ixrerex.sdk.enums

enum class IxrerexScanStep {
    RETRY
}
