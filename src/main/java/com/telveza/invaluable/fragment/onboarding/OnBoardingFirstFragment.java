/*
 * First onboarding page: its create-account and sign-in actions hand off to the hosting
 * OnBoardingActivity, and initialize sizes the image and styles the title.
 */
package com.telveza.invaluable.fragment.onboarding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.OnBoardingActivity;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;

public class OnBoardingFirstFragment extends BaseFragment {

    protected ImageView imageView;
    protected TextView titleTextView;

    /**
     * The cast requires the host activity to be an OnBoardingActivity; any other host throws
     * ClassCastException.
     */
    protected void createAccount() {
        ((OnBoardingActivity) getActivity()).createAccount();
    }

    protected void signIn() {
        ((OnBoardingActivity) getActivity()).signIn();
    }

    protected void initialize() {
        int width = AppUtils.getScreenWidth(getActivity());
        // The image is twice the screen width tall, for example 1080 px wide gives 2160 px.
        imageView.getLayoutParams().height = width * 2;

        AppUtils.updateTextColor(titleTextView,
                getString(R.string.on_boarding_invaluable),
                ContextCompat.getColor(getContext(), R.color.inv_red));
    }
}
