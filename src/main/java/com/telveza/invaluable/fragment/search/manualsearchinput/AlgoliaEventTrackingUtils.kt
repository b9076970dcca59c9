package com.telveza.invaluable.fragment.search.manualsearchinput

import android.content.Context
import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.insights.registerInsights
import com.algolia.instantsearch.insights.sharedInsights
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken

class AlgoliaEventTrackingUtils {
    companion object {
        fun registerInsights(
            context: Context,
            applicationID: String,
            apiKey: String,
            userToken: String,
            indexName: String
        ) {
            // Sets up sharedInsights, which trackConversion and trackClick depend on. Connect and
            // read timeouts are 5000 ms (5 s) each, and userToken becomes the default token.
            registerInsights(
                context,
                ApplicationID(applicationID), // Application Id
                APIKey(apiKey), // Search-only api key
                IndexName(indexName), // Default index name
                configuration = Insights.Configuration(
                    connectTimeoutInMilliseconds = 5000,
                    readTimeoutInMilliseconds = 5000,
                    defaultUserToken = UserToken(userToken),
                )
            )
        }

        /**
         * Records a conversion for exactly one objectID. queryID links the event back to the
         * search request that produced the hit.
         */
        fun trackConversion(
            eventName: String,
            indexName: String,
            userToken: String,
            queryID: String,
            objectID: String
        ) {
            // Before registerInsights has run, sharedInsights is null and the event is silently
            // dropped.
            sharedInsights?.converted(
                InsightsEvent.Conversion(
                    eventName = EventName(eventName), // Unique identifier that helps you distinguish between different events
                    indexName = IndexName(indexName), // IndexName targeted by the event
                    userToken = UserToken(userToken), // User identifier
                    timestamp = System.currentTimeMillis(), // Current timestamp to help chart the events
                    queryID = QueryID(queryID), // QueryID of the original Algolia Search request that enables them to measure a click's position
                    resources = InsightsEvent.Resources.ObjectIDs(listOf(ObjectID(objectID))), // Object IDs of the products related to the event the end-user interacted with
                )
            )
        }

        fun trackClick(
            eventName: String,
            indexName: String,
            userToken: String,
            queryID: String,
            objectID: String,
            index: Int
        ) {
            // Also silently dropped before registration.
            sharedInsights?.clicked(
                InsightsEvent.Click(
                    eventName = EventName(eventName), // Unique identifier that helps you distinguish between different events
                    indexName = IndexName(indexName), // IndexName targeted by the event
                    userToken = UserToken(userToken), // User identifier
                    timestamp = System.currentTimeMillis(), // Current timestamp to help chart the events
                    queryID = QueryID(queryID), // QueryID of the original Algolia Search request that enables them to measure a click's position
                    resources = InsightsEvent.Resources.ObjectIDs(listOf(ObjectID(objectID))), // Object IDs of the products related to the event the end-user interacted with
                    positions = arrayListOf(index),
                )
            )
        }
    }
}
