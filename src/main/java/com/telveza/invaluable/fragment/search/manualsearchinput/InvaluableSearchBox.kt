/*
 * Adapts an AppCompat SearchView to InstantSearch's SearchBoxView. Text changes and submits are
 * forwarded both to the constructor callbacks and to the interface properties, which can be
 * assigned after construction.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput

import androidx.appcompat.widget.SearchView
import com.algolia.instantsearch.core.searchbox.SearchBoxView

class InvaluableSearchBox(
    val searchView: SearchView,
    onQueryChanged: ((String) -> Unit)? = null,
    onQuerySubmitted: ((String) -> Unit)? = null,
    onSubmitClicked: ((String) -> Unit)? = null
) : SearchBoxView {
    /**
     * The constructor parameters share these names, so the listener needs this@InvaluableSearchBox
     * to reach the properties.
     */
    override var onQueryChanged: ((String) -> Unit)? = null
    override var onQuerySubmitted: ((String) -> Unit)? = null

    init {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                onQuerySubmitted?.invoke(query)
                onSubmitClicked?.invoke(query)
                this@InvaluableSearchBox.onQuerySubmitted?.invoke(query)
                // Returning false below leaves the SearchView's own submit handling in place.
                searchView.clearFocus()
                return false
            }
            override fun onQueryTextChange(query: String): Boolean {
                onQueryChanged?.invoke(query)
                this@InvaluableSearchBox.onQueryChanged?.invoke(query)
                // True marks the change as handled.
                return true
            }
        })
    }

    /**
     * With submitQuery true, the submit callbacks in the listener above fire as well.
     */
    override fun setText(text: String, submitQuery: Boolean) {
        searchView.setQuery(text, submitQuery)
    }
}
