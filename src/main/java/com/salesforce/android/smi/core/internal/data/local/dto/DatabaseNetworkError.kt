/*
 * Nullable error message and code, stored on an entry as its error.
 */
package com.salesforce.android.smi.core.internal.data.local.dto

internal data class DatabaseNetworkError(
    val errorMessage: String?,
    val errorCode: Int?
)
