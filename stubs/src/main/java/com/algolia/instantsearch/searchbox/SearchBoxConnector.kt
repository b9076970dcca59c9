// Stand-in for Algolia InstantSearch 3's search box connector (com.algolia.instantsearch.searchbox),
// not served: each query typed or submitted in the connected view becomes the searcher's query and
// starts a search.
package com.algolia.instantsearch.searchbox

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.searchbox.SearchBoxView
import com.algolia.instantsearch.searcher.multi.MultiSearcher

class SearchBoxConnector(val searcher: MultiSearcher) : AbstractConnection()

fun SearchBoxConnector.connectView(view: SearchBoxView): Connection = object : AbstractConnection() {
    private val search: (String) -> Unit = {
        searcher.setQuery(it)
        searcher.searchAsync()
    }

    override fun connect() {
        super.connect()
        view.onQueryChanged = search
        view.onQuerySubmitted = search
    }

    override fun disconnect() {
        super.disconnect()
        view.onQueryChanged = null
        view.onQuerySubmitted = null
    }
}
