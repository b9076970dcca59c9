/*
 * Data-binding adapters for common view attributes: visibility from booleans, click handlers from
 * Kotlin lambdas, and a URL's host as text.
 */
package com.salesforce.android.smi.ui.internal.common

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

object CommonBindingAdapters {
    @BindingAdapter("visibleOrGone")
    @JvmStatic
    fun visibleOrGone(view: View, isVisible: Boolean?) {
        // Null counts as false, so an unset value hides the view.
        view.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }

    @BindingAdapter("visibleOrInvisible")
    @JvmStatic
    fun visibleOrInvisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter("onClick")
    @JvmStatic
    fun onClick(view: View, action: (() -> Unit)?) {
        // A null action clears the listener; otherwise the lambda is wrapped in a listener that
        // ignores the clicked view.
        view.setOnClickListener(action?.let { { _: View -> it() } })
    }

    @BindingAdapter("hostFromUrl")
    @JvmStatic
    fun hostFromUrl(view: TextView, url: String?) {
        // A null URL, or one with no host such as a bare path, shows empty text.
        view.text = url?.let { Uri.parse(it).host } ?: ""
    }
}
