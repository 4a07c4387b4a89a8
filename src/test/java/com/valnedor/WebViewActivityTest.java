/*
 * Robolectric tests for the news page opened through open(R.id.news), each on a fresh page built
 * by the @Before method. Rather than loading real pages, the tests call the page's WebViewClient
 * directly and then read back what the WebView and activity shadows recorded: reload and goBack
 * counts, started intents, toasts and evaluated JavaScript.
 */
package com.valnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends AppTestBase {
    ActivityController<? extends Activity> controller;
    WebViewActivity page;
    WebView webView;
    WebViewClient client;

    /**
     * The client is fetched from the WebView's shadow because the page installs it on the view,
     * and the tests drive its callbacks by hand.
     */
    @Before
    public void openNews() throws ClassNotFoundException {
        controller = open(R.id.news);
        page = (WebViewActivity) controller.get();
        webView = page.findViewById(R.id.wv1);
        client = shadowOf(webView).getWebViewClient();
    }

    /** Asks the client through the overload that takes the URL or the one that takes a request. */
    boolean override(boolean asRequest, final String url) {
        // Both overloads are covered because the platform may call either one, so
        // linksOpenOutsideOrLoadInTheView runs every check once per overload.
        if (!asRequest) {
            return client.shouldOverrideUrlLoading(webView, url);
        }
        // Only getUrl carries the test's URL; the other answers describe a main-frame GET from a
        // user tap with no headers.
        return client.shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        });
    }

    @Test
    public void showsTheHeadlineAndLoadsTheUrlWithJavaScriptAndAProgressBar() {
        assertEquals("News", ((TextView) page.findViewById(R.id.headline)).getText().toString());
        assertEquals("https://www.inselportal.example/mobile/app/webview_news.php", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        View bar = page.findViewById(R.id.progressBar);
        // Finished is sent before started, so the test sees the bar hidden and then shown again
        // whatever state it had after creation.
        client.onPageFinished(webView, "https://www.inselportal.example/");
        assertEquals(View.GONE, bar.getVisibility());
        client.onPageStarted(webView, "https://www.inselportal.example/", null);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void linksOpenOutsideOrLoadInTheView() {
        for (boolean asRequest : new boolean[] {false, true}) {
            // The didtap link is consumed and sets jsgohome; the flag is reset so the loop's
            // second pass checks it afresh.
            assertTrue(override(asRequest, "didtap://click"));
            assertTrue(page.jsgohome);
            page.jsgohome = false;

            // The baseline count shows that newtab links open outside without reloading, while tel
            // and mailto add one reload each, giving reloads + 2 after both.
            int reloads = shadowOf(webView).getReloadInvocations();
            assertTrue(override(asRequest, "newtab:https://www.example.org/a"));
            Intent outside = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals("https://www.example.org/a", outside.getDataString());
            assertEquals(reloads, shadowOf(webView).getReloadInvocations());

            assertTrue(override(asRequest, "tel:04939123"));
            Intent dial = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:04939123", dial.getDataString());
            assertTrue(override(asRequest, "mailto:info@example.org"));
            Intent mail = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:info@example.org", mail.getDataString());
            assertEquals(reloads + 2, shadowOf(webView).getReloadInvocations());

            // With activity checking on, the mail intent no longer resolves, so the page shows the
            // expected toast and still reloads, reaching reloads + 3. Checking is switched off
            // again so the next pass can resolve intents.
            shadowOf(page.getApplication()).checkActivities(true);
            assertTrue(override(asRequest, "mailto:info@example.org"));
            assertEquals("Es ist kein E-Mail Progamm installiert.", ShadowToast.getTextOfLatestToast());
            assertEquals(reloads + 3, shadowOf(webView).getReloadInvocations());
            shadowOf(page.getApplication()).checkActivities(false);

            // A plain https link returns false, so the WebView loads it itself and no activity is
            // started.
            assertFalse(override(asRequest, "https://www.inselportal.example/other.php"));
            assertNull(shadowOf(page).getNextStartedActivity());
        }
    }

    @Test
    public void backGoesBackAndCallsBackToHomeAfterATapElseLeaves() {
        shadowOf(webView).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());

        // After a tap, pressing back both goes back in history and evaluates back_to_home() in the
        // page.
        override(false, "didtap://click");
        page.onBackPressed();
        assertEquals(2, shadowOf(webView).getGoBackInvocations());
        assertEquals("back_to_home()", shadowOf(webView).getLastEvaluatedJavascript());
        assertFalse(page.isFinishing());

        // The pending JavaScript callback is answered first; then, with no history left, back
        // finishes the activity.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        shadowOf(webView).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void reloadsOnRestartAndEveryRefreshTimeOnceCalled() {
        int reloads = shadowOf(webView).getReloadInvocations();
        // A full pause, stop, restart, start and resume cycle adds exactly one reload.
        controller.pause().stop().restart().start().resume();
        assertEquals(reloads + 1, shadowOf(webView).getReloadInvocations());

        // Each advance of refreshTime on the main looper adds one more reload, showing the refresh
        // schedules itself again rather than firing only once.
        page.refreshWebView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(page.refreshTime));
        assertEquals(reloads + 2, shadowOf(webView).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(page.refreshTime));
        assertEquals(reloads + 3, shadowOf(webView).getReloadInvocations());
    }
}
