/*
 * Links a searcher's responses to a hits view: connect subscribes a callback that turns each
 * non-null response into view items through the presenter, and disconnect unsubscribes it.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.hits

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.hits.HitsView
import com.algolia.instantsearch.core.searcher.Searcher

data class HitsConnectionView<R, T>(
    private val searcher: Searcher<R>,
    private val view: HitsView<T>,
    private val presenter: (R) -> List<T>,
    private val past: Boolean,
) : AbstractConnection() {

    init {
        traceHits()
    }

    /**
     * Kept as one instance so disconnect removes exactly the subscription connect added.
     */
    private val callback: (R) -> Unit = { if (it != null) view.setHits(presenter(it)) }

    override fun connect() {
        super.connect()
        if (past) searcher.response.subscribePast(callback) else searcher.response.subscribe(callback)
    }

    override fun disconnect() {
        super.disconnect()
        searcher.response.unsubscribe(callback)
    }
}
