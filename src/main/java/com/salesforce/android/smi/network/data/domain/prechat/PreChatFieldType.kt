/*
 * Input kinds a pre-chat field can take, from free text to checkbox.
 */
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatFieldType {
    Text,
    Number,
    Email,
    Phone,
    Checkbox
}
