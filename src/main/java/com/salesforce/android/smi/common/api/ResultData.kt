package com.salesforce.android.smi.common.api

/**
 * The value of a successful result, or null for any other state.
 */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success<T>)?.data
