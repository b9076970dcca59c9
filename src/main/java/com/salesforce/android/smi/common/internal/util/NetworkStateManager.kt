/*
 * Publishes whether the device has an internet-capable network as a StateFlow that starts as
 * Unknown. The companion is a SingletonHolder, so getInstance(context) shares one instance. After
 * subscribe registers this object as a callback for networks with the INTERNET capability,
 * onAvailable sets Connected and onLost or onUnavailable sets Offline. getNetworkState queries the
 * active network on demand and writes its answer into the same flow, so polled and pushed values
 * mix in one stream. The isSubscribed flag makes repeated subscribe or unsubscribe calls harmless.
 */
package com.salesforce.android.smi.common.internal.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus.Connected
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus.Offline
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus.Unknown
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class NetworkStateManager(context: Context) : ConnectivityManager.NetworkCallback() {
    companion object : SingletonHolder<NetworkStateManager, Context>(::NetworkStateManager) {
        private const val NetworkConnectivityExceptionMessage =
            "No network available, please check your WiFi or Data connection"

        /**
         * Returns true, so getNetworkState takes the capability-based branch.
         */
        fun isCompatibleWithApi23() = true

        /**
         * The message is fixed, whatever caused the failure.
         */
        class NoConnectivityException : IOException() {
            override val message: String
                get() = NetworkConnectivityExceptionMessage
        }

        fun getNetworkRequestBuilder() = NetworkRequest.Builder()
    }

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var isSubscribed: Boolean = false
    private val mutableStateFlow: MutableStateFlow<NetworkConnectivityStatus> =
        MutableStateFlow(Unknown)
    val flow: StateFlow<NetworkConnectivityStatus> = mutableStateFlow.asStateFlow()

    fun subscribe(): NetworkStateManager {
        // Registering the same callback twice makes ConnectivityManager throw, so a second call
        // returns early.
        if (isSubscribed) return this
        val networkRequest = getNetworkRequestBuilder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        isSubscribed = true
        connectivityManager.registerNetworkCallback(networkRequest, this)
        return this
    }

    fun unsubscribe(): NetworkStateManager {
        // Unregistering a callback that is not registered also throws, so this returns early when
        // not subscribed.
        if (!isSubscribed) return this
        connectivityManager.unregisterNetworkCallback(this)
        isSubscribed = false
        return this
    }

    fun getNetworkState(): NetworkConnectivityStatus {
        if (isCompatibleWithApi23()) {
            // With no active network, activeNetwork is null and getNetworkCapabilities returns
            // null, which gives Offline.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            mutableStateFlow.value =
                if (networkCapabilities == null ||
                    !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ) Offline else Connected
        } else {
            connectivityManager.activeNetworkInfo.let {
                mutableStateFlow.value =
                    if (it == null || !it.isConnected) Offline else Connected
            }
        }
        return mutableStateFlow.value
    }

    override fun onAvailable(network: Network) {
        mutableStateFlow.value = Connected
    }

    override fun onUnavailable() {
        mutableStateFlow.value = Offline
    }

    /**
     * Losing any one matching network sets Offline even if another is still up; the next
     * onAvailable or getNetworkState call sets it again.
     */
    override fun onLost(network: Network) {
        mutableStateFlow.value = Offline
    }
}
