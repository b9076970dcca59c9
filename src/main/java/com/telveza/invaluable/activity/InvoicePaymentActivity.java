/*
 * Hosts the invoice payment flow. initViews builds the app's FragmentManager over the container
 * and overlay views and opens the PAY_INVOICE screen. Each back press unwinds one layer: a nested
 * layout flagged in the subscription service, then an open overlay, then the fragment back stack.
 */
package com.telveza.invaluable.activity;

import android.widget.FrameLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.notification.Interfaces;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class InvoicePaymentActivity extends BaseActivity{

    @ViewById(R.id.overlay)
    protected FrameLayout overlayLayout;

    @AfterViews
    protected void initViews() {

        animateStatusBar(R.color.default_status_bar_color);

        subscriptionService.setMainActivityShouldRefresh(false);

        fragmentManager = new FragmentManager();
        fragmentManager.init(InvoicePaymentActivity.this, R.id.container, R.id.overlay, overlayLayout);
        fragmentManager.switchToScreen(FragmentManager.Screen.PAY_INVOICE);
    }

    @Override
    public void onBackPressed() {

        animateStatusBar(R.color.default_status_bar_color);

        // A flagged nested layout takes the press. Subscribers are told to close it, and the flag
        // is cleared so the next press goes on to the overlay check.
        if (subscriptionService.isActivityShouldNotBackPress()) {
            subscriptionService.notifySubscribers(Interfaces.CloseNestedLayout.class);
            subscriptionService.setActivityShouldNotBackPress(false);
            return;
        }

        if (fragmentManager.closeOverlay())
            return;

        // With one entry left, the slide-down finish starts, and super.onBackPressed still runs
        // afterwards to pop that entry.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1) {
            animateStatusBar(R.color.default_status_bar_color);
            finishWithSlideDownAnimation();
        }

        super.onBackPressed();
    }
}
