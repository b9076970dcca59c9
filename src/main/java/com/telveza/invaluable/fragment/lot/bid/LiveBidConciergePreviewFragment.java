/*
 * Shows an introduction screen for concierge bidding: it logs a view event, sizes a round image,
 * and switches a bottom shadow and toolbar elevation on or off from layout size and scroll
 * position. The set-bid button opens a web page in WebViewActivity, and close goes back with a
 * slide-down exit animation. Views are bound through annotations before initialize runs, and the
 * scroll listener added in initialize is removed in close.
 */
package com.telveza.invaluable.fragment.lot.bid;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_live_bid_concierge)
public class LiveBidConciergePreviewFragment extends BaseFragment {

    @ViewById(R.id.circle_image)
    protected CircleImageView circleImageView;

    @ViewById(R.id.introducing_bid_concierge)
    protected TextView introducingBidConciergeText;

    @ViewById(R.id.bottom_pinned_layout)
    protected LinearLayout bottomPinnedLayout;

    @ViewById(R.id.shadow)
    protected View shadow;

    @ViewById(R.id.text_container)
    protected LinearLayout textContainer;

    @ViewById(R.id.scrollable_layout)
    protected LinearLayout scrollableContent;

    @ViewById(R.id.scroll_view)
    protected ScrollView scrollView;

    @ViewById(R.id.top_toolbar)
    protected CardView toolbar;

    @Click(R.id.set_bid_button)
    protected void setMaxBid() {
        WebViewActivity_.intent(getActivity())
                .url("https://www.telveza.com/inv/vip/scheduled-concierge-bids/")
                .start();
    }


    @AfterViews
    protected void initialize() {

        AppUtils.trackHeap(getActivity(),"INV Android PDP - Concierge Bid Announcement - View",new HashMap<String, String>());
        AppUtils.setTMSuperScript(introducingBidConciergeText, getString(R.string.introducing_concierge_bidding));

        // The image becomes a square 75% of the screen width; for example, a width of 1080 px
        // gives 810 by 810, truncated to int.
        circleImageView.getLayoutParams().height = (int) (AppUtils.getScreenWidth(getActivity()) * 0.75f);
        circleImageView.getLayoutParams().width = (int) (AppUtils.getScreenWidth(getActivity()) * 0.75f);

        ViewTreeObserver vto = scrollableContent.getViewTreeObserver();
        // Heights are only known after layout, so the check waits for a global layout pass. For
        // example, with a screen height of 1920, a 150 toolbar, a 200 bottom bar and 48 px of
        // leeway, the area is 1522, so 1600 px of content overflows: the shadow shows and the bar
        // turns white.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = AppUtils.getScreenHeight(getActivity());
                float leeway = ConversionUtils.dpToPx(16f);
                float scrollableContentHeight = scrollableContent.getHeight();
                float scrollableAreaHeight = height - toolbar.getHeight() - bottomPinnedLayout.getHeight() - leeway;
                boolean contentOverflows = scrollableContentHeight > scrollableAreaHeight;
                ViewTreeObserver obs = scrollableContent.getViewTreeObserver();
                // The listener removes itself on its first call, so the overflow decision is made
                // once and later size changes do not update it.
                obs.removeOnGlobalLayoutListener(this);
                shadow.setVisibility(contentOverflows ? View.VISIBLE : View.GONE);
                bottomPinnedLayout.setBackgroundColor(ContextCompat.getColor(getContext(), contentOverflows ? R.color.white : R.color.transparent));
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);
    }

    @Click(R.id.close)
    protected void close() {
        // Unregisters the scroll listener before leaving so it stops reacting to scrolling once
        // the screen closes.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(listener);
        getActivity().onBackPressed();
        getActivity().overridePendingTransition(-1, R.anim.slide_down);
    }

    /**
     * The toolbar gets 4 dp of elevation once the scroll passes 16 dp and none before that. The
     * null checks skip the update when a view reference is missing.
     */
    private ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (toolbar != null && scrollView != null) {
                toolbar.setCardElevation(scrollView.getScrollY() > ConversionUtils.dpToPx(16f) ? ConversionUtils.dpToPx(4f) : 0f);
            }
        }
    };
}
