/*
 * Displays one image from a URL in a zoomable view, hiding a progress bar once loading ends either
 * way and showing a placeholder on failure. The URL must be set before the view is bound, because
 * initViews reads it only then. Becoming visible logs a preview event with the URL, and becoming
 * hidden resets the zoom.
 */
package com.telveza.invaluable.fragment.lot.previewlotimage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.widget.zoomimage.ZoomImageView;

public class PreviewLotImageViewFragment extends BaseFragment {

    protected ZoomImageView zoomImageView;

    protected ProgressBar progressBar;

    /**
     * Stays empty until setImageUrl is called, and an empty URL also stops the preview event from
     * being sent.
     */
    private String imageUrl = "";

    protected void initViews() {
        if (zoomImageView == null) return;
        Glide.with(getContext())
                .load(String.valueOf(imageUrl))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its usual handling, which here
                        // means showing the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .error(R.drawable.ic_place_holder)
                .skipMemoryCache(false)
                .priority(Priority.IMMEDIATE)
                .into(zoomImageView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Skips the clearing when there is no activity or the activity is finishing.
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) return;
        if (zoomImageView == null) return;
        Glide.with(getContext()).clear(zoomImageView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        HeapInternal.capture_androidx_fragment_app_Fragment_setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // For example, becoming visible while not yet added sends no event, and because the
        // fragment is visible it also skips the reset below.
        if (isVisibleToUser && isAdded() && !isDetached() && fireBaseAnalyticsService != null && !TextUtils.isEmpty(imageUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("inv_image_url", imageUrl);
            fireBaseAnalyticsService.trackEvent("preview_image", bundle);
        } else {
            if (!isVisibleToUser && zoomImageView != null) {
                zoomImageView.reset();
            }
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
