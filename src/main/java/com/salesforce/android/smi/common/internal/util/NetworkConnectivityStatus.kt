/*
 * Enumerates three network connectivity states: connected, offline and unknown.
 */
package com.salesforce.android.smi.common.internal.util

enum class NetworkConnectivityStatus {
    Connected,
    Offline,
    Unknown
}
