package com.telveza.invaluable.fragment.search.manualsearchinput.list.artist

import androidx.recyclerview.widget.DiffUtil

/**
 * Hits are the same item when their objectID matches, and unchanged when all their fields match.
 */
object AlgoliaArtistDiffUtil : DiffUtil.ItemCallback<AlgoliaArtist>() {

    override fun areItemsTheSame(oldItem: AlgoliaArtist, newItem: AlgoliaArtist): Boolean {
        return oldItem.objectID == newItem.objectID
    }

    override fun areContentsTheSame(oldItem: AlgoliaArtist, newItem: AlgoliaArtist): Boolean {
        return oldItem == newItem
    }
}
