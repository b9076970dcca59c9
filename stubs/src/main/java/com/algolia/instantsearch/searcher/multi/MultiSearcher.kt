// Stand-in for com.algolia.instantsearch.searcher.multi.MultiSearcher (Algolia InstantSearch 3, not
// served): runs the queries of its hits searchers whose triggers accept them as one multiple-queries
// request through the given ClientSearch (POST https://<host>/1/indexes/*/queries), and sets each
// searcher's response on the main thread. A new search cancels the one under way.
package com.algolia.instantsearch.searcher.multi

import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.client.ClientSearch
import com.algolia.search.model.multipleindex.IndexQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiSearcher(private val client: ClientSearch) {
    private val searchers = mutableListOf<HitsSearcher>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    internal fun add(searcher: HitsSearcher) {
        searchers += searcher
    }

    /** Sets the query text of every searcher. */
    internal fun setQuery(text: String?) {
        searchers.forEach { it.query.query = text }
    }

    fun searchAsync(): Job? {
        job?.cancel()
        val triggered = searchers.filter { it.triggerSearchFor.trigger(it.query) }
        if (triggered.isEmpty()) return null
        val queries = triggered.map { IndexQuery(it.indexName, it.query.copy()) }
        return scope.launch {
            val responses = runCatching {
                withContext(Dispatchers.IO) { client.multipleQueries(queries).results }
            }.getOrNull() ?: return@launch
            triggered.zip(responses).forEach { (searcher, response) -> searcher.response.set(response) }
        }.also { job = it }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
