/*
 * Checks MainActivity's start screen: the labels of nine buttons, which buttons need a network,
 * and the webcam button's progress dialog and worker. It also checks the Meine Unterkunft redirect
 * through the stored entityID, the Firebase set-up with its topic requests, and the prompt to the
 * notification settings. Each test builds the activity under Robolectric, while AppTestBase
 * supplies clicks, the offline switch and the clearing of Firebase statics after each test.
 */
package com.valnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import androidx.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    @Test
    public void opensWithItsButtonsAndNoPromptWhileNotificationsAreOn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] ids = {R.id.inselgast, R.id.inselbaltrum, R.id.news, R.id.branchenbuch, R.id.unterkuenfte,
                R.id.veranstaltungen, R.id.webcam, R.id.fahrplan, R.id.interaktiv};
        String[] labels = {"Meine Unterkunft", "Insel Baltrum", "News", "Branchenbuch", "Unterkünfte",
                "Veranstaltungen", "Webcams", "Fahrplan", "Interaktiv"};
        for (int n = 0; n < ids.length; n++) {
            assertEquals(labels[n], ((Button) main.findViewById(ids[n])).getText().toString());
        }
        // With notifications on by default, setup starts no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void networkButtonsOpenTheirPagesOnlineAndToastOffline() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] ids = {R.id.news, R.id.unterkuenfte, R.id.veranstaltungen, R.id.fahrplan};
        String[] hls = {"News", "Unterkünfte", "Veranstaltungen", "Fahrplan"};
        // Only the end of each URL is compared, so the host may differ.
        String[] pages = {"webview_news.php", "2.0/connect.php", "veranstaltungen_preload.php", "webview_fahrplan.php"};
        for (int n = 0; n < ids.length; n++) {
            Intent page = click(main, ids[n]);
            assertOpens(WebViewActivity.class, hls[n], page);
            assertTrue(page.getStringExtra("url").endsWith(pages[n]));
        }

        goOffline();
        // Webcam joins the offline loop; its online path runs on a worker and has a test of its
        // own.
        for (int id : new int[] {R.id.news, R.id.unterkuenfte, R.id.veranstaltungen, R.id.webcam, R.id.fahrplan}) {
            ShadowToast.reset();
            // click gives null because no activity was started.
            assertNull(click(main, id));
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        }
        // The offline clicks, webcam included, must leave the static dialog hidden.
        assertFalse(MainActivity.pd.isShowing());
    }

    @Test
    public void webcamsShowsTheDialogWhileItsWorkerOpensThePage() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.webcam).performClick();
        // The dialog shows at once on the click, before the worker has finished.
        assertTrue(MainActivity.pd.isShowing());

        Intent page = null;
        // Up to 500 rounds of 10 ms: the started intent is taken the first time it appears, and
        // idling the main looper runs what the worker posted until the dialog is closed.
        for (int tries = 0; tries < 500 && (page == null || MainActivity.pd.isShowing()); tries++) {
            Thread.sleep(10);
            if (page == null) {
                page = shadowOf(main).getNextStartedActivity();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertOpens(WebViewActivity.class, "Webcams", page);
        assertTrue(page.getStringExtra("url").endsWith("webview_webcams.php"));
        assertFalse(MainActivity.pd.isShowing());
    }

    @Test
    public void menusOpenWithoutNetworkCheck() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Offline is set first, so these three screens are shown to open without any network
        // check.
        goOffline();
        assertOpens(InselActivity.class, "Insel Baltrum", click(main, R.id.inselbaltrum));
        assertOpens(BBActivity.class, "Branchenbuch", click(main, R.id.branchenbuch));
        assertOpens(InteraktivActivity.class, "Interaktiv", click(main, R.id.interaktiv));
    }

    @Test
    public void meineUnterkunftOpensTheSearchUntilAnAccommodationIsStored() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent search = click(main, R.id.inselgast);
        assertOpens(InselgastSearch.class, "Meine Unterkunft", search);
        // The redirect flags travel as extras and are also kept as a stored preference.
        assertTrue(search.getBooleanExtra("calledFromMain", false));
        assertTrue(search.getBooleanExtra("disableAutoRedirect", false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("disableAutoRedirect", false));

        // Once an entityID is stored, the same button goes straight to the house page with that
        // id.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("entityID", "1003").apply();
        Intent house = click(main, R.id.inselgast);
        assertEquals(InselgastWebview.class.getName(), house.getComponent().getClassName());
        assertEquals("1003", house.getStringExtra("entityID"));
    }

    @Test
    public void startInitialisesFirebaseAndRequestsTheTopics() throws InterruptedException {
        Robolectric.setupActivity(MainActivity.class);
        // Firebase keeps pending topic operations in this preference file; the loop waits up to
        // about five seconds for the queue key to appear.
        SharedPreferences topics = context().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        for (int tries = 0; tries < 500 && !topics.contains("topic_operation_queue"); tries++) {
            Thread.sleep(10);
        }
        // The id comes from the app's Firebase options, which shows that the start initialised
        // Firebase.
        assertEquals("1:123456789012:android:0123456789abcdef",
                FirebaseApp.getInstance().getOptions().getApplicationId());
        assertTrue(context().getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .getBoolean("auto_init", false));
        // Without Play services the requests stay queued, so the outcome is not logged here.
        assertEquals("U!test_android,S!baltrum_de_android,", topics.getString("topic_operation_queue", ""));
    }

    @Test
    public void notificationSettingsOpenOnceWhileNotificationsAreOff() {
        // Notifications are turned off before the activity is built, so setup prompts.
        shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.valnedor", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // After the first prompt, a pause and resume must start nothing more.
        controller.pause().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
