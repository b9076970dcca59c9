/*
 * Describes one pre-chat form: its type, the fields shown to the user and the fields kept hidden.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkPreChatConfiguration(
    val formType: String,
    val formFields: List<NetworkPreChatField>,
    val hiddenFormFields: List<NetworkPreChatField>
)
