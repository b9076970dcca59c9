/*
 * Label text for a pre-chat field, exposed through display.
 */
package com.salesforce.android.smi.network.data.domain.prechat

data class PreChatLabels(val display: String)
