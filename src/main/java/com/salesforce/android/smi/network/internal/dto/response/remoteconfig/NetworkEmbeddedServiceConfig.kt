/*
 * Carries one embedded service configuration read from remote config: its name, its deployment
 * type and its list of pre-chat forms.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkEmbeddedServiceConfig(
    val name: String,
    val deploymentType: String,
    val forms: List<NetworkPreChatConfiguration>
)
