/*
 * A header row for the pre-chat list. from inflates the header layout against the parent without
 * attaching it, and bind sets the title text. executePendingBindings applies the title at once, so
 * the row shows it before it is drawn.
 */
package com.salesforce.android.smi.ui.internal.prechat.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiPrechatHeaderBinding

internal class PreChatHeaderViewHolder private constructor(
    private val binding: SmiPrechatHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.headerText = title
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup) = PreChatHeaderViewHolder(
            SmiPrechatHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
