/*
 * Configures one page of a multi-page dynamic pricing announcement. It toggles which images, text
 * blocks and spacers are visible and picks the title and description strings. A host sets the page
 * index and the two spacing flags through the setters, then initialize applies them once when the
 * views are bound. Setter calls made after the view exists change nothing on screen until a new
 * view is created. Pages 0 and 1 each get their own image and strings. Page 2 swaps the text block
 * for the benefits layouts and adds the VIP perks only for VIP bidders.
 */
package com.telveza.invaluable.fragment.announcement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_announcement_dynamic_pricing)
public class DynamicPricingAnnouncementFragment extends BaseFragment {

    @ViewById(R.id.title)
    protected TextView titleTextView;
    @ViewById(R.id.image_1)
    protected FrameLayout imageView1;
    @ViewById(R.id.image_2)
    protected FrameLayout imageView2;
    @ViewById(R.id.description)
    protected TextView descriptionTextView;
    @ViewById(R.id.sub_description)
    protected TextView subDescriptionTextView;
    @ViewById(R.id.why_bid_on_invaluable_layout)
    protected LinearLayout whyBidOnInvaluableLayout;
    @ViewById(R.id.text_container)
    protected LinearLayout textContainer;
    @ViewById(R.id.bottom_space_smaller_device)
    protected Space bottomSpaceForSmallerDevices;
    @ViewById(R.id.extra_spacing_for_large_screens)
    protected Space extraTopSpacingForLargeScreens;
    @ViewById(R.id.vip_perks)
    protected LinearLayout vipPerksLayout;

    /**
     * Zero-based page index. Any value other than 0, 1 or 2 hides both images, the sub-description
     * and the benefits layouts, keeps the text block visible and sets no text.
     */
    private int page = 0;

    /**
     * The two flags only drive the two Space views below and are read once, in initialize.
     */
    private boolean contentDoesNotFit = false;
    private boolean hasEnoughRoomForBottomShift = false;

    @AfterViews
    protected void initialize() {
        // Worked case, page 1: image 2, the text block and the sub-description show; image 1, the
        // why-bid layout and the VIP perks hide; title and message 2 are set.
        imageView1.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        imageView2.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        // The last page replaces the text block with the benefits layouts
        textContainer.setVisibility(page == 2 ? View.GONE : View.VISIBLE);
        whyBidOnInvaluableLayout.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        subDescriptionTextView.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        // The perks need both page 2 and a true VIP-bidder preference, so a non-VIP on page 2 sees
        // only the why-bid layout.
        vipPerksLayout.setVisibility(page == 2 && prefs.isUserVIPBidder().get() ? View.VISIBLE : View.GONE);

        bottomSpaceForSmallerDevices.setVisibility(contentDoesNotFit ? View.VISIBLE : View.GONE);
        extraTopSpacingForLargeScreens.setVisibility(hasEnoughRoomForBottomShift ? View.VISIBLE : View.GONE);
        // Page 2 has no case, so its title and description keep the layout's text, which is hidden
        // anyway because the text container is gone.
        switch (page) {
            case 0:
                HeapInternal.suppress_android_widget_TextView_setText(titleTextView,
                        getString(R.string.dynamic_pricing_announcement_title_1));
                HeapInternal.suppress_android_widget_TextView_setText(descriptionTextView,
                        getString(R.string.dynamic_pricing_announcement_message_1));
                break;
            case 1:
                HeapInternal.suppress_android_widget_TextView_setText(titleTextView,
                        getString(R.string.dynamic_pricing_announcement_title_2));
                HeapInternal.suppress_android_widget_TextView_setText(descriptionTextView,
                        getString(R.string.dynamic_pricing_announcement_message_2));
                break;
        }
    }

    public void setContentDoesNotFit(boolean contentDoesNotFit) {
        this.contentDoesNotFit = contentDoesNotFit;
    }

    public void setHasEnoughRoomForBottomShift(boolean hasEnoughRoomForBottomShift) {
        this.hasEnoughRoomForBottomShift = hasEnoughRoomForBottomShift;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
