/*
 * Chooses which action menu entries to show; each entry stays hidden unless set true.
 */
package com.salesforce.android.smi.ui.internal.actionmenu

data class ActionMenuConfig(
    val showAgentTransfer: Boolean = false,
    val showAttachFile: Boolean = false,
    val showAttachPhoto: Boolean = false,
    val showTakePhoto: Boolean = false
)
