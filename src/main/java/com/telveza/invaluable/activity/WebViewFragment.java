/*
 * Embeds one web page in a fragment. Once the views are bound, initialize turns on JavaScript and
 * DOM storage, shows the progress bar during each load and opens url. The back button hands off to
 * the host activity's back handling.
 */
package com.telveza.invaluable.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one web page inside the current activity, as BaseActivity.showSendMessageWebView does.
 * url must be set before the view is created.
 */
@EFragment(R.layout.activity_web_view)
public class WebViewFragment extends BaseFragment {

    /**
     * Read once, in initialize. Assigning it after the views exist does not load the new address,
     * and null leaves the view blank.
     */
    public String url;

    @ViewById(R.id.web_view)
    protected WebView webView;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    protected void initialize() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Checked because a load callback can arrive while progressBar is null.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Click(R.id.back)
    protected void back() {
        // getActivity is null once the fragment is detached, and nothing is done while the host
        // activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }
}
