// Stand-in for the identity-verification SDK's enum com.ixrerex.sdk.enums.IxrerexCredentialPart: the part
// of a credential that an image shows (IxrerexImageData stores one image per part).
package com.ixrerex.sdk.enums

enum class IxrerexCredentialPart {
    FRONT
}
