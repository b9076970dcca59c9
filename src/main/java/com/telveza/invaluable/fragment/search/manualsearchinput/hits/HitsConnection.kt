package com.telveza.invaluable.fragment.search.manualsearchinput.hits

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.hits.HitsView
import com.algolia.instantsearch.core.searcher.Searcher

/**
 * Interface for displaying searcher results to your hits view.
 *
 * @param adapter An abstract hit view able to display formatted results.
 * @param presenter A presenter to transform your [R] type response into a list of your hits items.
 * @param past In case of a request done before the subscription, should the results be displayed when connected ?
 * @param R Raw response type
 * @param T Model used by your hits view.
 * @see Searcher
 */
fun <R, T> Searcher<R>.connectHitsView(
    adapter: HitsView<T>,
    past: Boolean = false,
    presenter: (R) -> List<T>
): Connection = HitsConnectionView(this, adapter, presenter, past)
