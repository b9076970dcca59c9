/*
 * Starts identity verification through NetVerifyActivity. If a member reference is already stored,
 * handleNetVerify runs at once. Otherwise it first logs in with the saved email and password, and
 * it continues in the login success callback.
 */
package com.telveza.invaluable.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.telveza.invaluable.R;
import com.telveza.invaluable.service.callback.ApiCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class IxrerexActivity extends NetVerifyActivity {

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    protected void startVerification() {

        // getOr("") turns a missing member ref into an empty string, so a missing or empty ref
        // takes the login branch.
        if (TextUtils.isEmpty(prefs.memberRef().getOr("")) == false) {
            handleNetVerify();
        } else {
            progressBar.setVisibility(View.VISIBLE);

            asyncService.login(prefs.email().get(), invaluableService.getPassword(), new ApiCallback() {
                @Override
                public void onSuccess(Object entity) {

                    // If the activity was destroyed while the login was in flight, verification is
                    // not started.
                    if (isDestroyed())
                        return;

                    progressBar.setVisibility(View.GONE);
                    handleNetVerify();
                }
            });
        }
    }

    protected void close() {
        onBackPressed();
    }

    @Override
    @AfterViews
    protected void initViews() {
        super.initViews();

        subscriptionService.setMainActivityShouldRefresh(false);
    }
}
