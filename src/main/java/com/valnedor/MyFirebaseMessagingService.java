package com.valnedor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns FCM data messages into local notifications. The fields are overwritten for each message,
 * so they hold only the most recent values.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    String title;
    String message;
    String activityname;
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // Defaults for keys missing from the payload are "Title", an empty body and "test".
            // "test" matches no screen, so a tap opens MainActivity.
            title = "Title";
                if(remoteMessage.getData().get("title") != null) {
                    title       = remoteMessage.getData().get("title");
                    }
            message = "";
                if(remoteMessage.getData().get("message") != null) {
                    message = remoteMessage.getData().get("message");
                    }
            activityname = "test";
                if(remoteMessage.getData().get("activity") != null) {
                    activityname = remoteMessage.getData().get("activity");
                    }

            sendNotification(title,message, activityname);

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    /**
     * Called when the registration token is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        // The token is only logged, because sendRegistrationToServer does nothing with it.
        sendRegistrationToServer(token);
    }

    private void handleNow()
    {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a notification containing the received FCM message.
     *
     * @param title        Notification title.
     * @param messageBody  FCM message body received.
     * @param activityname Screen to open when the notification is tapped.
     */
    private void sendNotification(String title, String messageBody, String activityname)
    {
        Log.d(TAG, "notification was sent");
        Log.d(TAG, "activity " + activityname);
        // MainActivity is the fallback for any name not matched below. The checks are independent,
        // but at most one can match because the names differ. activityname must not be null, and
        // onMessageReceived always passes a default.
        Intent intent = new Intent(this, MainActivity.class);

        if(activityname.equals("branchenbuch")) {
            intent = new Intent(this, BBActivity.class);
        }

        if(activityname.equals("inselbaltrum")) {
            intent = new Intent(this, InselActivity.class);
        }

        if(activityname.equals("news")) {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("hl", "News");
            intent.putExtra("url", "https://www.inselportal.example/mobile/app/webview_news.php");
        }

        if(activityname.equals("webcams")) {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.inselportal.example/mobile/app/webview_webcams.php");
            intent.putExtra("hl", "Webcams");
        }

        if(activityname.equals("fahrplan")) {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.inselportal.example/mobile/app/webview_fahrplan.php");
            intent.putExtra("hl", "Fahrplan");
        }

        if(activityname.equals("unterkuenfte")) {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("hl" ,"Unterkünfte");
            intent.putExtra("url" ,"https://www.unterkunft-portal.example/api/baltrum-app/2.0/connect.php");
        }

        // If the target already runs in the task, the activities above it are cleared instead of a
        // new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases; FLAG_UPDATE_CURRENT
        // gives the PendingIntent that is reused for the same screen this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Must match the id of the channel created below, or the notification is not shown on
        // Android 8.0 and above.
        String channelId = "1";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(
                            channelId,
                            "Channel human readable title",
                            NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            // Creating a channel that already exists does not change its importance. Later edits
            // to these constructor arguments therefore do not reach existing installs.
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed ID means each new notification replaces the previous one if it is still shown.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Does nothing; the token is not sent anywhere.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token)
    {
    }

}
