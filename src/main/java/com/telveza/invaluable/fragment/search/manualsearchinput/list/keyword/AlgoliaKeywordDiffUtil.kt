package com.telveza.invaluable.fragment.search.manualsearchinput.list.keyword

import androidx.recyclerview.widget.DiffUtil

/**
 * Hits are the same item when their objectID matches, and unchanged when all their fields match.
 */
object AlgoliaKeywordDiffUtil : DiffUtil.ItemCallback<AlgoliaKeyword>() {

    override fun areItemsTheSame(oldItem: AlgoliaKeyword, newItem: AlgoliaKeyword): Boolean {
        return oldItem.objectID == newItem.objectID
    }

    override fun areContentsTheSame(oldItem: AlgoliaKeyword, newItem: AlgoliaKeyword): Boolean {
        return oldItem == newItem
    }
}
