/*
 * Sends blocking HTTP GET or POST requests to the configured service base URL and returns the
 * response body as text. Every request carries the organization id as a query parameter and asks
 * for JSON. Any status outside 200 to 299 fails with IOException.
 */
package com.salesforce.android.smi.network.internal.api

import com.salesforce.android.smi.core.Configuration
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Plain HTTP calls to the messaging service named by the configuration's service URL.
 */
internal class MessagingService(private val configuration: Configuration) {

    fun get(path: String, query: Map<String, String> = emptyMap()): String =
        request("GET", path, query, null)

    fun post(path: String, query: Map<String, String> = emptyMap(), body: String): String =
        request("POST", path, query, body)

    private fun request(method: String, path: String, query: Map<String, String>, body: String?): String {
        val base = configuration.serviceAPI.toString().trimEnd('/')
        // orgId comes first, and a query entry with the same key replaces its value. Values are
        // URL-encoded and keys are not, e.g. q to "a b" gives orgId=…&q=a+b.
        val params = (mapOf("orgId" to configuration.organizationId) + query).entries
            .joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val connection = URL("$base$path?$params").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            if (code !in 200..299) {
                throw IOException("$method $path failed with HTTP $code")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect()
        }
    }
}
