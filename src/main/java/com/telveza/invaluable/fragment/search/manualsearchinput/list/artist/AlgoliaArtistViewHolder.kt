/*
 * Fills the shared list_item_algolia row for artist hits. Each bind replaces the actorName text,
 * so a recycled row shows the current artist's name.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.artist

import androidx.recyclerview.widget.RecyclerView
import com.telveza.invaluable.databinding.ListItemAlgoliaBinding

/**
 * One artist hit, shown by its displayName.
 */
class AlgoliaArtistViewHolder(private val binding: ListItemAlgoliaBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AlgoliaArtist) {
        binding.actorName.text = item.displayName
    }
}
