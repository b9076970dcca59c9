/*
 * Converts message format types to and from their enum names for Room columns.
 */
package com.salesforce.android.smi.core.internal.data.local.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

internal object FormatTypeConverter {
    /**
     * Matching is exact: null, unknown names, or a lower-case text all read back as Text.
     */
    @TypeConverter
    @JvmStatic
    fun stringToType(value: String?): MessageFormat.FormatType =
        MessageFormat.FormatType.values().firstOrNull { it.name == value } ?: MessageFormat.FormatType.Text

    /**
     * A null type is stored as a null column.
     */
    @TypeConverter
    @JvmStatic
    fun typeToString(value: MessageFormat.FormatType?): String? = value?.name
}
