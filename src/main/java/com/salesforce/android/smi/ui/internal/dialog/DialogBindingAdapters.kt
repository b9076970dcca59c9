/*
 * Pushes a dialog's texts and button handlers into an SMIDialogView's inner binding and runs it at
 * once, so the card shows new values immediately.
 */
package com.salesforce.android.smi.ui.internal.dialog

import androidx.databinding.BindingAdapter

object DialogBindingAdapters {
    @BindingAdapter("dialogConfig", "dialogViewModel")
    @JvmStatic
    fun bindTextAndActions(view: SMIDialogView, config: DialogConfig?, viewModel: DefaultDialogViewModel?) {
        view.binding.dialogConfig = config
        view.binding.viewModel = viewModel
        view.binding.executePendingBindings()
    }
}
