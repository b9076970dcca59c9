/*
 * Shows Algolia house hits in a RecyclerView: setHits hands each result list to ListAdapter, which
 * diffs it with AlgoliaHouseDiffUtil, and each row is inflated and then filled by
 * AlgoliaHouseViewHolder.bind.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.house

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.algolia.instantsearch.core.hits.HitsView
import com.telveza.invaluable.databinding.ListItemAlgoliaBinding

class AlgoliaHouseAdapter :
    ListAdapter<AlgoliaHouse, AlgoliaHouseViewHolder>(AlgoliaHouseDiffUtil), HitsView<AlgoliaHouse> {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlgoliaHouseViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val binding = ListItemAlgoliaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlgoliaHouseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AlgoliaHouseViewHolder,
        position: Int
    ) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Each call replaces the whole list, so an empty hit list clears every row.
     */
    override fun setHits(hits: List<AlgoliaHouse>) {
        submitList(hits)
    }
}
