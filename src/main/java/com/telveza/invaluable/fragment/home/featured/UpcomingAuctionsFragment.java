/*
 * Shows a tappable placeholder card whose tap moves the main screen to the auctions tab.
 */
package com.telveza.invaluable.fragment.home.featured;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;

public class UpcomingAuctionsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_upcoming_auctions_placeholder, null);
        ImageView upcomingAuctions = layout.findViewById(R.id.upcoming_auctions);
        // The tint comes from a colour selector, so the icon colour can follow the view's state,
        // such as pressed.
        AppUtils.setTintSelector(upcomingAuctions, R.color.selector_icon_onyx);
        LinearLayout mainLayout = layout.findViewById(R.id.main_layout);
        mainLayout.setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectBottomNavigationViewItem(R.id.navigation_auctions);
                ((MainActivity) getActivity()).switchToAuctionsScreen();
            }
        });
        return layout;
    }
}
