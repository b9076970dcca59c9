/*
 * Fills the shared list_item_algolia row for house hits. Each bind replaces the actorName text, so
 * a recycled row shows the current house.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.house

import androidx.recyclerview.widget.RecyclerView
import com.telveza.invaluable.databinding.ListItemAlgoliaBinding

/**
 * One house hit, shown by its houseName.
 */
class AlgoliaHouseViewHolder(private val binding: ListItemAlgoliaBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AlgoliaHouse) {
        binding.actorName.text = item.houseName
    }
}
