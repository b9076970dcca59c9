package com.telveza.invaluable.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that keeps the size its image is to be loaded at, which may differ from the
 * size of the view itself (see ImageUtils.loadWithBlurredBg). 0 means the image's own size.
 */
public class FixedHeightWidthImageView extends AppCompatImageView {

    private int imageHeight;
    private int imageWidth;

    public FixedHeightWidthImageView(Context context) {
        super(context);
    }

    public FixedHeightWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }
}
