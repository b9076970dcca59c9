// Stand-in for the identity-verification SDK's preloader (com.ixrerex.sdk.preload.IxrerexPreloader).
// The stand-in downloads nothing: preloading readies the SDK's data directory, once, and then tells the
// callback that it has finished.
package com.ixrerex.sdk.preload

import android.content.Context
import com.ixrerex.core.environment.Environment

object IxrerexPreloader {

    private var context: Context? = null
    private var callback: IxrerexPreloadCallback? = null
    private var preloaded = false

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun setCallback(callback: IxrerexPreloadCallback?) {
        this.callback = callback
    }

    fun preloadIfNeeded() {
        val context = checkNotNull(context) { "IxrerexPreloader.init was not called" }
        if (!preloaded) {
            Environment.getDataDirectory(context)
            preloaded = true
        }
        callback?.preloadFinished()
    }

    fun dispose() {
        context = null
        callback = null
    }
}
