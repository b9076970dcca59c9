/*
 * Fills the shared list_item_algolia row for keyword hits. Each bind replaces the actorName text,
 * so a recycled row shows the current query.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.keyword

import androidx.recyclerview.widget.RecyclerView
import com.telveza.invaluable.databinding.ListItemAlgoliaBinding

/**
 * One keyword hit, shown by its query.
 */
class AlgoliaKeywordViewHolder(private val binding: ListItemAlgoliaBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AlgoliaKeyword) {
        binding.actorName.text = item.query
    }
}
