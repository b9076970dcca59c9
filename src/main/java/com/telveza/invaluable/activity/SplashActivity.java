/*
 * Launch screen that creates per-install state, waits one second, checks whether the user is
 * authenticated and then sends the user on, carrying push-notification and deep-link data.
 * onCreate calls initialize, which stores an anonymous UUID if none exists, copies the saved VIP
 * flag into subscriptionService, schedules the authentication check and records an app-open event.
 * When that check finishes, its callback calls finishActivity. finishActivity reads notification
 * extras or the intent's data URI, turns them into a Bundle and fields for the next screen, marks
 * notifications read and logs analytics. It then starts MainActivity_ or OnBoardingActivity_ and
 * finishes, with timerExpired keeping that routing to a single run per instance.
 */
package com.telveza.invaluable.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.heapanalytics.android.Heap;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.WebDeepLink;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class SplashActivity extends BaseActivity {

    /**
     * Its postDelayed schedules the authentication check in initialize, so it must be non-null by
     * the time onCreate calls initialize.
     */
    protected LinearLayout main;

    /**
     * Used as the shared element when moving into MainActivity_ with the splash transition.
     */
    protected ImageView title;

    /**
     * Keeps the full original data string; deepLinkUri below may later be replaced by the
     * extracted link, and both are passed on separately.
     */
    private String deepLinkUrl = "";
    private String deepLinkUri = "";
    /**
     * Comes either from a parsed WebDeepLink or from the data path with its slashes removed.
     */
    private String deepLinkRef = "";
    /**
     * Parsed from the "notificationID" extra; stays null when that extra is missing, empty or not
     * a number.
     */
    private Long notificationId = null;
    /**
     * Set on the first call of finishActivity so later calls return at once and the next screen is
     * never started twice.
     */
    private boolean timerExpired = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the base class onCreate, so Heap is set up before any base-class work.
        HeapInternal.autoInit(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initialize();
    }

    private void waitForUnlockAndInitialize() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                unregisterReceiver(this);
                new Handler().postDelayed(SplashActivity.this::initialize, 1000);
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        registerReceiver(receiver, filter);
    }

    private void initialize() {
        // Generated only when the stored value is empty, so every later launch reuses the same
        // lowercase random UUID.
        if (prefs.loggedOutUserUUID().get().isEmpty()) {
            String uniqueID = UUID.randomUUID().toString().toLowerCase();
            prefs.loggedOutUserUUID().put(uniqueID);
        }
        // An intent whose data contains this fixed redirect URL closes the activity at once,
        // skipping analytics, the auth check and navigation.
        if (getIntent() != null && getIntent().getData() != null && getIntent().getData().toString().contains("https://www.telveza.com/plaid")) {
            finish();
            return;
        }

        //Preserve VIP subscription status
        if(prefs.isUserVIPBidder().exists()){
            subscriptionService.setVIP(prefs.isUserVIPBidder().get());
        }

        // A logged-in user counts as onboarded, so routing later goes to MainActivity_ rather than
        // OnBoardingActivity_.
        if (prefs.isLoggedIn().get()) {
            prefs.onBoardingComplete().put(true);
        }
        setStatusBarColor(android.R.color.transparent);

        // After 1000 ms the authentication check runs, and its background-finished callback drives
        // finishActivity.
        main.postDelayed(() -> asyncService.checkIfUserAuthenticated(new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                finishActivity();
            }
        }), 1000);
        // A missing member id defaults to 0 and is sent as ""; a stored id of 42 is sent as "42".
        long memberID = prefs.memberId().getOr(0L);
        fireBaseAnalyticsService.trackAppOpen(memberID == 0L ? "" : String.valueOf(memberID));
    }

    public void finishActivity() {
        if (timerExpired) {
            return;
        }
        timerExpired = true;
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromSplash", true);

        // Push path: the notification fields arrive as extras with no data URI.
        if (intent.getData() == null && intent.getExtras() != null) {
            String notificationIdString = getIntent().getExtras().getString("notificationID");
            String notificationType = getIntent().getExtras().getString("notificationType");
            String aps = getIntent().getExtras().getString("data");


            try {
                if (!TextUtils.isEmpty(notificationIdString)) {
                    notificationId = Long.parseLong(notificationIdString);
                }

            } catch (NumberFormatException e) {
                // An id such as "12a" makes parseLong throw, so the raw values are logged to Heap;
                // notificationId stays null, so no read-marking or live-auction flag follows.
                HashMap<String, String> traits = new HashMap<>();
                traits.put("notificationType", notificationType == null ? "" : notificationType);
                traits.put("notificationId", notificationIdString);
                traits.put("deepLinkUrl", aps == null ? "" : aps);

                Heap.track("INV Android Push Notification Id Missing", traits);
            }
            // The opened event is logged even when the notification type is missing, just without
            // the type parameter.
            Bundle params = new Bundle();
            if (!TextUtils.isEmpty(notificationType)) {
                params.putString("notification_type", notificationType);
            }
            fireBaseAnalyticsService.trackEvent("awsPushNotification_opened", params);
            // The list holds the single parsed id and no callback is passed.
            if (notificationId != null) {
                asyncService.markNotificationRead(new ArrayList<Long>() {
                    {
                        add(notificationId);
                    }
                }, null);
            }

            if (notificationId != null && AppUtils.shouldDeepLinkIntoLiveAuction(notificationType)) {
                bundle.putBoolean("pushIntoLiveAuction", true);
                bundle.putString("notificationType", notificationType);
            }
            // The push's "data" value becomes the intent data, so the deep-link block below
            // handles it like a link.
            if (!TextUtils.isEmpty(aps)) {
                intent.setData(Uri.parse(aps));
            }
        }
        if (intent != null && intent.getData() != null) {

            deepLinkUri = getIntent().getData().toString();
            deepLinkUrl = getIntent().getData().toString();

            // Links that must open in a web view are not parsed here; the bundle keeps its earlier
            // keys and only the campaign check below runs.
            if (!AppUtils.isUrlThatNeedsToOpenInWebView(deepLinkUri)) {
                // Places on website that use deep linking. Extract the string from Android intent and decide where to drill down.
                WebDeepLink webDeepLink = AppUtils.extractDeepLinkFromUrl(SplashActivity.this, deepLinkUri);
                if (webDeepLink != null) {
                    // Replaces the whole bundle, so keys put earlier, such as fromSplash or
                    // pushIntoLiveAuction, are not carried over.
                    bundle = webDeepLink.getBundle();
                    deepLinkUri = webDeepLink.deepLinkUri;
                    deepLinkRef = webDeepLink.deepLinkRef;
                } else {
                    if (deepLinkUri.contains("www.telveza.com/my-account/verify")) {
                        bundle.putBoolean("deepLinkKyc", true);
                    } else {
                        // A path such as "/abc/def" yields the reference "abcdef".
                        deepLinkRef = getDeepLink();
                        if (!TextUtils.isEmpty(deepLinkUri)) {
                            bundle.putString("deepLinkUrl", deepLinkUri);
                        }
                        if (!TextUtils.isEmpty(deepLinkRef)) {
                            bundle.putString("deepLinkRef", deepLinkRef);
                            markNotificationAsRead(deepLinkRef);
                        }
                    }
                }
            }
            // The tracked event takes the routing bundle as its parameters.
            if (getIntent().getData().toString().contains("utm_source=facebook")) {
                fireBaseAnalyticsService.trackEvent("facebook_ad_deep_link", bundle);
            }
        }
        // Launch path
        if ((this instanceof DeepLinkActivity) || (this instanceof SplashActivity && !subscriptionService.isDeepLinkActivityStarted())) {
            subscriptionService.setDeepLinkActivityStarted(false);
            if (this instanceof DeepLinkActivity) {
                // The task is cleared and each deep-link value is passed; deepLinkUrl receives the
                // possibly extracted link, while deepLinkCompleteUrl receives the full original
                // string.
                MainActivity_.intent(this)
                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .notificationType(bundle.getString("notificationType"))
                        .pushIntoLiveAuction(bundle.getBoolean("pushIntoLiveAuction"))
                        .deepLinkKyc(bundle.getBoolean("deepLinkKyc"))
                        .deepLinkRef(deepLinkRef)
                        .deepLinkUrl(deepLinkUri)
                        .deepLinkCompleteUrl(deepLinkUrl)
                        .fromSplash(true)
                        .start();
            } else {
                // Users who haven't finished onboarding go to OnBoardingActivity_, and the bundle
                // is not passed along.
                if (prefs.onBoardingComplete().get()) {
                    startActivityWithTransition(SplashActivity.this, bundle, title, getString(R.string.splash_transition), MainActivity_.class);
                } else {
                    OnBoardingActivity_.intent(this).start();
                }
            }
            finish();
        }
    }

    /**
     * Removes every slash from the data path; returns null when there is no data or path, which
     * TextUtils.isEmpty at the caller treats as empty.
     */
    private String getDeepLink() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null && intent.getData().getPath() != null) {
            return intent.getData().getPath().replaceAll("/", "");
        }
        return null;
    }

    /**
     * Empty here, so on this path the reference only goes into the bundle; being protected and
     * non-final, subclasses can override it.
     */
    protected void markNotificationAsRead(String deepLinkRef) {
    }
}
