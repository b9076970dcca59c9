package com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview.viewprovider.ViewBehavior;

/**
 * Makes the handle of the live auction catalog's FastScroller: an image whose drawable the
 * FastScroller takes from the adapter. The handle shows as selected while it is held.
 */
public class LiveAuctionScrollViewProvider {

    private ImageView handle;

    public View provideHandleView(ViewGroup container) {
        handle = new ImageView(container.getContext());
        handle.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        return handle;
    }

    public ViewBehavior provideHandleBehavior() {
        return new ViewBehavior() {
            @Override
            public void onScrollStarted() {
            }

            @Override
            public void onScrollFinished() {
            }

            @Override
            public void onHandleGrabbed() {
                handle.setSelected(true);
            }

            @Override
            public void onHandleReleased() {
                handle.setSelected(false);
            }
        };
    }
}
