/*
 * A frame layout that inflates the dialog layout into itself at construction. The binding is
 * exposed so that binding adapters can set its texts and button handlers from outside.
 */
package com.salesforce.android.smi.ui.internal.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.salesforce.android.smi.ui.databinding.SmiDialogBinding

/**
 * An in-layout dialog card showing the smi_dialog layout.
 */
class SMIDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Attaching to this view during inflation makes the frame the layout's parent.
     */
    val binding: SmiDialogBinding = SmiDialogBinding.inflate(LayoutInflater.from(context), this, true)
}
