/*
 * Lets the user search the accommodation portal for a house and remembers the one picked. A click
 * on find checks the term's length and whether a network is active. It then fetches the portal's
 * JSON through search on a worker thread and hands the result to showHouses on the main thread.
 * showHouses toasts on failure or no hits and replaces houseList together with the list's adapter.
 * A row click looks up the house id in houseList at the clicked position, stores it in the default
 * preferences under "entityID" and starts InselgastWebview with it, so houseList and the adapter's
 * rows have to stay in the same order.
 */
package com.valnedor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Search module of "Meine Unterkunft": the term is sent to the accommodation portal's search, the
 * houses found are listed, and the one picked is stored as "entityID" and shown in
 * InselgastWebview.
 */
public class InselgastSearch extends Activity {

    /**
     * The portal's search; the URL-encoded term is appended.
     */
    public static String searchUrl = "https://www.unterkunft-portal.example/api/baltrum-app/2.0/search.php?q=";

    /**
     * Default shared preferences, fetched in onCreate; a row click writes the picked house's id
     * here.
     */
    SharedPreferences sP;
    EditText searchbox;
    ListView list;
    /**
     * Rows of the current list, one map per house with the keys house_id, house_title,
     * house_location and house_image. It starts empty and no adapter is set until a search
     * succeeds; each later result replaces it whole.
     */
    ArrayList<HashMap<String, String>> houseList = new ArrayList<HashMap<String, String>>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inselgast_search);
        sP = PreferenceManager.getDefaultSharedPreferences(this);

        TextView headline = findViewById(R.id.headline);
        // The caller chooses the headline through the "hl" extra of the starting intent.
        headline.setText(getIntent().getStringExtra("hl"));
        searchbox = findViewById(R.id.searchbox);
        list = findViewById(R.id.list);
        Button find = findViewById(R.id.find);

        find.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Surrounding spaces don't count toward the minimum, so " ab " trims to "ab",
                // which has 2 characters, and gets the length toast without any request.
                final String term = searchbox.getText().toString().trim();
                if (term.length() < 3) {
                    Toast.makeText(getApplicationContext(), R.string.errlength, Toast.LENGTH_LONG).show();
                } else if (isNetworkAvailable()) {
                    // The portal is asked off the main thread; the list is filled on it.
                    new Thread() {
                        public void run() {
                            // houses is null when the portal can't be reached or answers badly;
                            // showHouses handles that case.
                            final ArrayList<HashMap<String, String>> houses = search(term);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    showHouses(houses);
                                }
                            });
                        }
                    }.start();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.erroffline, Toast.LENGTH_LONG).show();
                }
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored under the key that MainActivity reads, so the next "Meine Unterkunft"
                // opens this house directly.
                String entityID = houseList.get(position).get("house_id");
                // apply writes in the background, so the house page starts without waiting for the
                // disk.
                SharedPreferences.Editor edit = sP.edit();
                edit.putString("entityID", entityID);
                edit.apply();

                // The id also travels as an extra, so the house page gets it without reading
                // preferences.
                Intent i = new Intent(view.getContext(), InselgastWebview.class);
                i.putExtra("entityID", entityID);
                startActivity(i);
            }
        });
    }

    /**
     * The houses that the portal finds for the term, or null when it can't be reached.
     */
    private ArrayList<HashMap<String, String>> search(String term) {
        try {
            // URLEncoder with UTF-8 turns spaces into + and escapes other characters, so "Haus
            // Möwe" is sent as Haus+M%C3%B6we.
            InputStream in = new URL(searchUrl + URLEncoder.encode(term, "UTF-8")).openStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read blocks until at least one byte arrives and returns -1 at the end of the stream,
            // so the loop copies the whole body into memory.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();

            // The body must be a JSON array of objects; anything else throws here and ends in
            // null.
            JSONArray result = new JSONArray(body.toString("UTF-8"));
            ArrayList<HashMap<String, String>> houses = new ArrayList<HashMap<String, String>>();
            for (int n = 0; n < result.length(); n++) {
                JSONObject o = result.getJSONObject(n);
                HashMap<String, String> house = new HashMap<String, String>();
                // getString throws when a key is missing, so one incomplete entry makes the whole
                // search return null. A numeric id such as 1003 is turned into the string "1003".
                house.put("house_id", o.getString("id"));
                house.put("house_title", o.getString("title"));
                house.put("house_location", o.getString("location"));
                house.put("house_image", o.getString("image"));
                houses.add(house);
            }
            return houses;
        } catch (Exception e) {
            return null;
        }
    }

    private void showHouses(ArrayList<HashMap<String, String>> houses) {
        // After a failed search the previous rows and houseList stay as they were.
        if (houses == null) {
            Toast.makeText(getApplicationContext(), R.string.erroffline, Toast.LENGTH_LONG).show();
            return;
        }
        // No hits still falls through, so the old rows are replaced by an empty list.
        if (houses.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.noresults, Toast.LENGTH_LONG).show();
        }
        // houseList is swapped before the new adapter is set, so a row position always indexes the
        // matching map.
        houseList = houses;
        // Titles are taken in houseList's order, so titles[n] belongs to houses.get(n).
        String[] titles = new String[houses.size()];
        for (int n = 0; n < titles.length; n++) {
            titles[n] = houses.get(n).get("house_title");
        }
        list.setAdapter(new CustomListAdapter(this, houseList, titles));
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Checks only that some network is active, not that the portal answers; an unreachable
        // portal shows up later as a null search result.
        return activeNetworkInfo != null;
    }
}
