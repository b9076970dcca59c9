/*
 * An image URL and size, with fallback values when the fields are null.
 */
package com.telveza.invaluable.api.model.commonmodel;

import com.telveza.invaluable.util.ConversionUtils;

public class InvaluableImage {
    public String largeURL;
    private static final float DEFAULT_IMAGE_HEIGHT_HEIGHT = 200f;
    private static final float DEFAULT_IMAGE_HEIGHT_WIDTH = 300f;
    public Long height;
    public Long width;

    /**
     * A null height falls back to the result of ConversionUtils.dpToPx for 200, cast to long,
     * which drops any fraction. getWidth does the same with 300.
     */
    public Long getHeight() {
        return (height == null ? (long) ConversionUtils.dpToPx(DEFAULT_IMAGE_HEIGHT_HEIGHT) : height);
    }

    public Long getWidth() {
        return (width == null ? (long) ConversionUtils.dpToPx(DEFAULT_IMAGE_HEIGHT_WIDTH) : width);
    }

    public String getLargeURL() {
        return (largeURL == null ? "" : largeURL.replaceAll("http://", "https://"));
    }

    public void setLargeURL(String largeURL) {
        this.largeURL = largeURL;
    }

    public void setHeight(Long height) {
        this.height = height;
    }

    public void setWidth(Long width) {
        this.width = width;
    }
}
