/*
 * Email-and-password sign-in screen. Its views are bound to the annotated fields, and init hides
 * the two input fields from Heap, underlines the forgot-password link and pre-fills the email from
 * the launching extra. Typing in either field re-evaluates whether the sign-in button is enabled,
 * and either the keyboard's send action or a tap starts signIn. signIn passes the credentials to
 * asyncService.login, whose callback either stores the session details and closes the screen or
 * reports the error. loginInProgress blocks overlapping requests until the background work ends.
 */
package com.telveza.invaluable.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.heapanalytics.android.Heap;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;
import org.springframework.http.HttpStatus;

@SuppressLint("Registered")
@EActivity(R.layout.activity_login)
public class LoginActivity extends PasswordStrengthActivity {

    /**
     * Set in signIn and cleared only in onBackgroundFinished, so a repeat tap while a request is
     * outstanding does nothing.
     */
    private boolean loginInProgress = false;

    // Login fields
    @ViewById
    protected ProgressBar loginProgress;

    @ViewById
    protected EditText emailEditText;

    @ViewById
    protected EditText passwordEditText;

    @ViewById
    protected Button signIn;

    @ViewById
    protected TextView forgotPassword;

    @ViewById
    protected CheckBox rememberMeCheckBox;

    @ViewById
    protected TextView rememberMe;

    @ViewById
    protected FrameLayout mainLayout;

    @ViewById
    protected ScrollView mainScrollView;

    @ViewById
    protected TextView expressLogin;

    /**
     * Optional intent extra used to pre-fill emailEditText in init.
     */
    @Extra
    protected String email;

    @AfterViews
    @Override
    public void init() {
        // Heap.ignore keeps Heap from capturing the contents of both credential fields.
        Heap.ignore(emailEditText);
        Heap.ignore(passwordEditText);

        forgotPassword.setPaintFlags(forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Fills the email without Heap recording the setText call.
        HeapInternal.suppress_android_widget_TextView_setText(emailEditText, email);
    }

    protected void expressLogin() {
    }

    @SuppressLint("WrongConstant")
    @EditorAction (R.id.passwordEditText)
    protected void passwordActionSend(EditText view, int actionId, KeyEvent keyEvent) {
        // Only the send action triggers sign-in, and only while the button is enabled, so the
        // keyboard cannot skip the check in updateLoginButtonState.
        if (actionId == EditorInfo.IME_ACTION_SEND && signIn.isEnabled()) {
            signIn();
        }
    }

    @Click (R.id.cancelRegistration)
    protected void cancel() {
        finish();
        overridePendingTransition(-1, R.anim.slide_down); // on dismiss
    }

    @TextChange (R.id.emailEditText)
    protected void emailChanged() {
        updateLoginButtonState();
    }

    @TextChange (R.id.passwordEditText)
    protected void passwordChanged() {
        updateLoginButtonState();
    }

    private void updateLoginButtonState() {
        // The email part is decided by AppUtils.isValidEmail, while the password needs only one
        // character.
        boolean hasPassword = (passwordEditText.length() > 0);
        boolean isValidEmail = AppUtils.isValidEmail(emailEditText.getText().toString());

        AppUtils.updateEnabledState(signIn, isValidEmail && hasPassword);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUtils.hideKeyboard(this);
    }

    @Click (R.id.signIn)
    protected void signIn() {
        loginProgress.setVisibility(View.VISIBLE);

        // Direct calls such as the keyboard path land here too, so empty fields are checked again
        // and rejected with a toast.
        if (passwordEditText.getText().toString().isEmpty() || emailEditText.getText().toString().isEmpty()) {
            ToastUtils.showCenteredToast(this, "Please enter email and password", Toast.LENGTH_LONG);

            return;
        }

        // Rejects re-entry while a login is outstanding; the flag is reset in
        // onBackgroundFinished, not in onSuccess or onError.
        if (loginInProgress) {
            return;
        }

        loginInProgress = true;
        AppUtils.hideKeyboard(LoginActivity.this);

        // The credentials are copied into finals, so the callback saves exactly what was sent even
        // if the fields change in the meantime.
        final String email = emailEditText.getText().toString();
        final String passWord = passwordEditText.getText().toString();

        asyncService.login(email, passWord, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                // A null or non-Boolean result ends the callback without saving anything.
                if (obj == null || !(obj instanceof Boolean)) {
                    return;
                }

                boolean loginSuccess = (Boolean) obj;
                // A false result counts as bad credentials: showLoginError(null) hides the
                // progress bar and shows the fixed message.
                if (!loginSuccess) {
                    showLoginError(null);
                    return;
                }

                // This follow-up request and the unread-count request below pass null callbacks,
                // so finish() does not wait for their results.
                asyncService.getHeapInfo(null);

                invaluableService.savePassword(passWord);

                prefs.email().put(email);
                // The remember-me choice is read when the response arrives, not when sign-in was
                // tapped.
                prefs.stayLoggedIn().put(rememberMeCheckBox.isChecked());

                Bundle loginEventBundle = new Bundle();
                fireBaseAnalyticsService.trackEvent("user_logged_in", loginEventBundle);

                HashMap<String, String> params = new HashMap<>();
                AppUtils.trackHeap(LoginActivity.this, "LOGIN-EMAIL", params);

                invaluableService.setupNotificationsAfterLogin();

                asyncService.getUnreadNotificationsCount(null);

                finish();
            }

            @Override
            public void onError(Exception e) {
                loginProgress.setVisibility(View.GONE);
                // A cause whose text contains the string form of TOO_MANY_REQUESTS is shown as a
                // locked account with its own event; every other error, including a null one,
                // takes the generic path.
                if (e != null && e.getCause() != null && e.getCause().toString().contains(HttpStatus.TOO_MANY_REQUESTS.toString())) {
                    fireBaseAnalyticsService.trackEvent("login_error_user_blocked", new Bundle());
                    AppUtils.showFancyAlert(LoginActivity.this, getString(R.string.account_locked), getString(R.string.account_locked_description));
                } else {
                    fireBaseAnalyticsService.trackEvent("login_error", new Bundle());
                    showLoginError(e);
                }
            }

            @Override
            public void onBackgroundFinished() {
                loginInProgress = false;
            }

        });
    }

    private void showLoginError(final Exception e) {
        loginProgress.setVisibility(View.GONE);

        // An InvaluableException goes to showErrorMessage with the fixed text as fallback; any
        // other exception, and null, shows only the fixed text.
        if (e != null && e instanceof InvaluableException) {
            ToastUtils.showErrorMessage(this, ((InvaluableException) e), "Error signing in. Please check your username and password.");
        } else {
            ToastUtils.showCenteredToast(getApplicationContext(), "Error signing in. Please check your username and password.", Toast.LENGTH_LONG);
        }
    }

    @Click (R.id.forgotPassword)
    protected void forgotPassword() {
        ForgotPasswordActivity_.intent(this).start();
    }

    @Click (R.id.rememberMe)
    protected void rememberMeClicked() {
        // Tapping the label toggles the checkbox through Heap's instrumented setChecked.
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(rememberMeCheckBox, !rememberMeCheckBox.isChecked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Subscribers to UserLoginChanged are told only when the preferences record a login;
        // getOr(false) treats a missing value as logged out.
        if (prefs.isLoggedIn().getOr(false)) {
            subscriptionService.notifySubscribersWithDelay(Interfaces.UserLoginChanged.class, true);
        }
    }
}
