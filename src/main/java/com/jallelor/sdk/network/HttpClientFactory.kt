/*
 * Builds a ServiceCall that pairs a freshly made OkHttp client with a plain request for the given
 * URL. The client is built through a chain of small private helpers. The helpers collect the
 * distinct pinned hosts from the config's pin entries and add a certificate pinner keyed on the
 * URL's host when any exist. The connect timeout is set last, and no state is shared between
 * calls.
 */
package com.jallelor.sdk.network

import com.jallelor.sdk.collect.ServiceConfig.ClientConfig
import com.jallelor.sdk.collect.ServiceConfig.PinEntry
import com.jallelor.sdk.security.CertificatePinnerFactory
import com.jallelor.sdk.service.ServiceCall
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object HttpClientFactory {
    fun createCall(url: String, config: ClientConfig): ServiceCall {
        // The timeout goes on whichever builder was chosen, pinned or plain; for example, a
        // connectionTimeoutSec of 10 gives a 10-second connect timeout.
        val client = builderWithTimeout(url, config).connectTimeout(
            timeoutSec(config).toLong(), TimeUnit.SECONDS
        ).build()
        return ServiceCall(client, requestFor(url))
    }

    private fun timeoutSec(config: ClientConfig): Int = config.connectionTimeoutSec

    private fun builderWithTimeout(url: String, config: ClientConfig): OkHttpClient.Builder =
        buildClientBuilder(url, config)

    private fun buildClientBuilder(url: String, config: ClientConfig): OkHttpClient.Builder =
        pinnedBuilderIfPinsPresent(url, uniquePinnedHosts(pinEntries(config)))

    private fun pinEntries(config: ClientConfig): List<PinEntry> = config.pinEntries
    /**
     * Duplicate hosts collapse, so two entries for the same host give a one-element set, and an
     * empty list gives an empty set.
     */
    private fun uniquePinnedHosts(entries: List<PinEntry>): Set<String> =
        entries.map { it.pinnedHost }.toSet()

    // Certificate pinning is only applied when at least one pin is configured.
    private fun pinnedBuilderIfPinsPresent(url: String, hostSet: Set<String>): OkHttpClient.Builder =
        if (hostSet.isNotEmpty()) buildPinnedBuilder(url, hostSet) else OkHttpClient.Builder()

    /**
     * The spec pairs the request URL's host, taken from UrlUtils.getHost, with every pinned host.
     */
    private fun buildPinnedBuilder(url: String, pinnedHosts: Set<String>): OkHttpClient.Builder =
        OkHttpClient.Builder().certificatePinner(
            CertificatePinnerFactory.createCertificatePinner(
                CertificatePinnerFactory.PinningSpec(UrlUtils.getHost(url), pinnedHosts)
            )
        )

    private fun requestFor(url: String): Request = buildRequest(url)
    /**
     * This builds a default GET request; OkHttp's url(String) throws IllegalArgumentException for
     * a string that is not a valid HTTP or HTTPS URL.
     */
    private fun buildRequest(url: String): Request = Request.Builder().url(url).build()

}
