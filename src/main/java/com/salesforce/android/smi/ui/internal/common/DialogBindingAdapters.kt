/*
 * Sizes a bottom-sheet view to the full display height and sets the sheet's peek height to the
 * same value, so the collapsed sheet already shows the whole camera.
 */
package com.salesforce.android.smi.ui.internal.common

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

object DialogBindingAdapters {
    /**
     * The camera sheet takes the whole screen height.
     */
    @BindingAdapter("cameraHeight")
    @JvmStatic
    fun determineCameraHeight(view: View, dialog: BottomSheetDialog?) {
        // A view with no layout params yet is left unchanged.
        val params = view.layoutParams ?: return
        params.height = view.resources.displayMetrics.heightPixels
        view.layoutParams = params
        dialog?.behavior?.peekHeight = params.height
    }
}
