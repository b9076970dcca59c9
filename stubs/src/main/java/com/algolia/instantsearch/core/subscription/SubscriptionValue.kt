// Stand-in for com.algolia.instantsearch.core.subscription.SubscriptionValue (Algolia InstantSearch
// 3, not served): a value whose subscribers are called with each new value.
package com.algolia.instantsearch.core.subscription

class SubscriptionValue<T> internal constructor() {
    private val subscriptions = mutableListOf<(T) -> Unit>()
    private var current: T? = null
    private var hasValue = false

    internal fun set(value: T) {
        current = value
        hasValue = true
        subscriptions.toList().forEach { it(value) }
    }

    fun subscribe(subscription: (T) -> Unit) {
        subscriptions += subscription
    }

    /** Subscribes, and calls the subscription at once with the value set before, if any. */
    @Suppress("UNCHECKED_CAST")
    fun subscribePast(subscription: (T) -> Unit) {
        subscribe(subscription)
        if (hasValue) subscription(current as T)
    }

    fun unsubscribe(subscription: (T) -> Unit) {
        subscriptions -= subscription
    }
}
