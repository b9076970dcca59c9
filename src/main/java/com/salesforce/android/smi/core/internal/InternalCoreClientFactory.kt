/*
 * Hands out one shared core client and rebuilds it when the configuration passed in differs from
 * the current client's. On a mismatch, create first tears down the old client through destroy. It
 * then builds a new client only when none is held.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreClientFactory
import com.salesforce.android.smi.core.internal.util.isEqual
import java.util.logging.Level
import java.util.logging.Logger

internal object InternalCoreClientFactory : CoreClientFactory {

    private val TAG = this::class.java.name
    private val logger = Logger.getLogger(TAG)

    @Volatile private var coreClientInstance: CoreClient? = null
    override val sdkVersion: String = "1.2.1"

    @Synchronized
    override fun create(context: Context, configuration: Configuration): CoreClient {
        // With no current client this comparison yields null rather than false, so the first call
        // skips destroy and goes straight to building.
        if (coreClientInstance?.configuration?.isEqual(configuration) == false) {
            logger.log(Level.WARNING, "Configuration mismatch. Recreating core client with new config. \nold: ${coreClientInstance?.configuration}  \nnew $configuration")
            destroy(context)
        }
        val instance = coreClientInstance
        val authInstance = instance ?: InternalCoreClient.create(context, configuration)
        coreClientInstance = authInstance
        return authInstance
    }

    override fun destroy(context: Context) {
        coreClientInstance?.destroy()
        coreClientInstance = null
    }
}
