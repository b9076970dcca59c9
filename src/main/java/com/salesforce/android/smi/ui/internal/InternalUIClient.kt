/*
 * Opens the conversation screen from a UI configuration. The Factory object builds this client,
 * and openConversationActivity packs the configuration into the activity's launch intent.
 */
package com.salesforce.android.smi.ui.internal

import android.content.Context
import android.content.Intent
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIClientFactory
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.internal.conversation.ConversationActivity

internal class InternalUIClient(override val configuration: UIConfiguration) : UIClient {

    object Factory : UIClientFactory {
        override fun create(configuration: UIConfiguration): UIClient = InternalUIClient(configuration)
    }

    override fun openConversationActivity(context: Context) {
        val intent = ConversationActivity.createIntent(context, configuration)
        // A context that is not an activity, such as the application, has no task to start into,
        // so startActivity needs the new-task flag or it throws.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
