package com.telveza.invaluable.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose size is set at run time from the image it will show (see
 * ImageUtils.setImageViewHeightWidth). Until a size is set it measures as usual.
 */
public class DynamicHeightWidthImageView extends AppCompatImageView {

    private int imageWidth;
    private int imageHeight;

    public DynamicHeightWidthImageView(Context context) {
        super(context);
    }

    public DynamicHeightWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeightWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageSize(int width, int height) {
        if (width == imageWidth && height == imageHeight)
            return;
        imageWidth = width;
        imageHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (imageWidth > 0 && imageHeight > 0) {
            setMeasuredDimension(imageWidth, imageHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
