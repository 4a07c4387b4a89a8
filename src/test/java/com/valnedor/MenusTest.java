/*
 * Opens each of the three menu screens through MainActivity and checks every button in it with
 * assertButtonsOpenTheirPages. That helper checks each label and its order and, while online, that
 * the button opens WebViewActivity with its label as "hl" and an https URL of its own. After
 * switching offline it checks that each button starts nothing and toasts the offline message.
 */
package com.valnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenusTest extends AppTestBase {
    @Test
    public void inselBaltrum() throws ClassNotFoundException {
        assertButtonsOpenTheirPages(open(R.id.inselbaltrum).get(), "Allgemeine Infos", "Anreise",
                "360°-Inselrundgang", "Impressionen", "Sounds", "Videos", "Lageplan", "Ebbe & Flut", "Badezeiten");
    }

    @Test
    public void branchenbuch() throws ClassNotFoundException {
        assertButtonsOpenTheirPages(open(R.id.branchenbuch).get(), "Einkaufen", "Gastronomie",
                "Einrichtungen", "Gesund & Fit", "Dienstleistungen", "Baltrum Jobs", "Kleinanzeigen", "Online-Shops");
    }

    @Test
    public void interaktiv() throws ClassNotFoundException {
        assertButtonsOpenTheirPages(open(R.id.interaktiv).get(), "Lageplan", "360°-Inselrundgang",
                "Sounds", "Foto des Monats", "Countdown");
    }

    /**
     * Each button of the menu, in its layout's order, carries its label, opens WebViewActivity with
     * that label as "hl" and a page of its own while online, and only toasts while offline.
     */
    static void assertButtonsOpenTheirPages(Activity menu, String... labels) {
        List<Button> buttons = new ArrayList<Button>();
        // The layout is read as content, then a scroll view, then a column; every child of the
        // column is cast to Button, so any other view there throws ClassCastException.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup column = (ViewGroup) scroll.getChildAt(0);
        for (int n = 0; n < column.getChildCount(); n++) {
            buttons.add((Button) column.getChildAt(n));
        }
        List<String> texts = new ArrayList<String>();
        // A set collapses equal URLs, so its size matching the label count shows that no two
        // buttons share a page.
        HashSet<String> urls = new HashSet<String>();
        for (Button button : buttons) {
            texts.add(button.getText().toString());
            Intent page = click(menu, button.getId());
            assertOpens(WebViewActivity.class, button.getText().toString(), page);
            assertTrue(page.getStringExtra("url").startsWith("https://"));
            urls.add(page.getStringExtra("url"));
        }
        // A list comparison, so a reordered layout fails even with the same labels.
        assertEquals(Arrays.asList(labels), texts);
        assertEquals(labels.length, urls.size());

        // The switch acts on the application's ConnectivityManager, so the menu already open sees
        // it.
        goOffline();
        for (Button button : buttons) {
            ShadowToast.reset();
            assertNull(click(menu, button.getId()));
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        }
    }
}
