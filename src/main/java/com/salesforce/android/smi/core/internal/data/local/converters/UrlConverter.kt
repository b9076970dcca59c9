/*
 * Turns stored strings into URLs for Room; null or malformed strings give null.
 */
package com.salesforce.android.smi.core.internal.data.local.converters

import androidx.room.TypeConverter
import java.net.URL

internal object UrlConverter {
    @TypeConverter
    @JvmStatic
    fun stringToUrl(value: String?): URL? = value?.let { runCatching { URL(it) }.getOrNull() }
}
