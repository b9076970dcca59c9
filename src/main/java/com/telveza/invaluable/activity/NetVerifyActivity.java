/*
 * Identity verification screen built on the Ixrerex SDK. When the views are ready the SDK
 * preloader starts, and it is disposed when preloadFinished arrives. handleNetVerify checks device
 * support and permissions, fetches an SDK token through asyncService, and launches IxrerexActivity
 * through sdkForResultLauncher. The launcher's callback reports the result through postKycStatus.
 */
package com.telveza.invaluable.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.IxrerexResponse;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.ixrerex.defaultui.IxrerexActivity;
import com.ixrerex.sdk.IxrerexSDK;
import com.ixrerex.sdk.preload.IxrerexPreloadCallback;
import com.ixrerex.sdk.preload.IxrerexPreloader;
import com.ixrerex.sdk.result.IxrerexResult;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Runs Ixrerex identity verification and reports the outcome as KYC status; the activity finishes
 * once the report completes.
 */
@EActivity(R.layout.activity_netverify)
public class NetVerifyActivity extends BaseActivity implements IxrerexPreloadCallback {

    /**
     * Request code handed to checkPermissions in handleNetVerify.
     */
    public static final int PERMISSION_REQUEST_CODE_NETVERIFY = 303;

    /**
     * Registered in a field initialiser, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> sdkForResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // With no data intent nothing is reported and the activity stays open.
                    if (result.getData() == null) return;
                    // On API 33 and later the typed lookup is used. Earlier versions read the
                    // extra untyped and fall back to null for anything that is not a IxrerexResult.
                    IxrerexResult ixrerexResult = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? result.getData().getSerializableExtra(IxrerexActivity.EXTRA_RESULT, IxrerexResult.class) :
                            (result.getData().getSerializableExtra(IxrerexActivity.EXTRA_RESULT) != null &&
                                    result.getData().getSerializableExtra(IxrerexActivity.EXTRA_RESULT) instanceof IxrerexResult) ? (IxrerexResult) result.getData().getSerializableExtra(IxrerexActivity.EXTRA_RESULT) : null;

                    if (ixrerexResult == null) return;
                    // Errors other than a user cancel are reported with their error code and an
                    // error flag of true. A user cancel falls into the else branch, where only a
                    // successful result is reported, so a cancel reports nothing and leaves the
                    // activity open.
                    if (ixrerexResult.getError() != null && ixrerexResult.getError().errorMessage !=null && !ixrerexResult.getError().errorMessage.equals("Cancelled by end-user")) {
                        asyncService.postKycStatus(ixrerexResult.scanReference, ixrerexResult.getError().getCode(), true, new ApiCallback() {
                            @Override
                            public void onBackgroundFinished() {
                                // Finishing waits for the background part of the report rather
                                // than for onSuccess.
                                finish();
                            }
                        });
                    } else {
                        if (ixrerexResult.isSuccess()) {
                            // Success is reported with an empty code and a false error flag.
                            asyncService.postKycStatus(ixrerexResult.scanReference, "", false, new ApiCallback() {
                                @Override
                                public void onBackgroundFinished() {
                                    finish();
                                }
                            });
                        }
                    }

                }
            });

    @Override
    public void preloadFinished() {
        // Preloading is done; release the preloader.
        IxrerexPreloader.INSTANCE.dispose();
    }

    @AfterViews
    protected void initViews() {
        // The callback is set right after init and before preloadIfNeeded, so preloadFinished can
        // reach this activity and dispose the preloader.
        IxrerexPreloader.INSTANCE.init(this);
        IxrerexPreloader.INSTANCE.setCallback(this);
        IxrerexPreloader.INSTANCE.preloadIfNeeded();
    }

    protected void handleNetVerify() {
        // An unsupported or rooted device, or an exception during these checks, stops the flow
        // here after an alert.
        boolean netVerifyReady = initializeNetVerifySDK();
        if (!netVerifyReady) {
            return;
        }

        // A false result from checkPermissions stops the flow before any token is requested.
        if (checkPermissions(PERMISSION_REQUEST_CODE_NETVERIFY)) {

            asyncService.getSDKToken(new ApiCallback() {
                @Override
                public void onSuccess(Object obj) {
                    super.onSuccess(obj);

                    // The token arrives asynchronously, so a screen that has closed in the
                    // meantime does not launch the SDK.
                    if (isFinishing() || isDestroyed()) return;

                    if (obj == null || !(obj instanceof IxrerexResponse)) {
                        return;
                    }

                    IxrerexResponse ixrerexResponse = (IxrerexResponse) obj;
                    Intent intent = new Intent(NetVerifyActivity.this, IxrerexActivity.class);
                    // Only the token from the response and a fixed US datacenter are passed to
                    // IxrerexActivity.
                    intent.putExtra(IxrerexActivity.EXTRA_TOKEN, ixrerexResponse.getSDKToken());
                    intent.putExtra(IxrerexActivity.EXTRA_DATACENTER, "US");
                    sdkForResultLauncher.launch(intent);
                }

            });
        }
    }

    private boolean initializeNetVerifySDK() {
        try {

            if (!IxrerexSDK.isSupportedPlatform(this)) {
                // Device not supported, please use a different device.
                AppUtils.showAlert(this, "Device not supported", "Please use a different device.");
                return false;
            }

            //Checks whether the device running the SDK is rooted or jail broken
            if (IxrerexSDK.isRooted(this)) {
                // Device is rooted or jail broken, please use another device.
                AppUtils.showAlert(this, "Device is rooted", "Please use a different device.");
                return false;
            }

            return true;
        }

        catch (Exception e) {
            // Any exception from the checks is shown with an empty title and its message, and
            // counts as not ready.
            AppUtils.showAlert(this, "", e.getMessage());
            return false;
        }

    }

    @SuppressLint("NewApi")
    @Override
    public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner, @NonNull Lifecycle.State state) {
        // Passes straight through to the parent; the NewApi annotation only silences the lint
        // check.
        super.addMenuProvider(provider, owner, state);
    }

}
