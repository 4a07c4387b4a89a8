/*
 * Shows a menu of five buttons that each open WebViewActivity on a different page, passing the
 * address as the "url" extra and a German label as the "hl" extra. Every click first asks
 * isNetworkAvailable. When that returns false, no activity starts and a long toast asks for an
 * internet connection instead. The five listeners differ only in those two extra values, so adding
 * an entry means repeating the same check-then-launch block.
 */
package com.valnedor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class InteraktivActivity extends Activity {

    /**
     * Static, so each onCreate replaces it, and it holds the dialog built by the most recently
     * created instance of this activity.
     */
    public static ProgressDialog pd = null;
    Context context;
    Button lageplan;
    Button rundgang;
    Button sounds;
    Button fotodesmonats;
    Button countdown;


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interaktiv);
        pd = new ProgressDialog(this, 0);
        // Holds this activity, although the click listeners below launch with v.getContext()
        // instead.
        context = this;

        // These ids must exist in the interaktiv layout set just above. Otherwise findViewById
        // returns null and the setOnClickListener calls below throw.
        rundgang = findViewById(R.id.vr360);
        fotodesmonats = findViewById(R.id.fotodesmonats);
        countdown = findViewById(R.id.countdown);
        sounds = findViewById(R.id.sounds);
        lageplan = findViewById(R.id.lageplan);

        lageplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each click rather than once in onCreate, so a connection gained or
                // lost while the screen is open is noticed.
                if (isNetworkAvailable()) {
                    Intent i = new Intent(v.getContext(), WebViewActivity.class);
                    // The "url" and "hl" keys are the same ones MainActivity uses when it opens
                    // WebViewActivity.
                    i.putExtra("url", "https://www.inselportal.example/lageplan/?view=valnedor");
                    i.putExtra("hl", "Lageplan");
                    startActivity(i);
                } else {
                    // Nothing is queued or retried, so the user has to tap again once online.
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        rundgang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent i = new Intent(v.getContext(), WebViewActivity.class);
                    i.putExtra("url", "https://www.inselportal.example/inselrundgang/valnedor.php");
                    i.putExtra("hl", "360°-Inselrundgang");
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        sounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent i = new Intent(v.getContext(), WebViewActivity.class);
                    i.putExtra("url", "https://www.inselportal.example/mobile/app/webview_audio.php");
                    i.putExtra("hl", "Sounds");
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        fotodesmonats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent i = new Intent(v.getContext(), WebViewActivity.class);
                    i.putExtra("url", "https://www.inselportal.example/fotowettbewerb_app.php");
                    i.putExtra("hl", "Foto des Monats");
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        countdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent i = new Intent(v.getContext(), WebViewActivity.class);
                    // Like the first button's address, this one carries a query parameter, and
                    // here it names the platform as android.
                    i.putExtra("url", "https://www.inselportal.example/countdown_app.php?os=android");
                    i.putExtra("hl", "Countdown");
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    /**
     * Returns true whenever the connectivity service reports any active network, without
     * inspecting that NetworkInfo's connection state. With no network at all, getActiveNetworkInfo
     * gives null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

}
