package com.salesforce.android.smi.common.api

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out R> {
    object Empty : Result<Nothing>()

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    object Loading : Result<Nothing>()

    /**
     * The when must cover every subclass, so a new subtype needs a branch here.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Empty -> "Empty"
            is Loading -> "Loading"
        }
    }
}
