package com.telveza.invaluable.fragment.search.manualsearchinput.list.house

import androidx.recyclerview.widget.DiffUtil

/**
 * Hits are the same item when their objectID matches, and unchanged when all their fields match.
 */
object AlgoliaHouseDiffUtil : DiffUtil.ItemCallback<AlgoliaHouse>() {

    override fun areItemsTheSame(oldItem: AlgoliaHouse, newItem: AlgoliaHouse): Boolean {
        return oldItem.objectID == newItem.objectID
    }

    override fun areContentsTheSame(oldItem: AlgoliaHouse, newItem: AlgoliaHouse): Boolean {
        return oldItem == newItem
    }
}
