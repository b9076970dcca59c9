/*
 * Shows Algolia category hits in a RecyclerView: InstantSearch passes each new result list to
 * setHits, ListAdapter diffs it against the shown list with AlgoliaCategoryDiffUtil, and each row
 * is inflated and then filled by AlgoliaCategoryViewHolder.bind.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.algolia.instantsearch.core.hits.HitsView
import com.telveza.invaluable.databinding.ListItemAlgoliaBinding

class AlgoliaCategoryAdapter :
    ListAdapter<AlgoliaCategory, AlgoliaCategoryViewHolder>(AlgoliaCategoryDiffUtil), HitsView<AlgoliaCategory> {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlgoliaCategoryViewHolder {
        // Passing parent with attachToRoot false keeps the row layout's params while leaving
        // RecyclerView to attach the row itself.
        val binding = ListItemAlgoliaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlgoliaCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AlgoliaCategoryViewHolder,
        position: Int
    ) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Each call replaces the whole list, so an empty hit list clears every row.
     */
    override fun setHits(hits: List<AlgoliaCategory>) {
        submitList(hits)
    }
}
