/*
 * Holds a messaging channel's address identifier and three flags that switch typing indicators,
 * delivery receipts and read receipts on or off.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkEmbeddedServiceMessagingChannel(
    val channelAddressIdentifier: String,
    val showTypingIndicators: Boolean,
    val showDeliveryReceipts: Boolean,
    val showReadReceipts: Boolean
)
