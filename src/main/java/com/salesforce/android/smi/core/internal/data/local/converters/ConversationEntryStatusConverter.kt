/*
 * Converts stored integers back into ConversationEntryStatus values for Room, delegating the
 * lookup to fromValue.
 */
package com.salesforce.android.smi.core.internal.data.local.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

internal object ConversationEntryStatusConverter {
    @TypeConverter
    @JvmStatic
    fun intToStatus(value: Int): ConversationEntryStatus = ConversationEntryStatus.fromValue(value)
}
