/*
 * Drives the accommodation search and the house page under Robolectric against a local portal
 * server, started before and stopped after each test. The search helper types a term, clicks find
 * and then idles the main looper until a toast or a new adapter appears, because InselgastSearch
 * answers from a worker thread. The tests check the listed rows and what a row click stores and
 * starts. They also check each error toast, and the house page's URL, JavaScript setting and
 * progress bar.
 */
package com.valnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class InselgastTest extends AppTestBase {
    HttpServer portal;

    @Before
    public void host() throws IOException {
        portal = startPortal();
    }

    @After
    public void stopPortal() {
        portal.stop(0);
    }

    /** Types the term, presses find and waits until a toast or a new list shows. */
    static void search(InselgastSearch search, String term) throws InterruptedException {
        // Resetting first means that only a toast from this search can end the wait, not one left
        // from an earlier search.
        ShadowToast.reset();
        // Kept so that a different adapter afterwards shows showHouses has run.
        ListAdapter before = search.list.getAdapter();
        ((EditText) search.findViewById(R.id.searchbox)).setText(term);
        search.findViewById(R.id.find).performClick();
        // At most 500 rounds of 10 ms, about five seconds, ending early once a toast or a new
        // adapter shows; idle runs the showHouses call the worker posted.
        for (int tries = 0; tries < 500 && ShadowToast.getLatestToast() == null && search.list.getAdapter() == before; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aSearchListsTheHousesAndThePickedOneIsStoredAndOpened() throws Exception {
        // With no entityID stored, the inselgast button on the start screen leads to the search.
        InselgastSearch search = (InselgastSearch) open(R.id.inselgast).get();
        assertEquals("Meine Unterkunft", text(search.getWindow().getDecorView(), R.id.headline));

        // The server answers "strand" with two houses; the one at position 1 has id 1003.
        search(search, "strand");
        ListView list = search.list;
        assertEquals(2, list.getAdapter().getCount());
        // getView builds the row straight from the adapter, so its texts can be read without
        // laying out the list.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Ferienwohnung Strandgut", text(row, R.id.housetitle));
        assertEquals("Westdorf 30", text(row, R.id.houselocation));

        // Position 1 picks houseList's second map, whose house_id must be both stored and passed
        // on.
        list.performItemClick(row, 1, 1);
        assertEquals("1003", PreferenceManager.getDefaultSharedPreferences(search).getString("entityID", ""));
        Intent house = shadowOf(search).getNextStartedActivity();
        assertEquals(InselgastWebview.class.getName(), house.getComponent().getClassName());
        assertEquals("1003", house.getStringExtra("entityID"));
    }

    @Test
    public void tooShortNoHitUnreachableAndOfflineEachGiveTheirMessage() throws Exception {
        InselgastSearch search = (InselgastSearch) open(R.id.inselgast).get();
        search(search, "ab");
        assertEquals(search.getString(R.string.errlength), ShadowToast.getTextOfLatestToast());
        // Ten characters pass the length check; the empty answer gives the no-results toast.
        search(search, "Leuchtturm");
        assertEquals(search.getString(R.string.noresults), ShadowToast.getTextOfLatestToast());

        // With the server stopped the connection fails, search returns null and the offline toast
        // appears although a network is still active.
        portal.stop(0);
        search(search, "strand");
        assertEquals(search.getString(R.string.erroffline), ShadowToast.getTextOfLatestToast());
        // Without an active network the check fails before any thread starts, yet the message is
        // the same.
        goOffline();
        search(search, "strand");
        assertEquals(search.getString(R.string.erroffline), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStoredHousesPageLoadsWithJavaScriptAndAProgressBar() throws Exception {
        // Stored before start, the entityID makes the same button open the house page instead of
        // the search.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("entityID", "1003").apply();
        InselgastWebview page = (InselgastWebview) open(R.id.inselgast).get();
        WebView webView = page.findViewById(R.id.wvinselgast);
        assertEquals("https://www.unterkunft-portal.example/api/baltrum-app/2.0/connect.php?entityID=1003",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        View bar = page.findViewById(R.id.pbbar);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The callbacks are called directly; finished comes first, so seeing VISIBLE after started
        // proves a change.
        client.onPageFinished(webView, "https://www.unterkunft-portal.example/");
        assertEquals(View.GONE, bar.getVisibility());
        client.onPageStarted(webView, "https://www.unterkunft-portal.example/", null);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
