package com.salesforce.android.smi.core

import android.content.Context
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.core.internal.InternalCoreClient
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import java.util.UUID

/**
 * Entry point of the messaging core: conversations, remote configuration and push registration.
 */
interface CoreClient {
    val configuration: Configuration

    fun conversationClient(conversationId: UUID): ConversationClient

    fun conversationClient(): ConversationClient

    suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration>

    fun destroy()

    companion object {
        val factory: CoreClientFactory
            get() = InternalCoreClientFactory

        /**
         * Registers the device's push token with the messaging service.
         */
        suspend fun provideDeviceToken(context: Context, token: String) {
            InternalCoreClient.provideDeviceToken(context, token)
        }
    }
}
