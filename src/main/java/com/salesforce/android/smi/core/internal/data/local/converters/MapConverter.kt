package com.salesforce.android.smi.core.internal.data.local.converters

import androidx.room.TypeConverter
import org.json.JSONObject

internal object MapConverter {
    /**
     * The map is stored as a JSON object of strings.
     */
    @TypeConverter
    @JvmStatic
    fun stringToMap(value: String?): Map<String, String> {
        if (value.isNullOrEmpty()) return emptyMap()
        val json = JSONObject(value)
        return json.keys().asSequence().associateWith { json.getString(it) }
    }
}
