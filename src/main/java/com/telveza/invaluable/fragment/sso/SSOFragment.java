/*
 * Runs the sign-in screen: email entry, Google sign-in and Sign in with Apple. Continuing with an
 * email asks the server whether that address exists and then opens account creation, opens login,
 * or shows an invalid-email alert. The Google and Apple paths send the provider's token or code
 * through asyncService. On success they store profile details in prefs, mark the login as SSO and
 * set up notifications. The screen closes in onLoginChanged, or in onResume when the user is
 * already logged in. init must run after the view fields are set. It saves the window's soft-input
 * mode, which onDetach restores after onResume has switched to resize mode.
 */
package com.telveza.invaluable.fragment.sso;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.heapanalytics.android.Heap;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.CreateNewAccountActivity_;
import com.telveza.invaluable.activity.LoginActivity_;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.request.AppleLoginRequest;
import com.telveza.invaluable.api.model.response.login.EmailExistsResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.SettingsFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.util.constants.Constants;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult;
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton;

/**
 * Google sign-in results reach this fragment through onGoogleTokenRetrieved, because the sign-in
 * intent is started from the activity.
 */
public class SSOFragment extends BaseFragment implements Interfaces.UserLoginChanged, Interfaces.GoogleTokenRetrieved {
    protected EditText emailEditText;
    protected Button continueButton;
    protected ProgressBar loginProgress;
    protected SignInWithAppleButton signInWithAppleButton;
    protected TextView ssoTerms;
    protected TextView cancelButton;
    protected TextView expressLogin;
    protected FrameLayout mainLayout;
    protected ScrollView mainScrollView;
    private GoogleSignInClient googleSignInClient;

    /**
     * Hides the activity's bottom navigation while the keyboard appears to be open and shows it
     * otherwise; this has an effect only inside MainActivity.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mainLayout != null && getActivity() instanceof MainActivity) {
                // The keyboard counts as shown when the root view is more than 200 dp taller than
                // this layout; for example, if dpToPx(200) is 600 px, a 2000 px root above a 1200
                // px layout gives 800 px and hides the navigation.
                boolean isKeyboardShown = mainLayout.getRootView().getHeight() - mainLayout.getHeight() > ConversionUtils.dpToPx(200.0F);

                if (isKeyboardShown) {
                    ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.GONE);
                } else {
                    ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Overwritten in init with the window's mode at that moment; onDetach writes it back, so this
     * default matters only if init never ran.
     */
    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    /**
     * true: the screen sits over another one, shows the cancel button and is closed with a back
     * press; false: leaving switches to the My Invaluable screen instead.
     */
    private boolean isOverlay = true;

    protected void close() {
        hideKeyboard();
        // The back press runs 100 ms after hideKeyboard has been requested.
        cancelButton.postDelayed(() -> getActivity().onBackPressed(), 100L);
    }

    protected void expressLogin() {

    }

    protected void continueNext() {
        // The progress bar is hidden again only in onBackgroundFinished, which runs whatever the
        // response.
        loginProgress.setVisibility(View.VISIBLE);

        asyncService.userExists(emailEditText.getText().toString(), new ApiCallback() {

            @Override
            public void onSuccess(Object responseObject) {
                // The reply can arrive after the fragment has left its activity, in which case it
                // is ignored.
                if (getActivity() == null || getActivity().isFinishing() || !SSOFragment.this.isAdded())
                    return;

                // A null reply or a reply of another type changes nothing on screen except the
                // progress bar.
                if (responseObject != null && responseObject instanceof EmailExistsResponse) {
                    EmailExistsResponse emailExistsResponse = (EmailExistsResponse) responseObject;

                    // An error here means the address cannot be newly registered: an email-only
                    // account goes to account creation with its member id, a known email goes to
                    // login, and any other error shows the alert; no error opens account creation
                    // with only the email.
                    if (emailExistsResponse.hasError()) {
                        if (emailExistsResponse.isEmailOnlyAccount()) {
                            CreateNewAccountActivity_.intent(getActivity()).memberId(emailExistsResponse.getMemberId()).
                                    email(emailEditText.getText().toString()).start();
                        } else if (emailExistsResponse.isEmailExists()) {
                            loginSinceEmailExists();
                        } else {
                            showEmailInvalidAlert();
                        }
                    } else {
                        CreateNewAccountActivity_.intent(getActivity()).email(emailEditText.getText().toString()).start();
                    }
                }
            }

            @Override
            public void onBackgroundFinished() {
                if (getActivity() == null || getActivity().isFinishing() || !SSOFragment.this.isAdded())
                    return;

                loginProgress.setVisibility(View.GONE);
            }
        });
    }

    protected void continueWithGoogle() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Launched from the activity, so the result goes to the activity's onActivityResult, not
        // this fragment's.
        getActivity().startActivityForResult(signInIntent, 3831);
    }

    /**
     * Needs the view fields bound and the fragment attached, since it dereferences them and the
     * activity straight away.
     */
    public void init() {
        Heap.ignore(emailEditText);

        SignInWithAppleConfiguration config = new SignInWithAppleConfiguration.Builder()
                .clientId("YOUR_APPLE_SERVICES_ID")
                .redirectUri(Constants.APPLE_SSO_REDIRECT_URI)
                .responseType(SignInWithAppleConfiguration.ResponseType.ALL)
                .scope(SignInWithAppleConfiguration.Scope.ALL)
                .build();

        // Only the success callback acts: it forwards the authorization code and user;
        // cancellation and failure leave the screen as it is.
        signInWithAppleButton.setUpSignInWithAppleOnClick(getParentFragmentManager(), config, new SignInWithAppleCallback() {
            @Override
            public void onSignInWithAppleSuccess(String authorizationCode, String idToken, SignInWithAppleResult.User user) {
                signInWithApple(authorizationCode, user);
            }

            @Override
            public void onSignInWithAppleCancel() {

            }

            @Override
            public void onSignInWithAppleFailure(Throwable throwable) {

            }
        });

        // Read here, before onResume switches the window to resize mode, so onDetach can put the
        // earlier mode back.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        cancelButton.setVisibility(isOverlay ? View.VISIBLE : View.GONE);

        // Two separate spans of the same terms text are made clickable: one opens the terms and
        // conditions, the other the privacy policy.
        AppUtils.makeTextClickable(ssoTerms, getString(R.string.continue_with_google_terms_and_conditions), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                showAppDetail(SettingsFragment.AppDetail.TERMS_AND_CONDITIONS);
            }
        });

        AppUtils.makeTextClickable(ssoTerms, getString(R.string.continue_with_google_privacy_policy), new
                View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        showAppDetail(SettingsFragment.AppDetail.PRIVACY_POLICY);
                    }
                });

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_sign_in_client_id))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // Signing out the cached Google account makes the next sign-in intent ask for an account
        // instead of reusing the last one.
        googleSignInClient.signOut();
    }

    protected void emailEditTextChanged() {
        // The continue button is enabled only while the text is a valid email, and this is
        // re-checked on every change.
        AppUtils.updateEnabledState(continueButton, AppUtils.isValidEmail(emailEditText.getText().toString()));
    }

    protected void passwordActionSend(EditText view, int actionId, KeyEvent keyEvent) {
        // The keyboard's send action is honoured only while the button is enabled, so it cannot
        // bypass the email check.
        if (actionId == EditorInfo.IME_ACTION_SEND && continueButton.isEnabled()) {
            continueNext();
        }
    }

    protected void signInWithApple(String authorizationCode, SignInWithAppleResult.User user) {
        // Without a user or a code no request is sent and no progress bar is shown.
        if (user == null || authorizationCode == null) {
            return;
        }

        try {
            loginProgress.setVisibility(View.VISIBLE);
            AppleLoginRequest appleLoginRequest = new AppleLoginRequest();
            appleLoginRequest.authorizationCode = authorizationCode;
            // Email and name parts are copied only when non-empty, so absent values stay unset in
            // the request.
            if (!TextUtils.isEmpty(user.getEmail())) {
                appleLoginRequest.email = user.getEmail();
            }

            if (user.getName() != null) {
                if (!TextUtils.isEmpty(user.getName().getFirstName())) {
                    appleLoginRequest.firstName = user.getName().getFirstName();
                }
                if (!TextUtils.isEmpty(user.getName().getLastName())) {
                    appleLoginRequest.lastName = user.getName().getLastName();
                }
            }

            asyncService.appleSignIn(appleLoginRequest, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    // false means the login failed: the progress bar is hidden and a toast shown;
                    // true stores the email, loads Heap info, marks the login as SSO, sets up
                    // notifications and fetches the unread count, with the progress bar left
                    // visible.
                    if (responseObject != null && responseObject instanceof Boolean) {
                        if (!(Boolean) responseObject) {
                            loginProgress.setVisibility(View.GONE);
                            ToastUtils.showCenteredToast(getActivity(), "There was an error logging in with your Apple account. Please try again.",
                                    Toast.LENGTH_LONG);
                            return;
                        }

                        if (!TextUtils.isEmpty(appleLoginRequest.email)) {
                            prefs.email().put(appleLoginRequest.email);
                        }

                        asyncService.getHeapInfo(null);
                        prefs.isSSOLogin().put(true);

                        service.setupNotificationsAfterLogin();

                        asyncService.getUnreadNotificationsCount(null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // The failure is tracked first; an InvaluableException gets its own message
                    // shown with the generic text as fallback, and anything else shows only the
                    // generic toast.
                    fireBaseAnalyticsService.trackEvent("apple_SSO_login_error", new Bundle());
                    loginProgress.setVisibility(View.GONE);

                    if (e != null && e instanceof InvaluableException) {
                        ToastUtils.showErrorMessage(getActivity(), (InvaluableException) e,
                                "There was an error logging in with your Apple account. Please try again.");
                    } else {
                        ToastUtils.showCenteredToast(getActivity(), "There was an error logging in with your Apple account. Please try again.",
                                Toast.LENGTH_LONG);
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Overlay mode pops back to the previous screen; embedded mode assumes a BaseActivity host and
     * switches to My Invaluable.
     */
    private void dismissLoginScreen() {
        if (isOverlay) {
            getActivity().onBackPressed();
        } else {
            ((BaseActivity) getActivity()).getFragManager().switchToScreen(FragmentManager.Screen.MY_INVALUABLE);
        }
    }

    private void loginSinceEmailExists() {
        LoginActivity_.intent(getActivity()).email(emailEditText.getText().toString()).start();
    }

    private void showEmailInvalidAlert() {
        AppUtils.showAlert(getActivity(), "Invalid Email", "Please enter a valid email address", false, (di, i) -> {
            HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(di, i);
            emailEditText.requestFocus();
        });
    }

    /**
     * Must be set before init, which reads it for the cancel button, and it also decides how the
     * screen leaves after login.
     */
    public void setIsOverlay(boolean isOverlay) {
        this.isOverlay = isOverlay;
    }

    @Override
    public void onResume() {
        super.onResume();

        // An already logged-in user is sent away at once; otherwise the window switches to resize
        // mode after 300 ms, so the layout shrinks for the keyboard and the height check in
        // keyboardListener can detect it.
        if (prefs.isLoggedIn().getOr(false) && getActivity() != null && !getActivity().isFinishing()) {
            dismissLoginScreen();
        } else {
            mainScrollView.postDelayed(() -> {
                // Checked again inside the delayed task because the fragment may have been
                // detached during those 300 ms.
                if (getActivity() != null && getActivity().getWindow() != null) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }, 300);
        }
    }

    @Override
    public void onLoginChanged(boolean isUserLoggedIn) {
        if (isUserLoggedIn) {
            if (isOverlay) {
                getActivity().onBackPressed();
            } else if (getActivity() instanceof MainActivity) {
                subscriptionService.setCurrentScreen(FragmentManager.Screen.LOGIN, isOverlay);

                ((MainActivity) getActivity()).switchToMyInvaluableScreen();
            }
        }
    }

    @Override
    public void onGoogleTokenRetrieved(String email, String name, String idToken) {
        // Follows the same steps as the Apple path, but sends the Google ID token and also stores
        // the name.
        loginProgress.setVisibility(View.VISIBLE);

        asyncService.googleSignIn(idToken, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (responseObject != null && responseObject instanceof Boolean) {
                    if (!(Boolean) responseObject) {
                        loginProgress.setVisibility(View.GONE);
                        ToastUtils.showCenteredToast(getActivity(), "There was an error logging in with your Google account. Please try again.",
                                Toast.LENGTH_LONG);
                        return;
                    }

                    // Email and name are stored only when non-empty, and the name goes into the
                    // first-name preference.
                    if (!TextUtils.isEmpty(email)) {
                        prefs.email().put(email);
                    }
                    if (!TextUtils.isEmpty(name)) {
                        prefs.firstName().put(name);
                    }

                    asyncService.getHeapInfo(null);
                    prefs.isSSOLogin().put(true);

                    service.setupNotificationsAfterLogin();

                    asyncService.getUnreadNotificationsCount(null);
                }
            }

            @Override
            public void onError(Exception e) {
                fireBaseAnalyticsService.trackEvent("google_SSO_login_error", new Bundle());
                loginProgress.setVisibility(View.GONE);

                if (e != null && e instanceof InvaluableException) {
                    ToastUtils.showErrorMessage(getActivity(), (InvaluableException) e,
                            "There was an error logging in with your Google account. Please try again.");
                } else {
                    ToastUtils.showCenteredToast(getActivity(), "There was an error logging in with your Google account. Please try again.",
                            Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard whenever the screen stops being in the foreground.
        hideKeyboard();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Restores the mode saved in init, undoing the resize mode set in onResume.
        getActivity().getWindow().setSoftInputMode(softInputMode);

        AppUtils.disableForceShowKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Tells subscribers that the login screen's view is gone.
        subscriptionService.notifySubscribers(Interfaces.LoginFragmentDetached.class);

        // The view is already detached here, so the listener is removed from the window's
        // observer, into which it was merged when the view was attached.
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The bottom navigation is shown again because keyboardListener may have left it hidden.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.VISIBLE);
        }

        // The view is already destroyed here; the listener was removed in onDestroyView, and
        // removing it again is harmless.
        if (mainLayout != null) {
            mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }
}
