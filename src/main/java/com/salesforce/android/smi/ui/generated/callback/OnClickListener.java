/*
 * Forwards a view click, after passing the view to a HeapInternal capture call, to a Listener
 * along with the integer source id fixed at construction. One Listener can therefore serve several
 * views and tell them apart by id.
 */
package com.salesforce.android.smi.ui.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(callbackArg_0);
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
