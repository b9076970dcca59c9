/*
 * A message row whose grouping can change after creation, with footer visibility.
 */
package com.salesforce.android.smi.ui.internal.conversation.model

interface UIMessageItem : UIItem {
    var isGrouped: Boolean
    val isFooterVisible: Boolean
}
