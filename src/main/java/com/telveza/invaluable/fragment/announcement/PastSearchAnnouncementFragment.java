/*
 * Shows an announcement whose description and exclusivity label both depend on the stored
 * VIP-bidder preference, read when the views are bound.
 */
package com.telveza.invaluable.fragment.announcement;

import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_past_search_announcement_page_1)
public class PastSearchAnnouncementFragment extends BaseFragment {

    @ViewById(R.id.past_search_announcement_description)
    protected TextView descriptionTextView;

    @ViewById(R.id.subscription_only)
    protected TextView vipExclusiveTextView;

    @AfterViews
    protected void init() {
        // Each text reads the preference on its own: a VIP bidder gets the VIP message and label,
        // and everyone else gets the subscription versions.
        HeapInternal.suppress_android_widget_TextView_setText(descriptionTextView,
                getString(prefs.isUserVIPBidder().get() ? R.string.past_search_announcement_message_vip : R.string.past_search_announcement_message_subscription));
        HeapInternal.suppress_android_widget_TextView_setText(vipExclusiveTextView,
                getString(prefs.isUserVIPBidder().get() ? R.string.vip_exclusive : R.string.subscription_exclusive));
    }
}
