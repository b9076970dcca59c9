package com.telveza.invaluable.livevideo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * View helpers of the live video panel.
 */
public class Utils {

    /** Detaches the view from its parent, if it has one, so that it can be added elsewhere. */
    public static void removeFromParentView(View view, String tag) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            Log.d(tag, "Removing the video view from its parent.");
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Takes the video views out of the layout that displays them. */
    public static void stopDisplayVideo(LinearLayout layout, String tag) {
        if (layout != null) {
            Log.d(tag, "Stopping the video display.");
            layout.removeAllViews();
        }
    }
}
