/*
 * Button callbacks of a dialog; DefaultDialogViewModel runs lambdas given to it.
 */
package com.salesforce.android.smi.ui.internal.dialog

interface DialogViewModel {
    fun onPositiveButtonClick()

    fun onNegativeButtonClick()
}
