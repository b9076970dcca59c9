/*
 * Holds remote deployment settings, including pre-chat forms with visible and hidden fields.
 */
package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

data class RemoteConfiguration(val name: String, val deploymentType: String, val forms: List<PreChatConfiguration>)

/**
 * InternalCoreClient builds hiddenFormFields with isHidden true and formFields with false.
 */
data class PreChatConfiguration(
    val formType: String,
    val formFields: List<PreChatField>,
    val hiddenFormFields: List<PreChatField>
)
