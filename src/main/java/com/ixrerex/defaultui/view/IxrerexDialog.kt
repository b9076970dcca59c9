/*
 * Builds and immediately shows a non-cancelable Material alert dialog whose title and message come
 * from resource IDs or plain strings. Each optional button is driven by a DialogAction that
 * supplies a caption resource and a click callback. After show(), the message TextView gets a link
 * movement method so links in the message respond to taps. If that step throws, the error is
 * logged and the shown dialog is still returned.
 */
package com.ixrerex.defaultui.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.heapanalytics.android.internal.HeapInternal
import com.ixrerex.commons.log.Log

object IxrerexDialog {

    fun create(
        context: Context,
        titleId: Int = 0,
        messageId: Int = 0,
        title: String? = null,
        message: String? = null,
        positiveAction: DialogAction? = null,
        negativeAction: DialogAction? = null
    ): AlertDialog = MaterialAlertDialogBuilder(context)
        .apply {

            // A nonzero resource ID wins over the string, so titleId set with title "Hi" shows the
            // resource text; with titleId 0 and title null no title is set at all.
            if (titleId != 0) {
                setTitle(titleId)
            } else {
                title?.let { setTitle(it) }
            }

            if (messageId != 0) {
                setMessage(messageId)
            } else {
                message?.let { setMessage(it) }
            }

            // Back press and outside taps do not close it, so with both actions null the user has
            // no way to dismiss it.
            setCancelable(false)

            // A null action means that button is not added.
            positiveAction?.let { action ->
                setPositiveButton(
                    action.getCaption()
                ) { dialog, which ->
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which)
                    action.onAction()
                }
            }
            negativeAction?.let { action ->
                setNegativeButton(
                    action.getCaption()
                ) { dialog, which ->
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which)
                    action.onAction()
                }
            }

        }
        .show()
        .also {
            //in case we have links in the message, make them clickable
            try {
                // The message view exists only once show() has built the content, which is why
                // this runs in also after show rather than on the builder.
                it.findViewById<TextView>(android.R.id.message)
                    ?.let { messageView ->
                        messageView.setLinkTextColor(messageView.textColors)
                        messageView.movementMethod = LinkMovementMethod.getInstance()
                    }
            } catch (e: Exception) {
                Log.printStackTrace(e)
            }
        }

    interface DialogAction {
        /**
         * Must return a string resource ID, since it is passed straight to the builder's button
         * setter.
         */
        @StringRes
        fun getCaption(): Int

        fun onAction()
    }

}
