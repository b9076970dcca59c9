/*
 * Shows a confirm-and-pay screen for a buy-now lot. initViews asks asyncService for the shipping
 * and tax total of the current order. On success it fills in the lot title and image from the
 * current buy-now lot held by subscriptionService. Each callback first checks that the fragment is
 * still attached to a live activity. onBackgroundFinished then shows the content and hides the
 * progress frame. The view fields are assigned by the subclass just before it calls initViews.
 */
package com.telveza.invaluable.fragment.gallery.confirmandpay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.BuyNowOrder;
import com.telveza.invaluable.api.model.commonmodel.BuyNowShippingTaxTotalResponse;
import com.telveza.invaluable.api.model.commonmodel.main.BuyNowLot;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.ImageUtils;
import com.telveza.invaluable.util.ToastUtils;

public class BuyNowConfirmAndPayFragment extends BaseFragment {
    protected ScrollView mainLayout;
    protected FrameLayout progressBar;

    protected TextView lotTitle;
    protected ImageView lotImage;

    // Fetches the shipping and tax total for the current order; the content is shown once the request ends.
    protected void initViews() {
        asyncService.getShippingTotal(subscriptionService.getCurrentBuyNowOrder(), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // The response can arrive after the user has left, so UI work is skipped once the
                // activity is finishing or the fragment is no longer added.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    if (result != null && result instanceof BuyNowShippingTaxTotalResponse) {
                        update(((BuyNowShippingTaxTotalResponse) result).getShippingTaxTotal());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    ToastUtils.handlePostErrorToast(getActivity(), e, "Auction Registration Failed");
                }
            }

            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    // The content stays hidden behind the progress frame until this callback runs.
                    mainLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The title and image come from the lot held by subscriptionService. When no current lot is
     * set, both views keep whatever the layout gave them.
     */
    private void update(BuyNowOrder result) {
        BuyNowLot buyNowLot = subscriptionService.getCurrentBuyNowLot();
        if (buyNowLot != null) {
            lotTitle.setText(buyNowLot.getLotTitle());
            // The drawable passed here is the placeholder image handed to ImageUtils.loadImage
            // along with the image URL and target view.
            ImageUtils.loadImage(getContext(),
                    buyNowLot.getPrimaryImageUrl(),
                    lotImage,
                    R.drawable.ic_live_sse_waiting,
                    false);
        }
    }
}
