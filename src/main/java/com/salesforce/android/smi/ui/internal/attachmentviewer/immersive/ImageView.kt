package com.salesforce.android.smi.ui.internal.attachmentviewer.immersive

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The full-screen image of the attachment viewer.
 */
class ImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
