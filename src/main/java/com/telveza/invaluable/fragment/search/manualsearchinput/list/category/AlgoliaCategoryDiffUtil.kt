package com.telveza.invaluable.fragment.search.manualsearchinput.list.category

import androidx.recyclerview.widget.DiffUtil

/**
 * Hits are the same item when their objectID matches, and unchanged when all their fields match.
 */
object AlgoliaCategoryDiffUtil : DiffUtil.ItemCallback<AlgoliaCategory>() {

    override fun areItemsTheSame(oldItem: AlgoliaCategory, newItem: AlgoliaCategory): Boolean {
        return oldItem.objectID == newItem.objectID
    }

    override fun areContentsTheSame(oldItem: AlgoliaCategory, newItem: AlgoliaCategory): Boolean {
        return oldItem == newItem
    }
}
