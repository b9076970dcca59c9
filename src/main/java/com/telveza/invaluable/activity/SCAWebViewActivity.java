/*
 * Shows a card authentication page in a web view and closes the screen once navigation reaches the
 * return address. Two callbacks pass each address to handleRedirection: the navigation override
 * and the page-start callback. A match there blocks or stops the load, closes the screen and
 * reports the payment_intent value. paymentIntentReported is shared by both callbacks, so a return
 * seen by both still yields one report.
 */
package com.telveza.invaluable.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telveza.invaluable.R;
import com.telveza.invaluable.notification.Interfaces;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Card authentication (3-D Secure) page of an invoice payment. When the page returns to
 * redirectionUrl, the payment intent it names is handed to Interfaces.SCAPaymentIntentReceived
 * and the screen closes.
 */
@SuppressLint("Registered")
@EActivity(R.layout.activity_web_view)
public class SCAWebViewActivity extends BaseActivity {

    @Extra
    protected String url;

    @Extra
    protected String redirectionUrl;

    @ViewById(R.id.web_view)
    protected WebView webView;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    /**
     * Set on the first match and never cleared. Later matches still return true but neither close
     * the screen again nor report again.
     */
    private boolean paymentIntentReported = false;

    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    protected void initialize() {
        animateStatusBar(R.color.default_status_bar_color);
        // The page needs scripts and DOM storage, and both are switched on before loadUrl below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the web view from loading the return address itself; any
                // other address returns false and loads normally.
                return handleRedirection(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A load that reaches this callback is checked again; on a match it is stopped and
                // the progress bar is left untouched.
                if (handleRedirection(url)) {
                    view.stopLoading();
                    return;
                }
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

    /**
     * True when the page has reached the return address. The payment intent is taken from its
     * payment_intent parameter and reported once.
     */
    private boolean handleRedirection(String loadingUrl) {
        // Prefix match. With redirectionUrl R, a load of R followed by "?payment_intent=pi_1"
        // matches. An address not starting with R, or a null on either side, returns false.
        if (loadingUrl == null || redirectionUrl == null || !loadingUrl.startsWith(redirectionUrl)) {
            return false;
        }
        if (!paymentIntentReported) {
            paymentIntentReported = true;
            // For the example above this gives "pi_1"; without that parameter it gives null, and
            // the screen still closes with nothing reported.
            String paymentIntent = Uri.parse(loadingUrl).getQueryParameter("payment_intent");
            finishWithSlideDownAnimation();
            if (paymentIntent != null) {
                subscriptionService.notifySubscribersWithDelay(Interfaces.SCAPaymentIntentReceived.class, paymentIntent);
            }
        }
        return true;
    }

    @Click(R.id.back)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Closes without reporting, so leaving early sends no payment intent.
        finishWithSlideDownAnimation();
    }
}
