/*
 * Shows a sign-up step where the user picks private collector, dealer or prefer not to say, keeps
 * that choice in collectorType, and on Done reports it through asyncService.trackUserType before
 * moving on. The dealer and private-collector click handlers and the radio-button check listener
 * each call all three private style helpers and then set collectorType. Tapping the
 * prefer-not-to-say row only checks the radio, which sends control into that check listener. On
 * API 33 and later, whether POST_NOTIFICATIONS is still missing decides three things: the Done
 * label, the Firebase event name, and whether the flow opens the notifications screen or finishes
 * the activity.
 */
package com.telveza.invaluable.fragment.createaccount.personalizedealercollector;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.CreateNewAccountActivity;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.MultiFontTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_personalize_dealer_collector)
public class PersonalizeDealerCollectorFragment extends BaseFragment {

    @ViewById(R.id.skip)
    protected TextView skipButton;

    @ViewById(R.id.private_collector)
    protected MultiFontTextView privateCollectorTextView;

    @ViewById(R.id.dealer)
    protected MultiFontTextView dealerTextView;

    @ViewById(R.id.prefer_not_to_say_radio_button)
    protected RadioButton preferNotToSayRadioButton;

    @ViewById(R.id.done)
    protected FontButton doneButton;

    /**
     * Starts as NONE, so pressing Done before any choice reports no user type. Only the three
     * selection handlers change it.
     */
    private CollectorType collectorType = CollectorType.NONE;

    /**
     * NONE is the only value with no trackUserType call in determineWhatToDoNext; the other three
     * send "dealer", "collector" and "no preference".
     */
    public enum CollectorType {
        PRIVATE_COLLECTOR,
        DEALER,
        PREFER_NOT_TO_SAY,
        NONE
    }

    /**
     * Closes the whole activity with a slide-down animation and reports no collector type, even if
     * one was picked; the host must be a BaseActivity for the cast.
     */
    @Click(R.id.skip)
    protected void skip() {
        AppUtils.hideKeyboard(getActivity());
        Bundle params = new Bundle();
        fireBaseAnalyticsService.trackEvent("personalization_tell_us_about_yourself_skip_click", params);
        ((BaseActivity) getActivity()).finishWithSlideDownAnimation();
    }

    @Click(R.id.done)
    protected void done() {
        AppUtils.hideKeyboard(getActivity());
        // Without notification permission on API 33 (TIRAMISU) or later, the flow goes on to the
        // notifications screen, so the tap is logged as a "next" click. Otherwise it ends setup
        // and is logged as completion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            fireBaseAnalyticsService.trackEvent("personalization_tell_us_about_yourself_next_click", new Bundle());
        } else {
            fireBaseAnalyticsService.trackEvent("personalization_complete", new Bundle());
        }

        determineWhatToDoNext();
    }

    /**
     * Only checks the radio button; the rest of the selection work happens in preferNotToSay
     * through the check listener.
     */
    @Click(R.id.prefer_not_to_say)
    protected void selectRadioButton() {
        preferNotToSayRadioButton.setChecked(true);
    }

    @CheckedChange(R.id.prefer_not_to_say_radio_button)
    protected void preferNotToSay() {
        // Unchecking also fires this listener, for example when selectDealer calls
        // selectPreferNotToSay(false). The guard turns that call into a no-op, so collectorType is
        // not overwritten.
        if (preferNotToSayRadioButton.isChecked()) {
            selectPrivateCollector(false);
            selectDealer(false);
            // The button is already checked here, so setting it true again changes nothing and the
            // listener is not re-entered.
            selectPreferNotToSay(true);
            collectorType = CollectorType.PREFER_NOT_TO_SAY;
        }
    }

    @Click(R.id.dealer)
    protected void selectDealer() {
        selectPrivateCollector(false);
        selectDealer(true);
        // Clearing the radio button fires preferNotToSay, which returns early because the button
        // is now unchecked.
        selectPreferNotToSay(false);
        collectorType = CollectorType.DEALER;
    }

    @Click(R.id.private_collector)
    protected void selectPrivateCollector() {
        // Same steps as selectDealer with the roles of the two option views swapped.
        selectPrivateCollector(true);
        selectDealer(false);

        selectPreferNotToSay(false);
        collectorType = CollectorType.PRIVATE_COLLECTOR;
    }

    /**
     * Selected means a solid inv_garnet background with white text; unselected restores the
     * bg_onyx_border drawable with inv_onyx text, which replaces the solid color.
     */
    private void selectPrivateCollector(boolean isSelected) {

        if (isSelected) {
            privateCollectorTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.inv_garnet));
        } else {
            privateCollectorTextView.setBackgroundResource(R.drawable.bg_onyx_border);
        }

        privateCollectorTextView.setTextColor(ContextCompat.getColor(getContext(), isSelected
                ? R.color.white
                : R.color.inv_onyx));
    }

    /**
     * Same styling rule as selectPrivateCollector, applied to the dealer view.
     */
    private void selectDealer(boolean isSelected) {

        if (isSelected) {
            dealerTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.inv_garnet));
        } else {
            dealerTextView.setBackgroundResource(R.drawable.bg_onyx_border);
        }

        dealerTextView.setTextColor(ContextCompat.getColor(getContext(), isSelected
                ? R.color.white
                : R.color.inv_onyx));
    }

    /**
     * Goes through setChecked, so the check listener runs whenever the checked state actually
     * changes.
     */
    private void selectPreferNotToSay(boolean isSelected) {
        preferNotToSayRadioButton.setChecked(isSelected);
    }

    /**
     * Reports the chosen type first, with null as the second argument, then routes. On API 33 and
     * later without POST_NOTIFICATIONS the host must be a CreateNewAccountActivity to show the
     * notifications screen; otherwise the activity finishes. With NONE nothing is reported, but
     * routing still happens.
     */
    private void determineWhatToDoNext() {
        switch (collectorType) {
            case DEALER:
                asyncService.trackUserType("dealer",
                        null);
                break;
            case PRIVATE_COLLECTOR:
                asyncService.trackUserType("collector",
                        null);
                break;
            case PREFER_NOT_TO_SAY:
                asyncService.trackUserType("no preference",
                        null);
                break;
            case NONE:
                break;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ((CreateNewAccountActivity) getActivity()).showPersonalizeNotificationsScreen();
        } else {
            getActivity().finish();
        }
    }

    @AfterViews
    protected void initialize() {
        // The label names the next step: "next" when the notifications screen will follow,
        // otherwise the account-completion text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            doneButton.setText(getString(R.string.next));
        } else {
            doneButton.setText(getString(R.string.complete_my_account));
        }
        privateCollectorTextView.setText(getString(R.string.private_collector));
        dealerTextView.setText(getString(R.string.dealer));

        AppUtils.addScaleAnimationOnTouch(privateCollectorTextView, privateCollectorTextView);
        AppUtils.addScaleAnimationOnTouch(dealerTextView, dealerTextView);

        // The radio button is left as it is; the option views show the current collectorType.
        selectPrivateCollector(collectorType == CollectorType.PRIVATE_COLLECTOR);
        // collectorType outlives onDestroyView, so a rebuilt view restyles the chosen option. On
        // first display it is NONE and both options show unselected.
        selectDealer(collectorType == CollectorType.DEALER);
    }
}
