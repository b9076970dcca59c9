/*
 * Shows keyword hits in a RecyclerView. The HitsView callback setHits hands each new hit list to
 * submitList, which diffs it with AlgoliaKeywordDiffUtil and then creates and binds only the rows
 * that changed.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.list.keyword

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.algolia.instantsearch.core.hits.HitsView
import com.telveza.invaluable.databinding.ListItemAlgoliaBinding

class AlgoliaKeywordAdapter : ListAdapter<AlgoliaKeyword, AlgoliaKeywordViewHolder>(AlgoliaKeywordDiffUtil), HitsView<AlgoliaKeyword> {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlgoliaKeywordViewHolder {
        val binding = ListItemAlgoliaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlgoliaKeywordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlgoliaKeywordViewHolder, position: Int) {
        // Binds the keyword at this position from the list last submitted through setHits.
        getItem(position)?.apply { holder.bind(this) }
    }

    override fun setHits(hits: List<AlgoliaKeyword>) {
        submitList(hits)
    }
}
