/*
 * Validation results a pre-chat field can hold, with None as the default.
 */
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatErrorType {
    None,
    RequiredField,
    MaxLength,
    EmailFormat,
    NumberFormat,
    PhoneFormat
}
