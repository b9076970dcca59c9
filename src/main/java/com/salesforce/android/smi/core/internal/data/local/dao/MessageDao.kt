package com.salesforce.android.smi.core.internal.data.local.dao

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.DatabaseMessage

/**
 * Declares Room access for messages: single and batch inserts that return row ids, a delete and an
 * update that return an Int, and a non-suspending read that yields one message or null.
 */
internal abstract class MessageDao {
    abstract suspend fun insert(obj: DatabaseMessage): Long
    abstract suspend fun insert(obj: List<@JvmWildcard DatabaseMessage>): List<Long>
    abstract suspend fun delete(obj: DatabaseMessage): Int
    abstract suspend fun update(obj: DatabaseMessage): Int
    abstract fun read(entryId: String): DatabaseMessage?
}
