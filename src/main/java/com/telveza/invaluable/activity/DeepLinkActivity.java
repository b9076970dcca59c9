/*
 * Runs the splash flow and, on each resume, marks the deep-link start and paints the status bar
 * white.
 */
package com.telveza.invaluable.activity;

import com.telveza.invaluable.R;

public class DeepLinkActivity
    extends SplashActivity
{


    protected void onResume() {
        super.onResume();
        this.subscriptionService.setDeepLinkActivityStarted(true);
        setStatusBarColor(R.color.white);
    }

}
