/*
 * Defines the contract for storing conversations and reading them back together with their related
 * rows. Writes are suspend calls, and the two partial updates take only an inbound or an outbound
 * high-watermark object instead of a whole conversation. Reads come back as a paging source, a
 * plain list, a suspend lookup or a Flow.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.paging.PagingSource
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversation
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationWithRelated
import com.salesforce.android.smi.core.internal.data.local.dto.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.core.internal.data.local.dto.partialEntities.ConversationOutboundHighWatermarkUpdate
import java.util.UUID
import kotlinx.coroutines.flow.Flow

internal abstract class ConversationDao {
    abstract suspend fun insert(entity: DatabaseConversation): Long
    abstract suspend fun insert(entity: List<@JvmWildcard DatabaseConversation>): List<Long>
    abstract suspend fun delete(entity: DatabaseConversation): Int
    abstract suspend fun update(entity: DatabaseConversation): Int
    abstract suspend fun updatePartial(entity: ConversationInboundHighWatermarkUpdate): Int
    abstract suspend fun updatePartial(entity: ConversationOutboundHighWatermarkUpdate): Int
    abstract suspend fun delete(uuid: UUID): Int
    abstract suspend fun delete(developerName: String): Int
    abstract fun readPagedList(): PagingSource<Int, DatabaseConversationWithRelated>
    /**
     * This is not a suspend function, so it runs on whatever thread calls it.
     */
    abstract fun readList(numConversation: Int): List<DatabaseConversationWithRelated>
    abstract suspend fun read(conversationIdentifier: UUID): DatabaseConversationWithRelated?
    abstract fun readAsFlow(conversationIdentifier: UUID): Flow<DatabaseConversationWithRelated?>
}
