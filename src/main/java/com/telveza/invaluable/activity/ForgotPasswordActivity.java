/*
 * Lets a user request a password-reset email. Each edit of the email field enables the submit
 * button only while the text passes isValidEmail. Submitting, by button tap or the keyboard's send
 * action, checks the address again and then calls the async service. The callback either confirms
 * with a toast and closes the screen, or shows the server's message, a generic message or the
 * exception's message. userWantsToResendLink only picks the heading text, and it is read once when
 * the views are bound.
 */
package com.telveza.invaluable.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.heapanalytics.android.Heap;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.ForgotPasswordResponse;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_forgot_password)
public class ForgotPasswordActivity extends BaseActivity {

    @ViewById(R.id.email)
    protected EditText email;

    @ViewById(R.id.forgot_password_button)
    protected Button forgotPasswordButton;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    @ViewById(R.id.forgot_password)
    protected TextView forgotPasswordText;

    /**
     * Read only in initViews to choose between the resend-link and forgot-password headings; the
     * default false shows the forgot-password one.
     */
    protected boolean userWantsToResendLink = false;

    @AfterViews
    protected void initViews() {

        // Marks the email field to be ignored by Heap analytics, so its content is left out of
        // Heap's captured data.
        Heap.ignore(email);

        animateStatusBar(R.color.default_status_bar_color);

        subscriptionService.setMainActivityShouldRefresh(false);

        // Focus goes to the progress bar while the views are set up; onResume later moves it to
        // the email field and opens the keyboard.
        progressBar.requestFocus();

        forgotPasswordText.setText(getString(
            userWantsToResendLink
                ? R.string.resend_password_link
                : R.string.forgot_password));
    }

    @TextChange(R.id.email)
    protected void validateTextField() {
        // Runs on every text change, so the button state always follows the current text,
        // including after text is deleted.
        AppUtils.updateEnabledState(forgotPasswordButton, AppUtils.isValidEmail(email.getText().toString()));
    }

    @Click({R.id.close_forgot_password, R.id.close_forgot_bg})
    protected void cancel() {
        finishWithSlideDownAnimation();
    }

    @Click(R.id.forgot_password_button)
    protected void submitForgotPassword() {

        AppUtils.hideKeyboard(this);

        String userEmail = email.getText().toString();

        // Validated again here because the keyboard's send action reaches this method even while
        // the button is disabled.
        if (AppUtils.isValidEmail(userEmail))
            submit(userEmail);
        else
            ToastUtils.showCenteredToast(getApplicationContext(), "Please enter a valid email", Toast.LENGTH_LONG);
    }

    @EditorAction(value = {R.id.email})
    protected void emailActionSend(EditText editText, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_SEND submits; any other editor action is ignored.
        if (actionId == EditorInfo.IME_ACTION_SEND)
            submitForgotPassword();
    }

    private void submit(String userEmail) {

        // Hidden again by either callback, except when a callback returns early because the screen
        // is already closing.
        progressBar.setVisibility(View.VISIBLE);

        asyncService.submitForgotPassword(userEmail, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {

                // A response that arrives after the user left the screen is dropped, so no toast
                // or view update touches a finishing activity.
                if (getApplicationContext() == null || isFinishing() || isDestroyed())
                    return;

                // A response that is not a ForgotPasswordResponse shows no toast, but the progress
                // bar below is still hidden.
                if (response != null & response instanceof ForgotPasswordResponse) {
                    ForgotPasswordResponse forgotPasswordResponse = (ForgotPasswordResponse) response;
                    if (forgotPasswordResponse.success()) {
                        ToastUtils.showCenteredToast(getApplicationContext(),
                            String.format("Password reset instructions sent to %s", userEmail), Toast.LENGTH_LONG);
                        finishWithSlideDownAnimation();
                    } else {

                        String errorMessage = forgotPasswordResponse.getErrorMessage();

                        // The server's message is preferred; a null or empty message falls back to
                        // the generic text.
                        if (errorMessage != null && !errorMessage.isEmpty())
                            ToastUtils.showCenteredToast(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
                        else
                            ToastUtils.showCenteredToast(getApplicationContext(),
                                "Error sending password reset instructions",
                                Toast.LENGTH_LONG);
                    }
                }

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception ex) {

                if (getApplicationContext() == null || isFinishing())
                    return;

                progressBar.setVisibility(View.GONE);

                // An InvaluableException is shown through showErrorMessage, with the generic text
                // as its fallback; any other exception, or null, gets the generic toast.
                if (ex != null && ex instanceof InvaluableException)
                    ToastUtils.showErrorMessage(getApplicationContext(), (InvaluableException) ex, "Error sending password reset instructions");
                else
                    ToastUtils.showCenteredToast(getApplicationContext(), "Error sending password reset instructions", Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen focuses the field and reopens the
        // keyboard.
        email.requestFocus();
        AppUtils.showKeyboard(this, email);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.disableForceShowKeyboard(this);
    }
}
