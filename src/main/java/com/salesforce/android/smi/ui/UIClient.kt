/*
 * Public entry to the messaging UI: callers take UIClient.factory, create a client from a
 * UIConfiguration, then open the conversation activity with a Context.
 */
package com.salesforce.android.smi.ui

import android.content.Context
import com.salesforce.android.smi.ui.internal.InternalUIClient

/**
 * Opens the messaging screens for one configuration.
 */
interface UIClient {
    val configuration: UIConfiguration

    fun openConversationActivity(context: Context)

    companion object {
        val factory: UIClientFactory
            get() = InternalUIClient.Factory
    }
}

interface UIClientFactory {
    fun create(configuration: UIConfiguration): UIClient
}
