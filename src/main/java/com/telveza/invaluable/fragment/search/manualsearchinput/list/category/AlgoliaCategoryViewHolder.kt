/*
 * Fills the shared list_item_algolia row for category hits. Each bind replaces the actorName text,
 * so a recycled row shows the current category.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.category

import androidx.recyclerview.widget.RecyclerView
import com.telveza.invaluable.databinding.ListItemAlgoliaBinding

/**
 * One category hit, shown by its name.
 */
class AlgoliaCategoryViewHolder(private val binding: ListItemAlgoliaBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AlgoliaCategory) {
        binding.actorName.text = item.name
    }
}
