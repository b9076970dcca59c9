// Stand-in for com.algolia.instantsearch.core.searchbox.SearchBoxView (Algolia InstantSearch 3,
// not served): a search input that reports query changes and submits.
package com.algolia.instantsearch.core.searchbox

interface SearchBoxView {
    var onQueryChanged: ((String) -> Unit)?
    var onQuerySubmitted: ((String) -> Unit)?
    fun setText(text: String, submitQuery: Boolean)
}
