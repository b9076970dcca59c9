/*
 * Receives FCM pushes and shows them as system notifications that open DeepLinkActivity_.
 * Marketing Cloud pushes are handed to that SDK when the preference allows it. Other messages that
 * have a notification payload are passed, through the main thread, to the SendNotification task.
 * That task downloads the optional image in the background and then calls sendNotification, which
 * also announces the message to AddNotificationToList subscribers. New FCM tokens are saved to
 * preferences and passed on for server registration.
 */
package com.telveza.invaluable.service.firebasecloudmessaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.DeepLinkActivity_;
import com.telveza.invaluable.api.model.response.push.NotificationHistory;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.InvaluableAsyncService;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Random;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The evergage preference defaults to false, so unless it is set, even Marketing Cloud
        // pushes take the local path below.
        if (new InvaluablePreferences_(this).evergagePushEnabled().getOr(false) && PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            // requestSdk hands the SDK to this callback once the SDK is ready, and the callback
            // then lets the SDK handle the message.
            MarketingCloudSdk.requestSdk(sdk -> sdk.getPushMessageManager().handleMessage(remoteMessage));
        } else {
            Log.d("LOG_FCM", "From: " + remoteMessage.getFrom());

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.d("LOG_FCM", "Message data payload: " + remoteMessage.getData());
            }

            // Only messages with a notification part are displayed; data-only messages are just
            // logged.
            if (remoteMessage.getNotification() != null) {
                Log.d("LOG_FCM", "Message Notification Body: " + remoteMessage.getNotification().getBody());

                // The task is created and started on the main looper because AsyncTask must be
                // executed from the UI thread, and this callback runs off that thread.
                new Handler(Looper.getMainLooper()).post(
                        () -> new SendNotification(remoteMessage).execute()
                );
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d("LOG_FCM", "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void handleNow() {
        Log.d("LOG_FCM", "Short lived task is done.");
    }

    /**
     * Stores the FCM token locally and registers it if the user is logged in.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        InvaluablePreferences_ mPref = new InvaluablePreferences_(getApplicationContext());
        InvaluableAsyncService invaluableAsyncService_ = InvaluableAsyncService_.getInstance_(this.getApplicationContext());

        mPref.fcmDeviceToken().put(token);

        // The token is saved before registration is requested, so it stays in preferences whatever
        // the async service does next.
        invaluableAsyncService_.registerFCMDeviceTokenIfLoggedIn();
    }

    /**
     * Builds and posts one notification. A null image gives a plain notification, while a non-null
     * image adds a large icon and expanded body text.
     */
    private void sendNotification(RemoteMessage messageBody, Bitmap image) {
        String channelId, title, body;
        CharSequence name;

        channelId =  this.getString(R.string.default_notification_channel_id);
        name = this.getString(R.string.default_notification_channel_name);
        if (messageBody != null && messageBody.getNotification() != null) {
            // A missing title or body falls back to an empty string, so the builder always gets
            // text.
            title = (messageBody.getNotification().getTitle() == null) ? "" : messageBody.getNotification().getTitle();
            body = (messageBody.getNotification().getBody() == null) ? "" : messageBody.getNotification().getBody();
        } else {
            title = "";
            body = "";
        }

        Intent intent = new Intent(this, DeepLinkActivity_.class);
        if (messageBody.getData() != null) {
            String notificationID = messageBody.getData().get(FireBaseBroadcastReceiver.GCM_NOTIFICATION_ID);
            String notificationType = messageBody.getData().get(FireBaseBroadcastReceiver.GCM_NOTIFICATION_TYPE);
            String data = messageBody.getData().get(FireBaseBroadcastReceiver.GCM_DATA);

            // The push's data, type and id are copied into the intent extras under the same keys
            // the receiver defines, for DeepLinkActivity_ to read.
            intent.putExtra(FireBaseBroadcastReceiver.GCM_DATA, data);
            intent.putExtra(FireBaseBroadcastReceiver.GCM_NOTIFICATION_TYPE, notificationType);
            intent.putExtra(FireBaseBroadcastReceiver.GCM_NOTIFICATION_ID, notificationID);

            try {
                NotificationHistory notificationHistory = new NotificationHistory();
                // A missing or non-numeric id makes parseLong throw, and the catch then skips only
                // the history entry; "42" becomes 42, and the notification is shown in either
                // case.
                notificationHistory.notificationID = Long.parseLong(notificationID);
                notificationHistory.title = title;
                notificationHistory.body = body;
                notificationHistory.deepLink = data;

                InvaluableSubscriptionService_.getInstance_(this.getApplicationContext()).notifySubscribers(Interfaces.AddNotificationToList.class, notificationHistory);
            } catch (Exception e) {
            }
        }

        // CLEAR_TOP removes any activities above an existing DeepLinkActivity_ in the task, so
        // that activity handles this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A random id seeded from the current time keeps new notifications from replacing earlier
        // ones; as the request code it gives each notification its own PendingIntent and extras.
        int notificationId = new Random(Calendar.getInstance().getTimeInMillis()).nextInt();
        // ONE_SHOT lets the intent fire only once, and IMMUTABLE stops its extras from being
        // filled in or changed by the receiving side.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Auto-cancel removes the notification when it is tapped, and the color tints the small
        // icon.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.inv_onyx))
                .setContentIntent(pendingIntent);

        if (image != null) {
            notificationBuilder.setLargeIcon(image);
            // BigTextStyle shows the whole body text when the notification is expanded.
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody.getNotification().getBody()));;
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            // Re-creating a channel that already exists keeps its current settings, so running
            // this for every message leaves the user's choices intact.
            notificationManager.createNotificationChannel(mChannel);
        }
        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification /* ID of notification */);
    }

    /**
     * Downloads the notification image off the main thread, then posts the notification from
     * onPostExecute, which runs on the main thread.
     */
    private class SendNotification extends AsyncTask<String, Void, Bitmap> {

        private RemoteMessage message;
        public SendNotification(RemoteMessage message) { this.message = message;}

        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                // Any failure, including a message with no image URL, returns null, and the
                // notification is then posted without an image.
                java.net.URL url = new java.net.URL(message.getNotification().getImageUrl().toString());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    // The stream is closed by try-with-resources and the connection is released in
                    // finally, whether or not decoding succeeds; decodeStream returns null for
                    // data it cannot decode.
                    try (InputStream input = connection.getInputStream()) {
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        return myBitmap;
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Handle notification

            sendNotification(message, bitmap);

        }

    }
}
