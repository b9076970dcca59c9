// Stand-in for the identity-verification SDK's enum com.ixrerex.sdk.enums.IxrerexAcquireMode: how the
// user supplies the document, with the camera or as a file.
package com.ixrerex.sdk.enums

enum class IxrerexAcquireMode {
    CAMERA,
    FILE
}
