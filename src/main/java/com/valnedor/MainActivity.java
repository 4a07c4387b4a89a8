/*
 * Serves as the app's start menu. onCreate binds the buttons from the main layout, starts
 * Firebase, moves the push-message topic subscription and wires each button to a screen. Buttons
 * for native screens launch directly, while web pages go through WebViewActivity with "url" and
 * "hl" extras after a network check, and the webcams entry also shows the shared progress dialog
 * while it starts. The accommodation button picks its target from the stored "entityID"
 * preference. onResume runs on every return to the foreground and sends the user once to the
 * system notification settings when notifications are off.
 */
package com.valnedor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public class MainActivity extends Activity {

    public static ProgressDialog pd = null;
    /**
     * Holds the default shared preferences, loaded in onCreate. The accommodation button reads
     * "entityID" from it on every click, so a value stored later is picked up without recreating
     * the activity.
     */
    SharedPreferences sP;
    Context context;

    Button unterkunft;
    Button insel;
    Button news;
    Button bb;
    Button unterkunfte;
    Button events;
    Button tides;
    Button webcams;
    Button fahrplan;
    Button interaktiv;
    Button lageplan;
    Button badezeiten;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sP = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.main);
        pd = new ProgressDialog(this, 0);
        // The webcams thread uses this field to build its intent, because inside the anonymous
        // Thread "this" is the thread, not the activity.
        context = this;

        unterkunft = findViewById(R.id.inselgast);
        insel = findViewById(R.id.inselbaltrum);
        news = findViewById(R.id.news);
        bb = findViewById(R.id.branchenbuch);
        unterkunfte = findViewById(R.id.unterkuenfte);
        events = findViewById(R.id.veranstaltungen);
        webcams = findViewById(R.id.webcam);
        fahrplan = findViewById(R.id.fahrplan);
        interaktiv = findViewById(R.id.interaktiv);

        // Must run before the FirebaseMessaging.getInstance calls below, which need the default
        // Firebase app to exist.
        FirebaseApp.initializeApp(this);

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);


        // Both topic calls run on every creation of this activity, not only on first launch.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("test_android");

        FirebaseMessaging.getInstance().subscribeToTopic("baltrum_de_android")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String msg = "subscribed";
                        // The result only picks the log text under tag ValneDorLog. Neither
                        // outcome changes what the screen does, and a failed subscription is not
                        // retried here.
                        if (!task.isSuccessful()) {
                            msg = "failed";
                        }
                        Log.d("ValneDorLog", msg);
                    }
                });

        unterkunft.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View view) {
                String entityID = sP.getString("entityID", "");
                // A missing key falls back to "" from the line above, so both "never stored" and
                // "stored empty" open the search screen. Any other value is handed to
                // InselgastWebview unchanged.
                if (entityID.equals("")) {
                    Intent i = new Intent(view.getContext(), InselgastSearch.class);
                    i.putExtra("calledFromMain", true);
                    //disable auto redirect since user requested the search module by button
                    i.putExtra("disableAutoRedirect", true);
                    // Stored as a preference as well as the extra, so the setting outlives this
                    // one intent and stays true until something writes it again.
                    savePreferences("disableAutoRedirect", true);

                    i.putExtra("hl", "Meine Unterkunft");
                    startActivity(i);
                } else {
                    Intent i = new Intent(view.getContext(), InselgastWebview.class);
                    i.putExtra("entityID", entityID);
                    startActivity(i);
                }
            }
        });

        insel.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Native screens such as this one skip the network check that the web-page buttons
                // make.
                Intent i = new Intent(v.getContext(), InselActivity.class);
                i.putExtra("hl", "Insel Baltrum");
                startActivity(i);
            }
        });

        news.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent i = new Intent(v.getContext(), WebViewActivity.class);
                    i.putExtra("hl", "News");
                    i.putExtra("url", "https://www.inselportal.example/mobile/app/webview_news.php");
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        bb.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(v.getContext(), BBActivity.class);
                i.putExtra("hl", "Branchenbuch");
                startActivity(i);
            }
        });

        unterkunfte.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent i = new Intent(v.getContext(), WebViewActivity.class);
                    i.putExtra("hl", "Unterkünfte");
                    i.putExtra("url", "https://www.unterkunft-portal.example/api/baltrum-app/2.0/connect.php");
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        events.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent i = new Intent(v.getContext(), WebViewActivity.class);
                    i.putExtra("hl", "Veranstaltungen");
                    i.putExtra("url", "https://www.inselportal.example/veranstaltungen_preload.php");
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        webcams.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // Shown here on the click's thread before the worker starts, so it is already
                    // visible when the thread runs.
                    pd.setTitle("");
                    pd.setMessage("Inhalte werden geladen.");
                    pd.show();

                    new Thread() {
                        public void run() {
                            try {
                                Intent i = new Intent(context, WebViewActivity.class);
                                i.putExtra("url", "https://www.inselportal.example/mobile/app/webview_webcams.php");
                                i.putExtra("hl", "Webcams");
                                startActivity(i);
                            } catch (Exception e) {
                            }
                            // Placed after the try/catch, so the dialog is dismissed whether
                            // startActivity succeeded or an exception was swallowed.
                            pd.dismiss();
                        }
                    }.start();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        fahrplan.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent i = new Intent(v.getContext(), WebViewActivity.class);
                    i.putExtra("url", "https://www.inselportal.example/mobile/app/webview_fahrplan.php");
                    i.putExtra("hl", "Fahrplan");
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Es muss eine Verbindung zum Internet bestehen.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        interaktiv.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // No network check here, because each button of InteraktivActivity makes its own.
                Intent i = new Intent(v.getContext(), InteraktivActivity.class);
                i.putExtra("hl", "Interaktiv");
                startActivity(i);
            }
        });


    }


    /**
     * Writes one boolean to the default preferences. apply updates the in-memory values at once
     * and writes to disk in the background, so a later read in this process already sees the new
     * value.
     */
    private void savePreferences(String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false, so the prompt is eligible on a fresh install, and nothing here sets
        // it back to false.
        boolean isPromptShown = sp.getBoolean("notificationPromptShown", false);

        // Check if notifications are enabled
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && !isPromptShown) {
            // Save that the prompt has been shown
            SharedPreferences.Editor editor = sp.edit();
            // Stored before the settings screen opens, so if the user returns without enabling
            // notifications, later onResume calls find true and skip the prompt. The prompt
            // therefore appears at most once unless the preference data is cleared.
            editor.putBoolean("notificationPromptShown", true);
            editor.apply();

            // Open notification settings
            Intent intent = new Intent();
            // VERSION_CODES.O is API level 26.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Direct to app notification settings (Android 8.0 and above)
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            } else {
                // Older versions take package and uid as plain extras
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }

            // Launched from onResume, so coming back from the settings screen calls onResume
            // again, and the stored flag is what stops a loop here.
            startActivity(intent);
        }
    }

    /**
     * Follows the same rule as in InteraktivActivity: true for any reported active network, and
     * false when getActiveNetworkInfo returns null, without checking the connection state.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
