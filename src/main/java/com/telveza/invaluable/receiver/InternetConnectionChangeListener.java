package com.telveza.invaluable.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.ConnectionUtils;

/**
 * Registered by BaseActivity for connectivity changes. Each change updates the subscription
 * service, which tells InternetConnectionUpdated subscribers when the state flips.
 */
public class InternetConnectionChangeListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        InvaluableSubscriptionService_.getInstance_(context).setHasInternet(ConnectionUtils.hasInternet(context));
    }
}
