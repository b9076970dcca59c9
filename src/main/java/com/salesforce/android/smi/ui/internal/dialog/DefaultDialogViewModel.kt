package com.salesforce.android.smi.ui.internal.dialog

/**
 * Runs the given actions for the dialog's buttons.
 */
class DefaultDialogViewModel(
    private val onPositive: () -> Unit = {},
    private val onNegative: () -> Unit = {}
) : DialogViewModel {
    override fun onPositiveButtonClick() = onPositive()

    override fun onNegativeButtonClick() = onNegative()
}
