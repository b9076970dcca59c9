/*
 * A checkbox row for one pre-chat field. from inflates its binding against the parent without
 * attaching it. bind gives the layout the field, the field's current error type and the shared
 * view model. executePendingBindings then applies them at once, so a reused row does not keep the
 * previous field's values when it is drawn.
 */
package com.salesforce.android.smi.ui.internal.prechat.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.databinding.SmiPrechatCheckboxFieldBinding
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel

internal class PreChatSwitchFieldViewHolder private constructor(
    private val binding: SmiPrechatCheckboxFieldBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(preChatField: PreChatField, viewModel: PreChatViewModel) {
        binding.preChatField = preChatField
        binding.preChatErrorType = preChatField.errorType
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup) = PreChatSwitchFieldViewHolder(
            SmiPrechatCheckboxFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
