/*
 * Passes a field list from data binding to the RecyclerView's PreChatAdapter, whose ListAdapter
 * diffs it against the current list.
 */
package com.salesforce.android.smi.ui.internal.prechat

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * BindingAdapter for binding a List to the RecyclerView.
 */
@BindingAdapter("items")
internal fun setItems(listView: RecyclerView, items: List<PreChatField>?) {
    // Null lists are ignored. The cast requires a PreChatAdapter to be set on the RecyclerView
    // beforehand.
    items?.let {
        (listView.adapter as PreChatAdapter).submitList(items)
    }
}
