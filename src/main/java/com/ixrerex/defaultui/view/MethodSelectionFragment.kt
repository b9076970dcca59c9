/*
 * Inflates the method-selection layout and sets up its two option rows, one for taking a photo and
 * one for uploading a PDF. Both rows share the same child IDs for name, description and icon. Each
 * row gets its own text and icon, has its description hidden, and is made tappable. A tap passes
 * that row's acquire mode to updateConfiguration on the activity-scoped view model, so the
 * selection leaves this fragment through that shared model.
 */
package com.ixrerex.defaultui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels

import com.heapanalytics.android.internal.HeapInternal
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.enums.IxrerexAcquireMode

import ixrerex.dui.x

class MethodSelectionFragment : BaseFragment() {

    /**
     * activityViewModels returns the instance owned by the host activity, not one private to this
     * fragment.
     */
    private val ixrerexViewModel: x by activityViewModels()

    override fun createLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = inflater.inflate(R.layout.ixrerex_fragment_method_selection, container, false).apply {

        // Converted once and reused for both row icons so they stay the same size.
        val itemIconSize = dpToPx(40, context)

        (findViewById<View>(R.id.dv_photo_container) as? LinearLayoutCompat)?.apply {

            (findViewById<View>(R.id.item_name) as? AppCompatTextView)?.apply {
                // Lookups run on the row container, so the shared item_name, item_desc and
                // item_icon IDs resolve inside this row only. The safe casts skip a view of any
                // other type.
                HeapInternal.suppress_android_widget_TextView_setText(this, getString(R.string.ixrerex_dv_method_photo_button))
            }
            (findViewById<View>(R.id.item_desc) as? AppCompatTextView)?.apply {
                // GONE also removes the description's space, leaving only icon and name.
                visibility = View.GONE
            }
            (findViewById<View>(R.id.item_icon) as? AppCompatImageView)?.apply {
                setImageResource(R.drawable.ixrerex_ic_camera)
                // The view is not yet laid out, so writing the params fields directly takes effect
                // at first layout.
                layoutParams.width = itemIconSize
                layoutParams.height = itemIconSize
            }

            isClickable = true
            isFocusable = true
            // Every tap calls updateConfiguration again; repeated taps repeat the call.
            setOnClickListener { view ->
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                //Set the Acquire Mode here
                ixrerexViewModel.updateConfiguration(IxrerexAcquireMode.CAMERA)
            }
        }

        (findViewById<View>(R.id.dv_file_container) as? LinearLayoutCompat)?.apply {
            (findViewById<View>(R.id.item_name) as? AppCompatTextView)?.apply {
                HeapInternal.suppress_android_widget_TextView_setText(this, getString(R.string.ixrerex_dv_method_upload_pdf_button))
            }
            (findViewById<View>(R.id.item_desc) as? AppCompatTextView)?.apply {
                visibility = View.GONE
            }
            (findViewById<View>(R.id.item_icon) as? AppCompatImageView)?.apply {
                // Same setup as the photo row, differing only in text, icon and the mode passed on
                // tap.
                setImageResource(R.drawable.ixrerex_upload_file)
                layoutParams.width = itemIconSize
                layoutParams.height = itemIconSize
            }

            isClickable = true
            isFocusable = true
            // Passes FILE instead of CAMERA; otherwise identical to the photo row's handler.
            setOnClickListener { view ->
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                //Set the Acquire Mode here
                ixrerexViewModel.updateConfiguration(IxrerexAcquireMode.FILE)
            }
        }
    }
}
