/*
 * Backs the account settings screen. It shows the stay-signed-in card unless the stored login is
 * SSO, and it keeps the stay-signed-in switch and its stored preference in step. It also runs
 * account deletion: a confirmation alert leads to an asynchronous request, and a spinner shows
 * while the request runs. The request ends in either a success alert whose button logs the user
 * out or a failure alert. The enum pairs each app-information title with the body text that is
 * displayed for it elsewhere.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.settings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.cardview.widget.CardView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.login.DeleteAccountResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.constants.Constants;
import com.telveza.invaluable.util.constants.PrivacyPolicyConstants;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_settings)
public class SettingsFragment extends BaseFragment {

    /**
     * Each constant carries a display title and a body string taken from Constants or
     * PrivacyPolicyConstants, and AppDetailBottomSheetFragment renders both.
     */
    public enum AppDetail{
        ABOUT_INVALUABLE("About Invaluable", Constants.ABOUT_US_HTML),
        TERMS_AND_CONDITIONS("Terms & Conditions", Constants.TERMS_AND_CONDITIONS),
        PRIVACY_POLICY("Privacy Policy", PrivacyPolicyConstants.PRIVACY_POLICY),
        COPYRIGHT("Copyright & Usage", Constants.COPYRIGHT);

        private String title;
        private String body;

        AppDetail(String title, String body){
            this.title = title;
            this.body = body;
        }

        public String getTitle(){
            return title;
        }

        public String getBody(){
            return body;
        }
    }

    @ViewById(R.id.stay_signed_in_layout)
    protected CardView staySignedInLayout;
    @ViewById(R.id.keep_me_signed_in)
    protected Switch staySignedInSwitch;
    @ViewById(R.id.progress)
    protected ProgressBar progressBar;

    @AfterViews
    public void init(){
        // Reads false when no value was stored, so the stay-signed-in card is shown unless an SSO
        // login is recorded.
        boolean SSOLogin = (boolean) prefs.isSSOLogin().getOr(false);

        staySignedInLayout.setVisibility(SSOLogin ? View.GONE : View.VISIBLE);
        staySignedInSwitch.setChecked(prefs.stayLoggedIn().get());
    }

    @CheckedChange(R.id.keep_me_signed_in)
    public void stayOnSwitchClicked(boolean isChecked){
        // Writes on every state change, so the stored value follows the switch. When init sets the
        // switch, this stores the value init has just read.
        prefs.stayLoggedIn().put(isChecked);
    }

    @Click(R.id.delete_account)
    protected void showDeleteAccountAlert(){
       // Deletion starts only from the alert's button callback, never directly from the click.
       AppUtils.showAlert(getActivity(), getString(R.string.delete_account_title), getString(R.string.delete_account_message), getString(R.string.delete), true, false, (dialog1, which) -> deleteAccount());
    }

    @Click(R.id.back)
    protected void back(){
        getActivity().onBackPressed();
    }

    private void deleteAccount() {
        progressBar.setVisibility(View.VISIBLE);
        asyncService.deleteAccount(new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // A null or differently typed response shows no alert. Only the response's
                // success() flag chooses between the two alerts.
                if (responseObject != null && responseObject instanceof DeleteAccountResponse) {
                    DeleteAccountResponse deleteAccountResponse = (DeleteAccountResponse) responseObject;
                    if (deleteAccountResponse.success()) {
                        showSuccessAlert();
                    } else {
                        showFailureAlert();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                showFailureAlert();
            }
            @Override
            public void onBackgroundFinished() {
                // progressBar is set to null when the view is destroyed, so this check covers a
                // request that finishes after the user has left the screen.
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showSuccessAlert(){
        // Logout runs only when the user presses this alert's button, after the server has
        // confirmed the deletion.
        AppUtils.showAlert(getActivity(), getString(R.string.delete_successful_title), getString(R.string.delete_successful_message), false, (dialog, which) -> service.logout());
    }

    private void showFailureAlert(){
        AppUtils.showAlert(getActivity(), getString(R.string.delete_failed_title), getString(R.string.delete_failed_message));
    }
}
