/*
 * Declares the messaging core's Room database as one accessor per DAO. The DAOs cover deployments,
 * authorization and notification tokens, participants, pre-chat fields, conversations, entries,
 * messages, routing results, content components such as attachments, rich links, option items and
 * web views, and cross-reference tables. Room supplies each accessor, so callers only ask for a
 * DAO and run its queries. InternalCoreClient builds one instance per developer name when first
 * used and closes it on destroy; conversation clients reach it through that core client and query
 * it on the IO dispatcher.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.room.RoomDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationTokenDao
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationDao
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationEntryDao
import com.salesforce.android.smi.core.internal.data.local.dao.DeploymentDao
import com.salesforce.android.smi.core.internal.data.local.dao.EntriesDao
import com.salesforce.android.smi.core.internal.data.local.dao.MessageDao
import com.salesforce.android.smi.core.internal.data.local.dao.NotificationTokenDao
import com.salesforce.android.smi.core.internal.data.local.dao.ParticipantDao
import com.salesforce.android.smi.core.internal.data.local.dao.PreChatFieldDao
import com.salesforce.android.smi.core.internal.data.local.dao.RoutingResultDao
import com.salesforce.android.smi.core.internal.data.local.dao.RoutingWorkResultDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.AttachmentDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.OptionItemDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.RichLinkDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.WebViewDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.ConversationEntryParticipantCrossRefDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.ConversationParticipantCrossRefDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.EntriesCrossRefDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.OptionItemCrossRefDao

/**
 * The messaging core's local store; Room builds it through CoreDatabase_Impl.
 */
internal abstract class CoreDatabase : RoomDatabase() {
    /**
     * Written together with conversationDao when a conversation is created: the deployment row
     * first, then the conversation row.
     */
    abstract fun deploymentDao(): DeploymentDao
    abstract fun authDao(): AuthorizationTokenDao
    abstract fun notificationTokenDao(): NotificationTokenDao
    abstract fun participantDao(): ParticipantDao
    abstract fun preChatFieldDao(): PreChatFieldDao
    /**
     * read returns the stored row for an id or null; currentConversation maps it to the public
     * model.
     */
    abstract fun conversationDao(): ConversationDao
    abstract fun conversationEntryDao(): ConversationEntryDao
    abstract fun messageDao(): MessageDao
    abstract fun entriesDao(): EntriesDao
    abstract fun routingDao(): RoutingResultDao
    abstract fun routingWorkDao(): RoutingWorkResultDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun richLinkDao(): RichLinkDao
    abstract fun optionItemDao(): OptionItemDao
    abstract fun webViewDao(): WebViewDao
    abstract fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao
    abstract fun conversationEntryParticipantCrossRefDao(): ConversationEntryParticipantCrossRefDao
    abstract fun entriesCrossRefDao(): EntriesCrossRefDao
    abstract fun optionItemCrossRefDao(): OptionItemCrossRefDao
}
