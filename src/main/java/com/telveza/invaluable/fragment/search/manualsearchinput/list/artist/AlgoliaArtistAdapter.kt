/*
 * Shows artist search hits in a RecyclerView: setHits passes each new list to ListAdapter, which
 * diffs it against the shown list with AlgoliaArtistDiffUtil and binds changed rows through
 * AlgoliaArtistViewHolder.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.artist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.algolia.instantsearch.core.hits.HitsView
import com.telveza.invaluable.databinding.ListItemAlgoliaBinding

class AlgoliaArtistAdapter : ListAdapter<AlgoliaArtist, AlgoliaArtistViewHolder>(
    AlgoliaArtistDiffUtil
), HitsView<AlgoliaArtist> {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlgoliaArtistViewHolder =
        AlgoliaArtistViewHolder(
            ListItemAlgoliaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: AlgoliaArtistViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun setHits(hits: List<AlgoliaArtist>) {
        submitList(hits)
    }
}
