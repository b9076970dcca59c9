/*
 * Reuses the change-password layout with the current-password field hidden. Each edit of either
 * field reruns the zxcvbn check through validatePassword, and done is enabled only for a
 * warning-free password with both fields filled. Done, or send on the confirm field, checks that
 * the two entries match and meet the length rule. It then starts one token request at a time,
 * whose callbacks either close the screen or show an error.
 */
package com.telveza.invaluable.activity;

import android.net.Uri;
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
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.widget.passwordstrength.PasswordStrengthMeterView;
import com.nulabinc.zxcvbn.Zxcvbn;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

/**
 * Sets a new password from the link of a reset email. The link carries the reset token, which is
 * sent with the new password; the current password is not asked for.
 */
@EActivity(R.layout.activity_change_password)
public class ResetPasswordActivity extends PasswordStrengthActivity {

    /**
     * Set from the intent extra before the views are bound; getResetToken reads it each time a
     * reset starts.
     */
    @Extra
    protected String resetPasswordDeepLinkUrl;

    @ViewById(R.id.current_password)
    protected View currentPasswordLayout;

    @ViewById(R.id.new_password)
    protected EditText newPasswordET;

    @ViewById(R.id.confirm_password)
    protected EditText confirmPasswordET;

    @ViewById(R.id.done)
    protected TextView doneButton;

    @ViewById(R.id.progress)
    protected ProgressBar progressBar;

    @ViewById(R.id.scroll_view)
    protected ScrollView scrollView;

    @ViewById(R.id.strength_meter)
    protected PasswordStrengthMeterView strengthMeter;

    @ViewById(R.id.strength_meter_container)
    protected LinearLayout strengthMeterLayout;

    @ViewById(R.id.strength_meter_title)
    protected TextView strengthMeterTitle;

    @ViewById(R.id.strength_meter_warning)
    protected TextView strengthMeterWarning;

    protected Zxcvbn zxcvbn;
    /**
     * True from the start of a request until onBackgroundFinished, so a second tap on done is
     * ignored meanwhile.
     */
    protected boolean resetInProgress = false;

    @AfterViews
    protected void initViews() {
        Heap.ignore(newPasswordET);
        Heap.ignore(confirmPasswordET);
        zxcvbn = new Zxcvbn();
        animateStatusBar(R.color.default_status_bar_color);
        subscriptionService.setMainActivityShouldRefresh(false);
        // A reset has no current password, so that field of the shared layout is hidden.
        currentPasswordLayout.setVisibility(View.GONE);
        // Done starts disabled, and passwordChanged enables it once the entries qualify.
        AppUtils.updateEnabledState(doneButton, false);
    }

    @Click(R.id.cancel)
    protected void cancel() {
        AppUtils.hideKeyboard(this);
        finishWithSlideDownAnimation();
    }

    @TextChange({R.id.new_password, R.id.confirm_password})
    protected void passwordChanged() {
        String newPassword = newPasswordET.getText().toString();
        String confirmPassword = confirmPasswordET.getText().toString();
        boolean passwordValid = validatePassword(zxcvbn, scrollView, newPasswordET, strengthMeterLayout, strengthMeterTitle, strengthMeter, strengthMeterWarning);
        // This check does not compare the two fields; doneClicked does that and shows an alert
        // instead.
        AppUtils.updateEnabledState(doneButton, passwordValid && !TextUtils.isEmpty(confirmPassword) && !TextUtils.isEmpty(newPassword));
    }

    @Click(R.id.done)
    protected void doneClicked() {
        String newPassword = newPasswordET.getText().toString();
        // The mismatch alert takes priority over the length alert, and no request is sent while
        // either applies.
        if (!newPassword.equals(confirmPasswordET.getText().toString())) {
            AppUtils.showAlert(this, "", getString(R.string.change_password_mismatch));
        } else if (!AppUtils.passwordMeetsRequirement(newPassword)) {
            AppUtils.showAlert(this, "", getString(R.string.change_password_invalid_password_length));
        } else {
            AppUtils.hideKeyboard(this);
            resetPassword(newPassword);
        }
    }

    @EditorAction(R.id.confirm_password)
    protected void confirmPasswordActionSend(EditText view, int actionId, KeyEvent keyEvent) {
        // Only the send action with done enabled submits, so the keyboard cannot get past the
        // rules that disable done.
        if (actionId == EditorInfo.IME_ACTION_SEND && doneButton.isEnabled()) {
            doneClicked();
        }
    }

    private void resetPassword(String newPassword) {
        if (resetInProgress) {
            return;
        }
        resetInProgress = true;
        progressBar.setVisibility(View.VISIBLE);
        asyncService.resetPasswordWithToken(newPassword, getResetToken(), new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // The reply can arrive after the user has left, so the toast, alert and finish are
                // skipped for a finishing or destroyed activity.
                if (!isFinishing() && !isDestroyed()) {
                    ToastUtils.showCenteredToast(ResetPasswordActivity.this, "Password Reset Successful", Toast.LENGTH_LONG);
                    finishWithSlideDownAnimation();
                }
            }

            @Override
            public void onError(Exception error) {
                if (!isFinishing() && !isDestroyed()) {
                    AppUtils.showAlert(ResetPasswordActivity.this, "", "There was an error resetting your password. Please request a new reset link and try again.");
                }
            }

            @Override
            public void onBackgroundFinished() {
                // Clearing the flag here lets a new reset start once this request has finished.
                // progressBar is checked because the view may be gone by then.
                resetInProgress = false;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The token is the link's "token" parameter, or else the path segment after password-reset.
     */
    private String getResetToken() {
        if (resetPasswordDeepLinkUrl == null) {
            return "";
        }
        Uri uri = Uri.parse(resetPasswordDeepLinkUrl);
        // Example: a path ending /password-reset?token=abc gives abc, and /password-reset/abc with
        // no query gives the segment abc. /password-reset alone leaves token null, because the
        // last segment is the literal name, so the method returns empty.
        String token = uri.getQueryParameter("token");
        if (TextUtils.isEmpty(token) && !"password-reset".equals(uri.getLastPathSegment())) {
            token = uri.getLastPathSegment();
        }
        // Never null, so resetPasswordWithToken always gets a string, which is empty when no token
        // was found.
        return token == null ? "" : token;
    }
}
