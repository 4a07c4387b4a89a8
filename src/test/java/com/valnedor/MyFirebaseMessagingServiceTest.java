/*
 * Feeds data messages straight to MyFirebaseMessagingService.onMessageReceived and inspects the
 * notifications posted and the intent each one opens when tapped. The tests cover title, text,
 * channel and target screen, the defaults for missing fields, a message without data, the
 * service's manifest registration for the messaging event, and the log line for a new token.
 */
package com.valnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * A field initializer, so each test method, run on a fresh instance by JUnit, gets its own
     * service.
     */
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    List<Notification> receive(String... data) {
        // data holds keys and values in turn; an odd count would throw at data[n + 1].
        RemoteMessage.Builder message = new RemoteMessage.Builder("baltrum@fcm.googleapis.com");
        for (int n = 0; n < data.length; n += 2) {
            message.addData(data[n], data[n + 1]);
        }
        service.onMessageReceived(message.build());
        // The notifications are read from the application's NotificationManager shadow after the
        // message is handled.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static Intent tapped(Notification notification) {
        // The shadow of the PendingIntent gives back the intent it wraps.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dataMessageBecomesANotificationThatOpensItsScreen() {
        List<Notification> shown = receive("title", "Fähre", "message", "Heute fällt die Fähre aus.",
                "activity", "branchenbuch");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Fähre", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Heute fällt die Fähre aus.", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification is expected on channel "1".
        assertEquals("1", notification.getChannelId());
        assertEquals(BBActivity.class.getName(), tapped(notification).getComponent().getClassName());

        // "news" and "webcams" lead to WebViewActivity with a headline, and for news a URL,
        // instead of a menu screen.
        Intent news = tapped(receive("activity", "news").get(0));
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("News", news.getStringExtra("hl"));
        assertEquals("https://www.inselportal.example/mobile/app/webview_news.php", news.getStringExtra("url"));
        Intent webcams = tapped(receive("activity", "webcams").get(0));
        assertEquals("Webcams", webcams.getStringExtra("hl"));
    }

    @Test
    public void missingFieldsTakeTheirDefaultsAndNoDataShowsNothing() {
        // A message with no data posts nothing.
        assertTrue(receive().isEmpty());

        // Data without title, message or activity: the title falls back to "Title", the text to
        // empty, and a tap opens MainActivity.
        Notification notification = receive("other", "x").get(0);
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), tapped(notification).getComponent().getClassName());
    }

    @Test
    public void isTheRegisteredMessagingServiceAndLogsANewToken() {
        // The manifest must declare this service for the messaging event action within the app's
        // package.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.valnedor");
        assertEquals(MyFirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveService(event, 0).serviceInfo.name);

        // The token is expected in the first log entry under the service's tag.
        service.onNewToken("token-1");
        assertEquals("Refreshed token: token-1", ShadowLog.getLogsForTag("MyFirebaseMsgService").get(0).msg);
    }
}
