/*
 * Fills a numbered onboarding page with its title, description and image, and shows the button
 * container only on page 1. Any page number other than 1 to 5 starts MainActivity instead of
 * filling the page.
 */
package com.telveza.invaluable.fragment.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity_;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;

public class OnBoardingFragment extends BaseFragment {

    protected View buttonsContainer;
    protected ImageView imageView;
    protected TextView titleTextView;
    protected TextView descriptionTextView;

    /**
     * Stays 0 unless setPage is called before initialize, and page 0 takes the branch that starts
     * MainActivity.
     */
    private int page = 0;

    protected void initialize() {
        // Pages 1 to 5 use the resources numbered one higher, for example page 2 uses
        // on_boarding_title_3 and ic_onboarding_3.
        switch (page) {
            case 1:
                titleTextView.setText(getString(R.string.on_boarding_title_2));
                descriptionTextView.setText(getString(R.string.on_boarding_description_2));
                imageView.setImageResource(R.drawable.ic_onboarding_2);
                // Passes the title, a highlight string resource and the red colour to
                // AppUtils.updateTextColor.
                AppUtils.updateTextColor(titleTextView,
                        getString(R.string.on_boarding_new),
                        ContextCompat.getColor(getContext(), R.color.inv_red));
                break;
            case 2:
                titleTextView.setText(getString(R.string.on_boarding_title_3));
                descriptionTextView.setText(getString(R.string.on_boarding_description_3));
                imageView.setImageResource(R.drawable.ic_onboarding_3);
                AppUtils.updateTextColor(titleTextView,
                        getString(R.string.on_boarding_follow),
                        ContextCompat.getColor(getContext(), R.color.inv_red));
                break;
            case 3:
                titleTextView.setText(getString(R.string.on_boarding_title_4));
                descriptionTextView.setText(getString(R.string.on_boarding_description_4));
                imageView.setImageResource(R.drawable.ic_onboarding_4);
                AppUtils.updateTextColor(titleTextView,
                        getString(R.string.on_boarding_real_time),
                        ContextCompat.getColor(getContext(), R.color.inv_red));
                break;
            case 4:
                titleTextView.setText(getString(R.string.on_boarding_title_5));
                descriptionTextView.setText(getString(R.string.on_boarding_description_5));
                imageView.setImageResource(R.drawable.ic_onboarding_5);
                AppUtils.updateTextColor(titleTextView,
                        getString(R.string.on_boarding_advanced),
                        ContextCompat.getColor(getContext(), R.color.inv_red));
                break;
            case 5:
                titleTextView.setText(getString(R.string.on_boarding_title_6));
                descriptionTextView.setText(getString(R.string.on_boarding_description_6));
                imageView.setImageResource(R.drawable.ic_onboarding_6);
                AppUtils.updateTextColor(titleTextView,
                        getString(R.string.on_boarding_live_auction),
                        ContextCompat.getColor(getContext(), R.color.inv_red));
                break;
            // Pages such as 0 or 6 start MainActivity_ but do not return early, so the button
            // container is still hidden afterwards.
            default:
                MainActivity_.intent(getActivity()).start();
                break;
        }

        // Only page 1 shows the buttons; every other value, including the default branch, hides
        // them with GONE.
        buttonsContainer.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
    }

    public View getButtonsContainer() {
        return buttonsContainer;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
