/*
 * Declares Room access for event entries: single and batch inserts that return row ids, a delete
 * and an update that return an Int, and a non-suspending read that returns a list for one entry
 * id.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseEntries

internal abstract class EntriesDao {
    abstract suspend fun insert(obj: DatabaseEntries): Long
    abstract suspend fun insert(obj: List<@JvmWildcard DatabaseEntries>): List<Long>
    abstract suspend fun delete(obj: DatabaseEntries): Int
    abstract suspend fun update(obj: DatabaseEntries): Int
    abstract fun read(entryId: String): List<DatabaseEntries>
}
