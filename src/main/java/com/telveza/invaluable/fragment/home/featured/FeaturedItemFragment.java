/*
 * Builds one featured-auction card for a catalog supplied through setItem before the view is
 * created. onCreateView inflates the card and fills in the image, title, house line, parity banner
 * and date badge. For logged-in users it also shows a registration badge. The whole card becomes a
 * click target that stores the catalog and opens the catalog screen. With no catalog set, the
 * inflated layout is returned unfilled. Views are looked up again on each onCreateView, and only
 * the catalog is kept as a field.
 */
package com.telveza.invaluable.fragment.home.featured;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.ImageUtils;

import java.util.Date;
import java.util.HashMap;

public class FeaturedItemFragment extends BaseFragment {

    /**
     * Must be set before onCreateView. The click lambda reads it at tap time, so a later setItem
     * changes which catalog a tap opens but not what is displayed.
     */
    private Catalog featuredItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_featured_item, null);
        ImageView lotImage = (ImageView) layout.findViewById(R.id.lot_image);
        TextView lotTitle = (TextView) layout.findViewById(R.id.lot_title);
        TextView lotDescription = (TextView) layout.findViewById(R.id.lot_description);
        TextView lotDate = (TextView) layout.findViewById(R.id.lot_date);
        TextView inProgressText = (TextView) layout.findViewById(R.id.in_progress_text);
        ImageView lotType = (ImageView) layout.findViewById(R.id.lot_type);
        LinearLayout lotInProgressLayout = (LinearLayout) layout.findViewById(R.id.lot_in_progress);
        LinearLayout featuredFragmentLayout = (LinearLayout) layout.findViewById(R.id.featured_fragment);
        TextView registrationStatusView = (TextView) layout.findViewById(R.id.registration_status);
        LinearLayout bpParityLayout = (LinearLayout) layout.findViewById(R.id.bp_parity_layout);
        if (featuredItem != null) {
            bpParityLayout.setVisibility(featuredItem.isDisplayParityBanner() ? View.VISIBLE : View.GONE);
            // A missing cover image gives an empty URL, passed along with the placeholder
            // drawable.
            String largeUrl = featuredItem.coverImage != null ? featuredItem.coverImage.getLargeURL() : "";
            ImageUtils.loadImage(getContext(), largeUrl, lotImage, R.drawable.ic_icon_placeholder, false);
            HeapInternal.suppress_android_widget_TextView_setText(lotTitle,
                    featuredItem.catalogTitle != null ? featuredItem.catalogTitle : "");
            // Without a house, the description keeps whatever text the layout defines.
            if (featuredItem.house != null) {
                HeapInternal.suppress_android_widget_TextView_setText(lotDescription,
                        "by " + featuredItem.getHouseName());
            }
            // Both start hidden, and only the in-progress row is shown again below, so lotDate
            // stays hidden in every branch.
            lotInProgressLayout.setVisibility(View.GONE);
            lotDate.setVisibility(View.GONE);
            Date startDate = featuredItem.getStartDate();
            if (startDate != null) {
                String dateString = DateTimeUtils.getDateStringFeatured(startDate, true, false);
                // The icon picks live or timed, and the in-progress check picks the colour. For
                // example, a timed auction that is in progress gets the timed icon tinted red and
                // red date text.
                lotType.setImageResource(featuredItem.isLiveAuction() ? R.drawable.ic_icon_auction_live : R.drawable.ic_icon_auction_timed);
                if (featuredItem.isInProgress()) {
                    dateString += " ";
                    AppUtils.setImageViewTint(getActivity(), lotType, R.color.inv_red);
                    inProgressText.setTextColor(ContextCompat.getColor(getActivity(), R.color.inv_red));
                } else {
                    dateString += " ";
                    AppUtils.setImageViewTint(getActivity(), lotType, R.color.inv_onyx);
                    inProgressText.setTextColor(ContextCompat.getColor(getActivity(), R.color.inv_onyx));
                }
                lotInProgressLayout.setVisibility(View.VISIBLE);
                HeapInternal.suppress_android_widget_TextView_setText(inProgressText, dateString);
            } else {
                lotInProgressLayout.setVisibility(View.VISIBLE);
                HeapInternal.suppress_android_widget_TextView_setText(inProgressText,
                        String.format("%s %s", featuredItem.catalogStartDate, featuredItem.catalogTime));
            }
            featuredFragmentLayout.setOnClickListener(view -> {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // The catalog is stored before the screen switch, and the Firebase event is sent
                // after navigation starts.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    subscriptionService.setCurrentCatalog(featuredItem);
                    AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - Auction Carousel", new HashMap<>());
                    ((MainActivity) getActivity()).showCatalogScreen();
                    fireBaseAnalyticsService.trackEvent("featured_auction_clicked",
                            getCatalogBundle(featuredItem));
                }
            });
            // A missing preference counts as logged out, which hides the badge.
            if (prefs.isLoggedIn().getOr(false)) {
                BidderCatalogStatus.RegistrationStatus registrationStatus = featuredItem.getRegistrationStatus();
                // Only these three statuses show a badge, each with its own background and the
                // status's own label; any other status hides it.
                switch (registrationStatus) {
                    case PENDING:
                        registrationStatusView.setVisibility(View.VISIBLE);
                        HeapInternal.suppress_android_widget_TextView_setText(registrationStatusView,
                                registrationStatus.getRegistrationStatus());
                        registrationStatusView.setBackgroundResource(R.drawable.bg_pending_registration);
                        break;
                    case APPROVED_TO_BID:
                        registrationStatusView.setVisibility(View.VISIBLE);
                        HeapInternal.suppress_android_widget_TextView_setText(registrationStatusView,
                                registrationStatus.getRegistrationStatus());
                        registrationStatusView.setBackgroundResource(R.drawable.bg_approved_to_bid);
                        break;
                    case DECLINED:
                        registrationStatusView.setVisibility(View.VISIBLE);
                        HeapInternal.suppress_android_widget_TextView_setText(registrationStatusView,
                                registrationStatus.getRegistrationStatus());
                        registrationStatusView.setBackgroundResource(R.drawable.bg_declined_registration);
                        break;
                    default:
                        registrationStatusView.setVisibility(View.GONE);
                }
            } else {
                registrationStatusView.setVisibility(View.GONE);
            }
        }
        return layout;
    }

    public void setItem(Catalog item) {
        this.featuredItem = item;
    }
}
