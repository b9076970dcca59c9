/*
 * Shows the fixed layout fragment_dynamic_pricing_announcement_page_3 as a fragment, with no
 * fields or behaviour of its own.
 */
package com.telveza.invaluable.fragment.announcement;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_dynamic_pricing_announcement_page_3)
public class LiveAuctionAnnouncementFragment extends BaseFragment {
}
