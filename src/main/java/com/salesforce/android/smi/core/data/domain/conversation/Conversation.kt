/*
 * Pairs a conversation's UUID with the deployment developer name it was created under.
 */
package com.salesforce.android.smi.core.data.domain.conversation

import java.util.UUID

data class Conversation(val identifier: UUID, val developerName: String)
