/*
 * Displays one lot image at full screen width and half the screen height, loaded with a blurred
 * background. It forwards taps to a preview listener and switches the scale type when asked to
 * zoom. The URL and size hints are read only in onCreateView, so their setters must be called
 * before the view is created. The preview-listener reference is dropped when the fragment
 * detaches.
 */
package com.telveza.invaluable.fragment.lot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.ImageUtils;
import com.telveza.invaluable.widget.image.FixedHeightWidthImageView;

public class LotImageFragment extends BaseFragment
        implements Interfaces.ScaleTypeChangeRequest
{

    /**
     * Receives image taps. It is cleared in onDetach, so a re-attached fragment needs
     * setPreviewRequestedListener again.
     */
    private OnShowPreviewListener listener;

    private String imageUrl = "";

    /**
     * Size hints passed to the image view; both stay 0 until their setters run.
     */
    private int imageHeight = 0;
    private int imageWidth = 0;

    private FixedHeightWidthImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the root's XML layout params are ignored.
        View view = inflater.inflate(R.layout.fragment_lot_detail_image_item, null);

        // The height hint is capped at 600dp on tablets and 260dp otherwise. For example, on a
        // phone where 260dp is 520px, a hint of 800 becomes 520 while 300 stays 300.
        if(getResources().getBoolean(R.bool.isTablet))
        {
            imageHeight = (int) (imageHeight > ConversionUtils.dpToPx(600) ? ConversionUtils.dpToPx(600) :imageHeight);
        }
        else
        {
            imageHeight = (int) (imageHeight > ConversionUtils.dpToPx(260) ? ConversionUtils.dpToPx(260) :imageHeight);
        }

        imageView = view.findViewById(R.id.lot_image);
        imageView.setImageHeight(imageHeight);
        imageView.setImageWidth(imageWidth);

        // Loads the URL held at this moment, so a later setImageUrl does not reload the image.
        ImageUtils.loadWithBlurredBg(getContext(), imageUrl, imageView);

        int height = AppUtils.getScreenHeight(getContext()) / 2;
        int width = AppUtils.getScreenWidth(getContext());

        // These sizes override the hints' effect on layout. For example, on a 1920px-tall screen
        // the view is 960px tall at full width, whatever imageHeight was.
        imageView.getLayoutParams().height = height;
        imageView.getLayoutParams().width = width;

        imageView.setOnClickListener((v) -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            if(listener != null)
            {
                listener.onShowPreviewRequested();
            }
        });

        return view;
    }

    public void setImageHeight(int imageHeight)
    {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth)
    {
        this.imageWidth = imageWidth;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    //region Interfaces implementations
    @Override
    public void onScaleTypeChangeRequested(boolean isZoomed)
    {
        // Requests that arrive before onCreateView find no view and are ignored. Zoomed maps to
        // CENTER_CROP, and unzoomed to FIT_CENTER.
        if(imageView != null)
        {
            imageView.setScaleType(isZoomed ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        }
    }
    //endregion

    //region Events methods
    public void setPreviewRequestedListener(OnShowPreviewListener listener)
    {
        this.listener = listener;
    }
    //endregion

    //region Embedded interfaces
    public interface OnShowPreviewListener
    {
        /**
         * Called on every tap of the image while a listener is set.
         */
        void onShowPreviewRequested();
    }
    //endregion

}
