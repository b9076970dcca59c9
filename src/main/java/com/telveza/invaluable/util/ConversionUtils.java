package com.telveza.invaluable.util;

import android.content.res.Resources;

public class ConversionUtils {

    /**
     * Density-independent pixels to pixels at the screen's density; 4dp is 12px at density 3.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
