// Stand-in for com.algolia.instantsearch.core.searcher.Searcher (Algolia InstantSearch 3, not
// served): a component whose search responses can be subscribed to.
package com.algolia.instantsearch.core.searcher

import com.algolia.instantsearch.core.subscription.SubscriptionValue

interface Searcher<R> {
    val response: SubscriptionValue<R>
}
