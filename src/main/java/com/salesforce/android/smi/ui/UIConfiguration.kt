package com.salesforce.android.smi.ui

import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.CoreConfiguration
import java.util.UUID

/**
 * The core configuration plus the conversation that the UI opens.
 */
data class UIConfiguration(
    val coreConfiguration: CoreConfiguration,
    val conversationId: UUID
) : Configuration by coreConfiguration
