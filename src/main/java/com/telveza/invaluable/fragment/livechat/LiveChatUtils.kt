/*
 * Sets up and opens the live chat conversation screen, and also registers push tokens and creates
 * the chat view model and conversation client. showLiveChat records on a BaseActivity whether chat
 * was minimized, then clears that flag. It then asks the application to configure itself for the
 * given id. Only if the application then holds a UI configuration does it set up messaging on the
 * app view model and open the conversation activity.
 */
package com.telveza.invaluable.fragment.livechat

import android.app.Activity
import android.content.Context
import com.telveza.invaluable.InvaluableApplication
import com.telveza.invaluable.activity.BaseActivity
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LiveChatUtils {
    companion object {
        fun configureLiveChat(
            context: Context,
            conversationID: UUID
        ): UIConfiguration {
            // The configuration is built from the file named configFile.json, so any change to
            // conversation settings goes through that file rather than code.
            val coreConfiguration = CoreConfiguration.fromFile(context, "configFile.json", false)
            return UIConfiguration(
                coreConfiguration,
                conversationID
            )
        }

        fun showLiveChat(context: Activity, uuid: String)  {
            val baseActivity = context as? BaseActivity
            if (baseActivity != null) {
                // A missing subscriptionService counts as not minimized, so the flag stored below
                // becomes false.
                val wasLiveChatMinimized = baseActivity.subscriptionService?.isLiveChatMinimized() ?: false
                // This must be read before setLiveChatMinimized(false) below, or it would always
                // be false.
                baseActivity.isResumingAfterMaximizingLiveChat = wasLiveChatMinimized
            }

            // Set the app UI isLiveChatMinimized to false so the ChatView is open now if it was
            // previously minimized.
            (context as? BaseActivity)?.subscriptionService?.setLiveChatMinimized(false)

            (context.application as? InvaluableApplication)?.configureLiveChat(uuid)
            (context.application as? InvaluableApplication)?.uiConfiguration?.let { uiConfiguration ->

                (context.application as? InvaluableApplication)?.appViewModel?.setupMessaging(uiConfiguration)

                val uiClient = UIClient.factory.create(uiConfiguration)
                // Open the conversation screen
                uiClient.openConversationActivity(context)
            }
        }

        fun registerDeviceToken(context: Context, token: String) {
            // Each call makes a new scope that no lifecycle cancels, and the SupervisorJob keeps a
            // failure from affecting other work.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                // Set the device token with the Core SDK to register the device to handle chat push notifications
                CoreClient.provideDeviceToken(context, token)
            }
        }

        fun getAppViewModel(application: InvaluableApplication): AppViewModel {
            // The factory is called directly, so each call yields a new AppViewModel rather than a
            // cached one.
            return AppViewModel.ViewModelFactory(application).create(AppViewModel::class.java)
        }

        fun conversationClient(
            application: InvaluableApplication,
            config: UIConfiguration
        ): ConversationClient {
            // A new core client is built on each call, and the client it returns is bound to the
            // configuration's conversationId.
            return CoreClient.factory.create(application, config).conversationClient(config.conversationId)
        }
    }
}
