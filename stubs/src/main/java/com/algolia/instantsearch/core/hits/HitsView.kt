// Stand-in for com.algolia.instantsearch.core.hits.HitsView (Algolia InstantSearch 3, not served):
// a view that shows a list of hits.
package com.algolia.instantsearch.core.hits

interface HitsView<T> {
    fun setHits(hits: List<T>)
}
