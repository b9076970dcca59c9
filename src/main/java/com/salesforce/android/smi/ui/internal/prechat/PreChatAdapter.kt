/*
 * Shows pre-chat fields in a RecyclerView as one header row followed by one row per field, so each
 * adapter position is one more than its list index. The layout resource id doubles as the view
 * type: getItemViewType picks it from the field type, and onCreateViewHolder maps it back to a
 * holder. Binding reads the header title and per-field state from PreChatViewModel. Its isEnabled
 * value chooses between the entry title and the review title.
 */
package com.salesforce.android.smi.ui.internal.prechat

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.prechat.viewHolder.PreChatHeaderViewHolder
import com.salesforce.android.smi.ui.internal.prechat.viewHolder.PreChatSwitchFieldViewHolder
import com.salesforce.android.smi.ui.internal.prechat.viewHolder.PreChatTextFieldViewHolder

/**
 * An adapter that handles displaying Pre-Chat fields.
 */
internal class PreChatAdapter(
    private val viewModel: PreChatViewModel
) : ListAdapter<PreChatField, RecyclerView.ViewHolder>(PreChatAdapterComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.smi_prechat_header -> PreChatHeaderViewHolder.from(parent)
            R.layout.smi_prechat_text_field -> PreChatTextFieldViewHolder.from(parent)
            R.layout.smi_prechat_checkbox_field -> PreChatSwitchFieldViewHolder.from(parent)
            else -> {
                // Only the three layout ids returned by getItemViewType are expected here.
                throw ClassCastException("Unknown viewType: $viewType")
            }
        }
    }
    /**
     * Counts from the view model's preChatFields rather than the submitted list. Three fields give
     * 4 rows; a null value gives 0, so even the header is not shown.
     */
    override fun getItemCount() = viewModel.preChatFields.value?.let { it.size + 1 } ?: 0

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.smi_prechat_header
        } else {
            // Position p shows list item p-1. All four text-like types share one layout.
            when (getItem(position - 1).type) {
                PreChatFieldType.Text, PreChatFieldType.Email, PreChatFieldType.Number, PreChatFieldType.Phone -> {
                    R.layout.smi_prechat_text_field
                }
                PreChatFieldType.Checkbox -> {
                    R.layout.smi_prechat_checkbox_field
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            val context = holder.itemView.context
            // A null isEnabled counts as disabled and shows the review title.
            val title = if (viewModel.isEnabled.value == true) {
                context.resources.getString(R.string.smi_pre_chat_title)
            } else {
                context.resources.getString(R.string.smi_pre_chat_submission_review_title)
            }

            (holder as PreChatHeaderViewHolder).bind(title)
        } else {
            val preChatField = getItem(position-1)
            when (preChatField.type) {
                PreChatFieldType.Text, PreChatFieldType.Email, PreChatFieldType.Number, PreChatFieldType.Phone -> {
                    // getItem(position) is the next field. NEXT is used only when a next field
                    // exists and is not a checkbox. With 3 fields (itemCount 4), position 3 is the
                    // last row and gets DONE, and so does a text field followed by a checkbox.
                    val imeOptions = if (position < itemCount - 1 && getItem(position).type != PreChatFieldType.Checkbox) {
                        EditorInfo.IME_ACTION_NEXT
                    } else {
                        EditorInfo.IME_ACTION_DONE
                    }
                    (holder as PreChatTextFieldViewHolder).bind(preChatField, viewModel, imeOptions)
                }

                PreChatFieldType.Checkbox -> {
                    (holder as PreChatSwitchFieldViewHolder).bind(preChatField, viewModel)
                }
            }
        }
    }
}
