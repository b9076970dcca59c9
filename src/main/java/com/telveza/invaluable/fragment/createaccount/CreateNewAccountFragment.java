/*
 * Drives the email sign-up screen. Every edit to the name, email, password or confirm field
 * re-validates the form, refreshes a Zxcvbn-based strength meter through the hosting
 * PasswordStrengthActivity and enables or disables the sign-up button. Submitting, from the button
 * or the confirm field's send key, runs ordered checks, builds a CreateAccountRequest and sends it
 * through asyncService. An in-progress flag blocks overlapping requests. On success the screen
 * records analytics, stores login state in prefs and asks the host CreateNewAccountActivity to
 * show its keyword screen; on failure it hides the progress bar and shows a message.
 */
package com.telveza.invaluable.fragment.createaccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.heapanalytics.android.Heap;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.CreateNewAccountActivity;
import com.telveza.invaluable.activity.PasswordStrengthActivity;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.request.CreateAccountRequest;
import com.telveza.invaluable.api.model.response.CreateAccountResponse;
import com.telveza.invaluable.api.model.response.user.Pref;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.SettingsFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.widget.passwordstrength.PasswordStrengthMeterView;
import com.nulabinc.zxcvbn.Zxcvbn;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;

@EFragment
public class CreateNewAccountFragment extends BaseFragment {

    @Bean protected FireBaseAnalyticsService fireBaseAnalyticsService;

    @ViewById protected EditText nameET;
    @ViewById protected EditText emailET;
    @ViewById protected EditText passwordET;
    @ViewById protected EditText passwordConfirmET;
    @ViewById protected ProgressBar progressBar;
    @ViewById protected ScrollView scrollView;
    @ViewById protected TextView createAccountExpressButton;
    @ViewById protected Button signUpButton;

    // password strength meter ui
    @ViewById protected LinearLayout strengthMeterLayout;
    @ViewById protected TextView strengthMeterTitle;
    @ViewById protected TextView strengthMeterWarning;
    @ViewById protected PasswordStrengthMeterView strengthMeter;
    @ViewById protected TextView ssoTerms;

    // password strength meter fields
    private Zxcvbn zxcvbn;

    /**
     * Set when a request is sent and cleared only in onBackgroundFinished; while it is true,
     * further submissions are dropped.
     */
    private boolean createAccountInProgress = false;
    /**
     * Read once in initialize, so setEmail must run before the views are set up for the email
     * field to be prefilled.
     */
    private String email;
    /**
     * Read at submit time; only whether it is null is passed on to createNewAccount.
     */
    private Long memberId;

    @AfterViews
    protected void initialize() {
        // Keeps Heap's automatic capture from recording what is typed into these four fields.
        Heap.ignore(nameET);
        Heap.ignore(emailET);
        Heap.ignore(passwordET);
        Heap.ignore(passwordConfirmET);

        // Prefills the email only when setEmail supplied a non-empty value; otherwise the field
        // keeps whatever it holds.
        if (!TextUtils.isEmpty(email)) {
            emailET.setText(email);
        }

        // password strength update
        zxcvbn = new Zxcvbn();

        // Both calls target the same ssoTerms view, one per string resource, and each opens a
        // different AppDetail page.
        AppUtils.makeTextClickable(ssoTerms, getString(R.string.continue_with_google_terms_and_conditions), view -> showAppDetail(SettingsFragment.AppDetail.TERMS_AND_CONDITIONS));
        AppUtils.makeTextClickable(ssoTerms, getString(R.string.continue_with_google_privacy_policy), view -> showAppDetail(SettingsFragment.AppDetail.PRIVACY_POLICY));
    }

    @Click
    protected void back() {
        // Hides the keyboard first so it does not stay on screen while the host activity finishes.
        hideKeyboard();
        ((CreateNewAccountActivity) getActivity()).finishWithSlideDownAnimation();
    }

    @Click
    protected void createAccountExpress() {}

    /**
     * All four text watchers share one validation, so the button state and strength meter follow
     * every keystroke in any field.
     */
    @TextChange(R.id.emailET)
    protected void emailTextChanged() {
        validateTextFields();
    }

    @TextChange(R.id.passwordET)
    protected void passwordTextChanged() {
        validateTextFields();
    }

    @TextChange(R.id.passwordConfirmET)
    protected void passwordConfirmTextChanged() {
        validateTextFields();
    }

    @TextChange(R.id.nameET)
    protected void nameTextChanged() {
        validateTextFields();
    }

    /**
     * Checks only that the fields are non-empty, plus the strength result. Email format, matching
     * passwords and the last name are checked in createNewAccount. Returns the result so
     * createNewAccount can reuse it.
     */
    private boolean validateTextFields() {
        String fullName = nameET.getText().toString();
        String firstName = AppUtils.getFirstName(fullName);
        String lastName = AppUtils.getLastName(fullName);String email = emailET.getText().toString();
        String password = passwordET.getText().toString();
        String passwordConfirm = passwordConfirmET.getText().toString();

        boolean valid = true;
        valid &= !TextUtils.isEmpty(firstName);
        valid &= !TextUtils.isEmpty(email);
        valid &= !TextUtils.isEmpty(password);
        valid &= !TextUtils.isEmpty(passwordConfirm);

        // update the password strength meter
        PasswordStrengthActivity passwordStrengthActivity = (PasswordStrengthActivity) getActivity();
        // Runs on every call, even after an earlier check fails, so the strength meter stays
        // current while other fields are still blank. The host activity must be a
        // PasswordStrengthActivity or this cast throws.
        boolean validPassword = passwordStrengthActivity.validatePassword(zxcvbn, scrollView, passwordET, strengthMeterLayout, strengthMeterTitle, strengthMeter, strengthMeterWarning);
        valid &= validPassword;

        // The button is enabled only when all five conditions hold.
        AppUtils.updateEnabledState(signUpButton, valid);

        return valid;
    }

    @Click
    protected void createNewAccount() {
        String fullName = nameET.getText().toString();
        String firstName = AppUtils.getFirstName(fullName);
        String lastName = AppUtils.getLastName(fullName);
        String email = emailET.getText().toString();
        String password = passwordET.getText().toString();
        String passwordConfirm = passwordConfirmET.getText().toString();

        // check if passwords don't match
        if (!password.equals(passwordConfirm)) {
            AppUtils.showFancyAlert(getActivity(), "", getString(R.string.create_account_password_mismatch), getString(R.string.ok_lowercased));
            return;
        }

        // check if email is not valid
        if (!AppUtils.isValidEmail(email)) {
            AppUtils.showFancyAlert(getActivity(), "", getString(R.string.create_account_invalid_email), getString(R.string.ok_lowercased));
            return;
        }

        // check if passwords are empty
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordConfirm)) {
            AppUtils.showFancyAlert(getActivity(), "", getString(R.string.create_account_invalid_password), getString(R.string.ok_lowercased));
            return;
        }

        // check if password doesn't meet requirements
        if (!AppUtils.passwordMeetsRequirement(password)) {
            AppUtils.showFancyAlert(getActivity(), "", getString(R.string.create_account_invalid_password_length), getString(R.string.ok_lowercased));
            return;
        }

        // check textField validations
        boolean valid = validateTextFields();
        if (valid) {

            // both first and last name are required
            if (TextUtils.isEmpty(lastName)) {
                AppUtils.showFancyAlert(getActivity(), "Full Name Required", "Please enter your first and last name.", getString(R.string.ok_lowercased));
                return;
            }

            AppUtils.hideKeyboard(getActivity());
            createAccount(email, password, firstName, lastName);
        }
        else {
            AppUtils.showFancyAlert(getActivity(), "", "Failed to create a new account. Please try again.", getString(R.string.ok_lowercased));
        }
    }

    /**
     * Shows the progress bar before the request is built. Only the failure paths below hide it
     * again.
     */
    private void createAccount(final String email, final String password, String firstName, String lastName) {
        progressBar.setVisibility(View.VISIBLE);

        // create new create account request
        CreateAccountRequest request = new CreateAccountRequest();
        request.userName = email;
        request.email = email;
        request.password = password;
        request.firstName = firstName;
        request.lastName = lastName;
        request.userPrefs = new Pref();
        // New accounts are always created with the newsletter preference turned on.
        request.userPrefs.sendNewsLetter = true;

        createAccount(request);
    }

    /**
     * Passes a null follow-up callback, so a sign-up from this screen runs nothing extra after
     * success.
     */
    private void createAccount(final CreateAccountRequest request) {
        createAccount(request, null);
    }

    private void createAccount(final CreateAccountRequest request, final ApiCallback callback) {
        // Stops a second request, for example from a double tap or the send key right after the
        // button, while one is still pending.
        if(createAccountInProgress) {
            return;
        }

        createAccountInProgress = true;

        // The boolean tells the service whether setMemberId supplied a member id.
        asyncService.createNewAccount(request, memberId != null, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // A response of another type, or null, only hides the progress bar and shows no
                // message.
                if (responseObject != null && responseObject instanceof CreateAccountResponse) {
                    CreateAccountResponse createAccountResponse = (CreateAccountResponse) responseObject;

                    // On success the steps run in this order: analytics, toast, identify the user,
                    // store login state and change screen, set up notifications, then the optional
                    // callback.
                    if (createAccountResponse.success()) {
                        trackAccountCreation();
                        subscriptionService.setUserJustCreatedAnAccount(true);

                        ToastUtils.showCenteredToast(getActivity(), "Account created", Toast.LENGTH_LONG);

                        // HEAP
                        long memberId = -1;
                        // Falls back to -1 when the response carries no data or member id. For
                        // example, with null data Heap.identify receives "-1" and -1 is stored as
                        // the member id.
                        if (createAccountResponse.data != null && createAccountResponse.data.memberID != null) {
                            memberId = createAccountResponse.data.memberID;
                        }
                        Heap.identify(String.valueOf(memberId));
                        subscriptionService.setIdentifiedUser(memberId);

                        String firstName = "";
                        // The first name is taken only when the member id is also present;
                        // otherwise an empty string is stored.
                        if (createAccountResponse.data != null && createAccountResponse.data.memberID != null) {
                            firstName = createAccountResponse.data.firstName;
                        }

                        // auto login
                        logUserIn(request.email, request.password, memberId, firstName);

                        // setup notifications
                        service.setupNotificationsAfterLogin();

                        // The caller's callback gets null rather than the response, and only after
                        // the steps above have run.
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                    else {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.showCenteredToast(getActivity(), "Failed to create a new account. Please try again.", Toast.LENGTH_LONG);
                    }
                }
                else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception ex) {
                // Every error is sent to Firebase under the same event name with an empty Bundle,
                // whatever its cause.
                fireBaseAnalyticsService.trackEvent("create_account_error", new Bundle());

                progressBar.setVisibility(View.GONE);

                // InvaluableException errors are shown through showErrorMessage with a fallback
                // text; any other error gets the generic toast.
                if (ex != null && ex instanceof InvaluableException) {
                    ToastUtils.showErrorMessage(getActivity(), (InvaluableException) ex, "Failed to create a new account. Please try again.");
                }
                else {
                    ToastUtils.showCenteredToast(getActivity(), "Failed to create a new account. Please try again.", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onBackgroundFinished() {
                // Clears the guard so the user can try again after this request finishes.
                createAccountInProgress = false;
            }
        });
    }

    @EditorAction(R.id.passwordConfirmET)
    protected void confirmPasswordActionSend(EditText view, int action, KeyEvent event) {
        // Only the IME send action submits; other editor actions on the confirm field are ignored.
        if (action == EditorInfo.IME_ACTION_SEND) {
            createNewAccount();
        }
    }

    /**
     * Saves the password through the service and the email, login flag, member id and first name
     * in prefs. All of this is written before updateUserData is called and before the host moves
     * to the keyword screen.
     */
    private void logUserIn(String email, String password, long memberId, String firstName) {
        service.savePassword(password);
        prefs.email().put(email);
        prefs.isLoggedIn().put(true);
        prefs.memberId().put(memberId);
        prefs.firstName().put(firstName);

        service.updateUserData();

        // personalize keywords
        ((CreateNewAccountActivity)getActivity()).showPersonalizeKeywordScreen();
    }

    /**
     * Sends three analytics signals: the service's Heap properties, a Heap SIGNUP-EMAIL event with
     * no properties and a Firebase new_account_created event.
     */
    private void trackAccountCreation() {
        service.trackHeapProperties();

        // track event
        AppUtils.trackHeap(getActivity(), "SIGNUP-EMAIL", new HashMap<>());

        fireBaseAnalyticsService.trackEvent("new_account_created", new Bundle());
    }

    /**
     * Must be called before the views are initialized; a later call does not update the field.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * A non-null value changes the flag passed to createNewAccount on the next submission.
     */
    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    @Override
    public void onResume() {
        super.onResume();

        // On every resume the name field gets focus and the keyboard is shown, including when the
        // user returns to the screen.
        nameET.requestFocus();

        AppUtils.showKeyboard(getActivity(), nameET);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Turns off the forced keyboard display when the fragment is destroyed.
        AppUtils.disableForceShowKeyboard(getActivity());
    }
}
