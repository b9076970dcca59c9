/*
 * Runs a sign-in screen that can also start account creation. Text-change callbacks keep the
 * sign-in and create-account buttons enabled only while their input is valid. signIn calls
 * asyncService.login, and on a true result it saves the password, email and stay-logged-in choice,
 * sets up notifications and dismisses the screen. createNewAccount calls asyncService.userExists
 * and then either shows an alert or opens the account-creation activity. init must run after the
 * views are assigned: it records the window's soft input mode and starting environment, and
 * attaches keyboardListener, which hides the bottom navigation while the keyboard is up.
 */
package com.telveza.invaluable.fragment.login;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.CreateNewAccountActivity_;
import com.telveza.invaluable.activity.ForgotPasswordActivity_;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.response.login.EmailExistsResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.ToastUtils;

public class LoginFragment extends BaseFragment {

    protected TextView cancel;
    protected EditText email;
    protected EditText password;
    protected Button signIn;
    protected Button createNewAccountButton;
    protected TextView rememberMe;
    protected CheckBox rememberMeCheckBox;
    protected TextView forgotPassword;
    protected EditText newEmail;
    protected ScrollView mainScrollView;
    protected TextView expressLogin;
    protected ProgressBar loginProgress;
    protected RadioGroup environment;
    protected RadioButton prodRadio;
    protected RadioButton stageRadio;
    protected RadioButton fb03Radio;
    protected FrameLayout mainLayout;
    /**
     * onDestroy reads this together with initialEnvironment to decide whether to broadcast an
     * environment switch, and restartActivity clears it.
     */
    protected boolean environmentChanged;

    /**
     * Decides whether cancel is shown and whether dismissLoginScreen pops the screen or switches
     * to another one.
     */
    private boolean isOverlay = true;
    private Environment.EnvironmentType initialEnvironment = null;
    /**
     * Blocks a second login request while one is running; onBackgroundFinished clears it.
     */
    private boolean loginInProgress = false;
    /**
     * Holds the window's mode as saved in init, so onDetach can undo the ADJUST_RESIZE that
     * onResume sets.
     */
    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;

    // hides the bottom navigation while the soft keyboard is shown
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mainLayout != null && getActivity() instanceof MainActivity) {
                // The keyboard counts as shown when the root view is taller than mainLayout by
                // more than the 200 dp threshold. For example, if dpToPx gives 600, a root of 2000
                // and a layout of 1200 differ by 800, so the bar is hidden.
                if (mainLayout.getRootView().getHeight() - mainLayout.getHeight() > ConversionUtils.dpToPx(200.0F))
                    ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.GONE);
                else
                    ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.VISIBLE);
            }
        }
    };

    public void init() {
        // Saved before onResume switches the mode, otherwise the original mode could not be
        // restored.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;
        initialEnvironment = Environment.getEnvironment();
        // ORing in the underline flag keeps the paint flags the view already had.
        forgotPassword.setPaintFlags(forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        cancel.setVisibility(isOverlay ? View.VISIBLE : View.GONE);
    }

    private void onEnvironmentSelected(final RadioGroup rg, final int checkedId) {
        environmentChanged = true;
        if (checkedId == R.id.return_to_live_2) service.setEnvironment(Environment.EnvironmentType.PROD);
        else if (checkedId == R.id.reverseSawtooth) service.setEnvironment(Environment.EnvironmentType.STAGE);
        else if (checkedId == R.id.restricted_overlay) service.setEnvironment(Environment.EnvironmentType.FB03);
    }

    /**
     * The action is routed by the field's id, and each route acts only if its button is enabled,
     * so pressing send on the keyboard cannot get past the validation that enables the buttons.
     */
    protected void passwordActionSend(final EditText editText, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            final int id = editText.getId();
            if (id == R.id.no_search_results_layout) {
                if (createNewAccountButton.isEnabled())
                    createNewAccount();
            }
            else if (id == R.id.payment_shipping_info) {
                if (signIn.isEnabled())
                    signIn();
            }
        }
    }

    protected void cancel() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AppUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        }
    }

    protected void emailChanged() {
        updateLoginButtonState();
    }

    protected void passwordChanged() {
        updateLoginButtonState();
    }

    protected void newEmailChanged() {
        AppUtils.updateEnabledState(createNewAccountButton, AppUtils.isValidEmail(newEmail.getText().toString()));
    }

    protected void scrollToCreateAccountButton(final boolean fadesIn) {
        if (fadesIn) {
            // Scrolls to the button's current Y position; passing false does nothing.
            mainScrollView.smoothScrollTo(0, (int) createNewAccountButton.getY());
        }
    }

    private void updateLoginButtonState() {
        final boolean hasPass = password.length() > 0;
        final boolean validEmail = AppUtils.isValidEmail(email.getText().toString());
        // Sign-in is enabled only when the email passes isValidEmail and the password has at least
        // one character.
        AppUtils.updateEnabledState(signIn, validEmail && hasPass);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    protected void signIn() {
        if (!password.getText().toString().isEmpty() && !email.getText().toString().isEmpty()) {
            hideKeyboard();
            loginProgress.setVisibility(View.VISIBLE);
            final String userName = email.getText().toString();
            final String password = this.password.getText().toString();

            // A repeat tap during a request returns here without starting a second login.
            if (loginInProgress) {
                return;
            }

            loginInProgress = true;
            asyncService.login(userName, password, new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The result is ignored once the fragment has no live, attached activity,
                    // because the handling touches views and the activity.
                    if (getActivity() == null || getActivity().isFinishing()
                            || !isAdded() || isDetached()) {
                        return;
                    }

                    // Only a Boolean result is acted on: true completes the login, and false shows
                    // the generic error.
                    if (result != null && result instanceof Boolean) {
                        if ((Boolean) result) {
                            // This is the local password string captured above, not the EditText
                            // field it shadows.
                            service.savePassword(password);

                            prefs.email().put(userName);
                            prefs.stayLoggedIn().put(rememberMeCheckBox.isChecked());

                            fireBaseAnalyticsService.trackEvent("user_logged_in", new Bundle());

                            service.setupNotificationsAfterLogin();
                            asyncService.getUnreadNotificationsCount(null);

                            dismissLoginScreen();
                        }
                        else {
                            showLoginError(null);
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (getActivity() == null || getActivity().isFinishing()
                            || !isAdded() || isDetached()) {
                        return;
                    }

                    loginProgress.setVisibility(View.GONE);
                    showLoginError(e);
                }

                @Override
                public void onBackgroundFinished() {
                    // Cleared even when the lifecycle checks above returned early, so a later tap
                    // can sign in again.
                    loginInProgress = false;
                }
            });
        }
        else {
            ToastUtils.showCenteredToast(getActivity(), "Please enter email and password", Toast.LENGTH_LONG);
        }
    }

    private void showLoginError(final Exception e) {
        loginProgress.setVisibility(View.GONE);
        // An InvaluableException is shown through showErrorMessage with the fixed text as
        // fallback; any other case, including null from a false login result, gets the fixed
        // centered toast.
        if (e != null && e instanceof InvaluableException)
            ToastUtils.showErrorMessage(getActivity(), (InvaluableException) e,
                    "Error signing in. Please check your username and password.");
        else
            ToastUtils.showCenteredToast(getContext(), "Error signing in. Please check your username and password.",
                    Toast.LENGTH_LONG);
    }

    protected void forgotPassword() {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ForgotPasswordActivity_.intent(activity).start();
            activity.overridePendingTransition(2130772024, -1);
        }
    }

    protected void expressLogin() {
    }

    protected void createNewAccount() {
        loginProgress.setVisibility(View.VISIBLE);
        asyncService.userExists(newEmail.getText().toString(), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }

                if (result != null && result instanceof EmailExistsResponse) {
                    final EmailExistsResponse emailExistsResponse = (EmailExistsResponse) result;
                    // If the response has an error, isEmailExists picks which alert to show; with
                    // no error, the account-creation activity opens with the entered email.
                    if (emailExistsResponse.hasError()) {
                        if (emailExistsResponse.isEmailExists())
                            showEmailExistsAlert();
                        else
                            showEmailInvalidAlert();
                    }
                    else {
                        CreateNewAccountActivity_.intent(getActivity()).email(newEmail.getText().toString()).start();
                        getActivity().overridePendingTransition(2130772024, -1);
                    }
                }
            }

            @Override
            public void onBackgroundFinished() {
                // Hides the progress bar whatever the outcome, but only while the fragment is
                // still attached.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                loginProgress.setVisibility(View.GONE);
            }
        });
    }

    private void showEmailExistsAlert() {
        // Scrolls to the top so the sign-in fields are visible when the alert closes.
        mainScrollView.smoothScrollTo(0, 0);
        AppUtils.showAlert(getActivity(), "Account Already Exists",
            "An Invaluable account already exists for this email address. Please enter your password to sign in.",
            false, (dialog, which) -> {
                // Moves the address into the sign-in field, clears the other inputs and puts focus
                // on the password so the user can sign in directly.
                email.setText(newEmail.getText().toString());
                newEmail.setText("");
                password.setText("");
                password.requestFocus();
        });
    }

    private void showEmailInvalidAlert() {
        AppUtils.showAlert(getActivity(), "Invalid Email","Please enter a valid email address",
                false, (dialog, which) -> newEmail.requestFocus());
    }

    protected void rememberMeClicked() {
        rememberMeCheckBox.setChecked(!rememberMeCheckBox.isChecked());
    }

    public void restartActivity() {
        final MainActivity activity = (MainActivity) getActivity();
        if (activity != null && isAdded() && !isDetached()) {
            loginProgress.setVisibility(View.GONE);
            // Closes the login screen before restarting, and clears the flag so onDestroy does not
            // also report the switch.
            activity.onBackPressed();
            activity.restartActivity();
            environmentChanged = false;
        }
    }

    public void setIsOverlay(final boolean isOverlay) {
        this.isOverlay = isOverlay;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The broadcast goes out only if a switch was made and the environment really differs;
        // switching PROD to STAGE and back to PROD leaves the flag set but sends nothing.
        if (getActivity() != null && environmentChanged && initialEnvironment != Environment.getEnvironment()) {
            ((MainActivity) getActivity()).showEnvironmentSwitchProgress();
            subscriptionService.notifySubscribers(Interfaces.EnvironmentChanged.class);
        }

        // ensure bottom navigation view is not left hidden by the keyboard listener
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.VISIBLE);
        }

        if (getActivity() != null)
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A user who is already logged in leaves the screen at once; getOr(false) treats an unset
        // preference as logged out.
        if (prefs.isLoggedIn().getOr(false) && getActivity() != null && !getActivity().isFinishing()) {
            dismissLoginScreen();
        }
        else {
            // request soft input resize so we see all our views above the soft input
            mainScrollView.postDelayed(() -> {
                // Checked again because the activity may be gone by the time the 300 ms delay
                // ends.
                if (getActivity() != null && getActivity().getWindow() != null) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }, 300L);
        }
    }

    private void dismissLoginScreen() {
        // As an overlay the screen is popped with a back press; otherwise the fragment manager
        // switches to MY_INVALUABLE.
        if (isOverlay)
            getActivity().onBackPressed();
        else
            ((BaseActivity) getActivity()).getFragManager().switchToScreen(FragmentManager.Screen.MY_INVALUABLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the mode that init saved, undoing the ADJUST_RESIZE set in onResume.
        getActivity().getWindow().setSoftInputMode(softInputMode);
        AppUtils.disableForceShowKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Removes keyboardListener before the view is torn down, so it stops toggling the bottom
        // navigation.
        if (getActivity() != null)
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        super.onDestroyView();
        // Subscribers are told each time this fragment's view is destroyed, not only when the
        // fragment is destroyed.
        subscriptionService.notifySubscribers(Interfaces.LoginFragmentDetached.class);
    }
}
