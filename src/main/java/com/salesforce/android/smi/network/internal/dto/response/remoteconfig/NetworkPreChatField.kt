/*
 * Pre-chat field as the remote configuration sends it, with type as raw text and labels as a
 * string map.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkPreChatField(
    val name: String,
    val order: Int,
    val type: String,
    val required: Boolean,
    val maxLength: Int,
    val labels: Map<String, String>
)
