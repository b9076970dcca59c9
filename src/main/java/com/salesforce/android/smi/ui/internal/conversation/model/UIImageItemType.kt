package com.salesforce.android.smi.ui.internal.conversation.model

/**
 * Where an image is shown, which decides how it is scaled.
 */
enum class UIImageItemType {
    InputImageItem,
    OutboundAttachment,
    RichLink
}
