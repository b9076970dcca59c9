/*
 * Screen where a signed-in user changes their password. Each text-change hook calls
 * validateTextFields, which enables Done only when all three fields are filled and the new
 * password passes the strength check. doneClicked then checks that the confirmation matches and
 * that the password meets the requirement before changePassword sends the request through
 * asyncService. passwordChangeInProgress, set together with the progress bar, blocks a second
 * request until a callback clears it; on success the new password is saved, subscribers are
 * notified, the change is tracked and the screen closes.
 */
package com.telveza.invaluable.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.heapanalytics.android.Heap;
import com.telveza.invaluable.R;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.widget.passwordstrength.PasswordStrengthMeterView;
import com.nulabinc.zxcvbn.Zxcvbn;

public class ChangePasswordActivity
    extends PasswordStrengthActivity
{

    protected EditText currentPasswordET;
    protected EditText newPasswordET;
    protected EditText confirmPasswordET;
    protected TextView doneButton;
    protected ProgressBar progressBar;
    protected ScrollView scrollView;
    protected PasswordStrengthMeterView strengthMeter;
    protected Zxcvbn zxcvbn;
    protected LinearLayout strengthMeterLayout;
    protected TextView strengthMeterTitle;
    protected TextView strengthMeterWarning;
    /**
     * Guard against duplicate requests; only setPasswordChangeInProgress changes it.
     */
    protected boolean passwordChangeInProgress = false;

    protected void cancel() {


        AppUtils.hideKeyboard(this);
        finishWithSlideDownAnimation();
    }

    protected void doneClicked() {


        String newPassword = newPasswordET.getText().toString();
        String confirmPassword = confirmPasswordET.getText().toString();
        // The mismatch check runs first, so when both checks fail only the mismatch alert appears;
        // "abc" against "abd" gives the mismatch alert.
        if (!newPassword.equals(confirmPassword)) {
            AppUtils.showAlert(this, "", getString(R.string.change_password_mismatch));
        } else {
            if (!AppUtils.passwordMeetsRequirement(confirmPassword)) {
                AppUtils.showAlert(this, "", getString(R.string.change_password_invalid_password_length));
            } else {
                AppUtils.hideKeyboard(this);
                changePassword();
            }
        }
    }

    @Override
    protected void init() {


        // Keeps the three password fields out of Heap's capture.
        Heap.ignore(currentPasswordET);
        Heap.ignore(newPasswordET);
        Heap.ignore(confirmPasswordET);
        zxcvbn = new Zxcvbn();
        subscriptionService.setMainActivityShouldRefresh(false);
        animateStatusBar(R.color.default_status_bar_color);
        // Done starts disabled until validateTextFields enables it.
        AppUtils.updateEnabledState(doneButton, false);
    }

    protected void currentPasswordChanged() {
        validateTextFields();
    }

    protected void newPasswordChanged() {
        validateTextFields();
    }

    protected void passwordConfirmTextChanged() {
        validateTextFields();
    }

    protected boolean validateTextFields() {
        String currentPassword = currentPasswordET.getText().toString();
        String newPassword = newPasswordET.getText().toString();
        String confirmPassword = confirmPasswordET.getText().toString();
        // Non-short-circuit & evaluates every emptiness check; all three fields must be non-empty.
        boolean fieldsPopulated = ((!TextUtils.isEmpty(currentPassword)&!TextUtils.isEmpty(newPassword))&!TextUtils.isEmpty(confirmPassword));
        // Runs on every text change whatever the other fields hold, so the strength meter always
        // updates.
        boolean newPasswordValid = validatePassword(zxcvbn, scrollView, newPasswordET, strengthMeterLayout, strengthMeterTitle, strengthMeter, strengthMeterWarning);
        // The leading true has no effect; the result is fieldsPopulated and newPasswordValid
        // together.
        boolean enabled = true & fieldsPopulated & newPasswordValid;
        AppUtils.updateEnabledState(doneButton, enabled);
        return enabled;
    }

    protected void confirmPasswordActionSend(EditText view, int actionId, KeyEvent keyEvent) {
        // A keyboard send acts only while Done is enabled, so it follows the same gating as the
        // button.
        if (actionId == EditorInfo.IME_ACTION_SEND && doneButton.isEnabled()) {
            doneClicked();
        }
    }

    public void changePassword() {
        // A second tap while a request is pending returns at once.
        if (passwordChangeInProgress) {
            return;
        }
        setPasswordChangeInProgress(progressBar, true);
        // The stored email identifies the account for the request and appears in the error alert.
        final String email = prefs.email().getOr("");
        final String newPassword = newPasswordET.getText().toString();
        asyncService.resetPassword(email, currentPasswordET.getText().toString(), newPassword, new ApiCallback() {


            @Override
            public void onSuccess(Object responseObject) {
                // UI work is skipped once the activity is finishing or destroyed.
                if ((!isFinishing())&& (!isDestroyed())) {
                    invaluableService.setUpdatePassword(false);
                    subscriptionService.notifySubscribersWithDelay(Interfaces.PasswordUpdated.class);
                    // Saves the new password that was sent with the request.
                    invaluableService.savePassword(newPassword);
                    ToastUtils.showCenteredToast(ChangePasswordActivity.this, String.format("Password Change Successful", email), Toast.LENGTH_LONG);
                    setPasswordChangeInProgress(progressBar, false);
                    trackPasswordChange();
                    finishWithSlideDownAnimation();
                }
            }

            @Override
            public void onError(Exception error) {
                if ((!isFinishing())&& (!isDestroyed())) {
                    AppUtils.showAlert(ChangePasswordActivity.this, "", String.format("There was an error changing password for %s. Please make sure that your old password is correct.", email));
                    // Clearing the flag lets the user correct the old password and retry.
                    setPasswordChangeInProgress(progressBar, false);
                }
            }

        }
        );
    }

    /**
     * Shows or hides the bar and sets the guard flag together, so the two stay in step.
     */
    public void setPasswordChangeInProgress(ProgressBar progressBar, boolean emailRequestInProgress) {
        progressBar.setVisibility(emailRequestInProgress? View.VISIBLE: View.GONE);
        passwordChangeInProgress = emailRequestInProgress;
    }

    private void trackPasswordChange() {
        this.fireBaseAnalyticsService.trackEvent("password_changed", new Bundle());
    }

    @Override
    public void finish() {
        // Every finish path gets the slide_down exit animation.
        super.finish();
        overridePendingTransition(-1, R.anim.slide_down);
    }

}
