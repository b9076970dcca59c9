/*
 * Tells DiffUtil how pre-chat fields compare: fields with the same name are the same item, and a
 * row is rebound when the two fields are not equal.
 */
package com.salesforce.android.smi.ui.internal.prechat

import androidx.recyclerview.widget.DiffUtil
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

internal object PreChatAdapterComparator : DiffUtil.ItemCallback<PreChatField>() {
    override fun areItemsTheSame(oldItem: PreChatField, newItem: PreChatField): Boolean = oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: PreChatField, newItem: PreChatField): Boolean = oldItem == newItem
}
