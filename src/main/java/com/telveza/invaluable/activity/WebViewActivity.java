/*
 * Shows one page in a WebView with JavaScript and DOM storage on, a progress bar while each page
 * loads, and a back button that closes the screen. The address and two subscription flags arrive
 * as intent extras. When the screen is destroyed, the upgrade flag decides whether the user's
 * subscriptions are fetched again.
 */
package com.telveza.invaluable.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telveza.invaluable.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * In-app browser for one page: legal pages, email preferences, the past-prices subscription
 * upgrade and links the app does not handle itself.
 */
@SuppressLint("Registered")
@EActivity(R.layout.activity_web_view)
public class WebViewActivity extends BaseActivity {

    /**
     * Page to open. If it is null, initialize loads nothing and the web view stays empty.
     */
    @Extra
    protected String url;

    /**
     * Set when the page is the subscription upgrade. Closing it then reloads the user's
     * subscriptions, which tracks an upgrade made on the page.
     */
    @Extra
    protected boolean isSubscriptionUpgradeWebView = false;

    /**
     * Passed as the second argument of getSubscriptions in onDestroy. It has no effect unless
     * isSubscriptionUpgradeWebView is set.
     */
    @Extra
    protected boolean isSubscriptionUpgradeFromPDP = false;

    @ViewById(R.id.web_view)
    protected WebView webView;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    protected void initialize() {
        animateStatusBar(R.color.default_status_bar_color);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Installing a WebViewClient keeps links followed on the page inside this web view. The
        // two callbacks show the bar when each load starts and hide it when that load ends.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Click(R.id.back)
    protected void back() {
        onBackPressed();
    }

    /**
     * Back always closes the screen, even when the web view has pages it could go back through.
     */
    @Override
    public void onBackPressed() {
        finishWithSlideDownAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isSubscriptionUpgradeWebView) {
            asyncService.getSubscriptions(true, isSubscriptionUpgradeFromPDP, null);
        }
    }
}
