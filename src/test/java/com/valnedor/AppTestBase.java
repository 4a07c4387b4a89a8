package com.valnedor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import portal.SearchServer;

/** What the tests share: the app started from MainActivity, its clicks and the network switch. */
public abstract class AppTestBase {
    static final String OFFLINE = "Es muss eine Verbindung zum Internet bestehen.";

    /** Firebase keeps its app and topic store in statics, which outlive each test's application. */
    @After
    public void forgetFirebase() throws ClassNotFoundException {
        FirebaseApp.clearInstancesForTest();
        ReflectionHelpers.setStaticField(Class.forName("com.google.firebase.messaging.TopicsStore"),
                "topicsStoreWeakReference", null);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void goOffline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** Clicks the view and returns the intent that it started, or null. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the app, clicks the start screen's button and starts the screen that it opens. */
    static ActivityController<? extends Activity> open(int button) throws ClassNotFoundException {
        Intent intent = click(Robolectric.setupActivity(MainActivity.class), button);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The host's part: the portal's stand-in runs, the search points at it, Picasso has its provider. */
    static HttpServer startPortal() throws IOException {
        HttpServer portal = SearchServer.start();
        InselgastSearch.searchUrl = "http://127.0.0.1:" + portal.getAddress().getPort() + "/search.php?q=";
        Robolectric.setupContentProvider(PicassoProvider.class);
        return portal;
    }

    static void assertOpens(Class<?> screen, String hl, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(hl, intent.getStringExtra("hl"));
    }
}
