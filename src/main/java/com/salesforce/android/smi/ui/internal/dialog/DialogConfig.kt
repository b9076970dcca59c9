package com.salesforce.android.smi.ui.internal.dialog

import androidx.annotation.StringRes

/**
 * String resources of a dialog; a null button text hides that button.
 */
data class DialogConfig(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveButtonText: Int? = null,
    @StringRes val negativeButtonText: Int? = null
)
