// Stand-in for the identity-verification SDK's preload callback
// (com.ixrerex.sdk.preload.IxrerexPreloadCallback): told when IxrerexPreloader has finished.
package com.ixrerex.sdk.preload

interface IxrerexPreloadCallback {
    fun preloadFinished()
}
