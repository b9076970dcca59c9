/*
 * Configures one of three pages of a VIP announcement: it shows that page's circular image and
 * sets a per-page title and description. A learn-more link appears only on the first page and
 * opens a fixed page in the app's web view screen. The page index and two spacing flags are set
 * through setters and applied once by initialize after the views are bound. Calling the setters
 * after the view is shown does not refresh it.
 */
package com.telveza.invaluable.fragment.announcement;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.image.CircleFrameLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_announcement_vip)
public class LBCAnnouncementFragment extends BaseFragment {

    @ViewById(R.id.title)
    protected TextView titleTextView;
    @ViewById(R.id.image_1)
    protected CircleFrameLayout imageView1;
    @ViewById(R.id.image_2)
    protected CircleFrameLayout imageView2;
    @ViewById(R.id.image_3)
    protected CircleFrameLayout imageView3;
    @ViewById(R.id.description)
    protected TextView descriptionTextView;
    @ViewById(R.id.learn_more)
    protected TextView learnMore;
    @ViewById(R.id.bottom_space_smaller_device)
    protected Space bottomSpaceForSmallerDevices;
    @ViewById(R.id.extra_spacing_for_large_screens)
    protected Space extraTopSpacingForLargeScreens;

    /**
     * Zero-based page index. Values outside 0 to 2 hide every image and the link, and they leave
     * the title and description as the layout has them, through the default branch.
     */
    private int page = 0;
    private boolean contentDoesNotFit = false;
    private boolean hasEnoughRoomForBottomShift = false;


    @Click(R.id.learn_more)
    protected void learnMore() {
        // Opens the web view screen on a fixed address. The click wiring on the learn_more view is
        // what calls it.
        WebViewActivity_.intent(getActivity()).url("https://www.auctions.example/vip/scheduled-concierge-bids/").start();
    }

    @AfterViews
    protected void initialize() {
        // Only the first page offers the "learn more" link
        learnMore.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        imageView1.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        imageView2.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        imageView3.setVisibility(page == 2 ? View.VISIBLE : View.GONE);

        // The spacers depend only on the two flags, not on the page, so every page gets the same
        // spacing decision.
        bottomSpaceForSmallerDevices.setVisibility(contentDoesNotFit ? View.VISIBLE : View.GONE);
        extraTopSpacingForLargeScreens.setVisibility(hasEnoughRoomForBottomShift ? View.VISIBLE : View.GONE);
        // Worked case, page 2: the link and images 1 and 2 hide, image 3 shows, and title 3 and
        // message 3 are set.
        switch (page) {
            case 0:
                HeapInternal.suppress_android_widget_TextView_setText(titleTextView,
                        getString(R.string.vip_announcement_title_1));
                // This runs after the plain title has been set, with the same string, so it is the
                // last call on the page 0 title.
                AppUtils.setTMSuperScript(titleTextView, getString(R.string.vip_announcement_title_1));
                // Page 0 uses the message_temp string, not a numbered message like pages 1 and 2.
                HeapInternal.suppress_android_widget_TextView_setText(descriptionTextView,
                        getString(R.string.vip_announcement_message_temp));
                break;
            case 1:
                HeapInternal.suppress_android_widget_TextView_setText(titleTextView,
                        getString(R.string.vip_announcement_title_2));
                HeapInternal.suppress_android_widget_TextView_setText(descriptionTextView,
                        getString(R.string.vip_announcement_message_2));
                break;
            case 2:
                HeapInternal.suppress_android_widget_TextView_setText(titleTextView,
                        getString(R.string.vip_announcement_title_3));
                HeapInternal.suppress_android_widget_TextView_setText(descriptionTextView,
                        getString(R.string.vip_announcement_message_3));
                break;
            default:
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
