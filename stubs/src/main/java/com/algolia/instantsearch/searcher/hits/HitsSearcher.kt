// Stand-in for Algolia InstantSearch 3's hits searcher (com.algolia.instantsearch.searcher.hits),
// not served: one index query inside a MultiSearcher, searched only while its trigger accepts the
// query; the MultiSearcher sets its responses.
package com.algolia.instantsearch.searcher.hits

import com.algolia.instantsearch.core.searcher.Searcher
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.searcher.multi.MultiSearcher
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query

class HitsSearcher internal constructor(
    internal val indexName: IndexName,
    internal val query: Query,
    internal val triggerSearchFor: SearchForQuery,
) : Searcher<ResponseSearch> {
    override val response = SubscriptionValue<ResponseSearch>()
}

/** Decides from the query whether a search runs. */
fun interface SearchForQuery {
    fun trigger(query: Query): Boolean

    companion object {
        fun lengthAtLeast(length: Int): SearchForQuery = SearchForQuery { (it.query?.length ?: 0) >= length }
    }
}

fun MultiSearcher.addHitsSearcher(
    indexName: IndexName,
    query: Query,
    triggerSearchFor: SearchForQuery,
): HitsSearcher = HitsSearcher(indexName, query, triggerSearchFor).also { add(it) }
