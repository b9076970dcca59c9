/*
 * Holds the service URL, organization and deployment name a core client needs, and can load them
 * from a JSON asset.
 */
package com.salesforce.android.smi.core

import android.content.Context
import java.net.URL
import org.json.JSONObject

/**
 * isUserVerificationRequired defaults to false when the class is built directly.
 */
data class CoreConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    override val isUserVerificationRequired: Boolean = false
) : Configuration {
    companion object {
        /**
         * Reads the configuration from a JSON asset with the keys serviceUrl, organizationId and
         * developerName.
         */
        @JvmStatic
        fun fromFile(context: Context, fileName: String, isUserVerificationRequired: Boolean): CoreConfiguration {
            // Reads the whole asset as text and closes the stream; a missing asset throws
            // IOException.
            val text = context.assets.open(fileName).bufferedReader().use { it.readText() }
            val json = JSONObject(text)
            // A missing key throws JSONException, and a malformed serviceUrl throws
            // MalformedURLException.
            return CoreConfiguration(
                URL(json.getString("serviceUrl")),
                json.getString("organizationId"),
                json.getString("developerName"),
                isUserVerificationRequired
            )
        }
    }
}
