// Stand-in for Algolia InstantSearch 3's Insights (com.algolia.instantsearch.insights), not served.
// Analytics only: registering makes the shared instance, and its click and conversion events are
// not sent anywhere.
package com.algolia.instantsearch.insights

import android.content.Context
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken

class Insights internal constructor(
    val applicationID: ApplicationID,
    val indexName: IndexName,
    val configuration: Configuration,
) {
    class Configuration(
        val connectTimeoutInMilliseconds: Long,
        val readTimeoutInMilliseconds: Long,
        val defaultUserToken: UserToken? = null,
    )

    fun converted(event: InsightsEvent.Conversion) {
    }

    fun clicked(event: InsightsEvent.Click) {
    }
}

var sharedInsights: Insights? = null
    private set

fun registerInsights(
    context: Context,
    appId: ApplicationID,
    apiKey: APIKey,
    indexName: IndexName,
    configuration: Insights.Configuration,
): Insights = Insights(appId, indexName, configuration).also { sharedInsights = it }
