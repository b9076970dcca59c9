/*
 * A text-input row for one pre-chat field. from inflates its binding against the parent without
 * attaching it. bind gives the layout the field, its current error type, the shared view model and
 * the IME options for the keyboard's action key. executePendingBindings applies them at once, so a
 * reused row never draws with the previous field's text, error or action.
 */
package com.salesforce.android.smi.ui.internal.prechat.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.databinding.SmiPrechatTextFieldBinding
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel

internal class PreChatTextFieldViewHolder private constructor(
    private val binding: SmiPrechatTextFieldBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(preChatField: PreChatField, viewModel: PreChatViewModel, imeOptions: Int) {
        binding.preChatField = preChatField
        binding.preChatErrorType = preChatField.errorType
        binding.viewModel = viewModel
        binding.imeOption = imeOptions
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup) = PreChatTextFieldViewHolder(
            SmiPrechatTextFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
