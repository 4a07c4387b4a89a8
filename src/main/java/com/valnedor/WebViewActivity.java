/*
 * Shows one web page in an embedded WebView, taking the address and a headline from the launching
 * intent. A WebViewClient shows the progress bar while a page loads and catches certain link
 * schemes instead of loading them. A custom tap scheme only sets the jsgohome flag, "newtab:"
 * links open in an outside viewer, and tel: and mailto: links start the dialer or a mail app. The
 * back key reads that flag to choose between page history, a script call into the page, and
 * leaving the screen. The page reloads whenever the activity restarts, and refreshWebView can
 * start a repeating reload.
 */
package com.valnedor;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

public class WebViewActivity extends AppCompatActivity {
    SharedPreferences sP;
    Context context;
    WebView webView;
    ProgressDialog pd;
    boolean wantsToExit;
    boolean jsgohome=false;
    /**
     * Delay in milliseconds between automatic reloads in refreshWebView, so 10000 means one reload
     * every ten seconds.
     */
    final long refreshTime=10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        context=this;
        sP= PreferenceManager.getDefaultSharedPreferences(this);

        // The caller must put both extras under the keys "url" and "hl"; the URL is loaded
        // unchanged at the end of onCreate.
        String url=getIntent().getStringExtra("url"); // Übergabeparameter
        String hl=getIntent().getStringExtra("hl");

        ProgressBar pb=findViewById(R.id.progressBar);
        TextView headline=findViewById(R.id.headline);
        headline.setText(hl);


        // ### webView
        webView = findViewById(R.id.wv1);
        WebChromeClient wcc=new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        };
        webView.setWebChromeClient(wcc);

        WebViewClient wvc=new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar appears when a load starts and is hidden in onPageFinished, so it stays
                // visible for the whole load.
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true stops the WebView from loading the URL itself, so the custom
                // scheme never reaches the network.
                if(url.startsWith("didtap://click")) { // Klick-Meldung vom JavaScript der Seite
                    jsgohome=true;
                    return true;
                }
                if (url.startsWith("newtab:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // substring(7) removes exactly the seven characters of "newtab:", so "newtab:"
                    // followed by an address leaves just that address for the outside viewer.
                    intent.setData(Uri.parse(url.substring(7)));
                    startActivity(intent);

                    return true;
                }
                else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);

                    view.reload();
                    return true;
                }
                else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Without this catch, a device with no mail app would end the activity
                        // with an ActivityNotFoundException.
                        Toast.makeText(context, "Es ist kein E-Mail Progamm installiert.", Toast.LENGTH_SHORT).show();
                    }

                    view.reload();
                    return true;
                }
                else {
                    // Returning false lets the WebView load every other URL itself, so ordinary
                    // web links stay inside this screen.
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url=request.getUrl().toString();
                if(url.startsWith("didtap://click")) { // Klick-Meldung vom JavaScript der Seite
                    jsgohome=true;
                    return true;
                }
                if (url.startsWith("newtab:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url.substring(7)));
                    startActivity(intent);
                    return true;
                }
                else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);

                    view.reload();
                    return true;
                }
                else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(context, "Es ist kein E-Mail Progamm installiert.", Toast.LENGTH_SHORT).show();
                    }

                    view.reload();
                    return true;
                }
                else {
                    return false;
                }
            }
        };

        webView.setWebViewClient(wvc);

        WebSettings websettings;
        websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setSupportZoom(true);
        // Compatibility mode lets a secure page load some insecure content, such as images,
        // instead of blocking all of it.
        websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.loadUrl(url);

        // This is set after the first load has started; later loads, such as the reloads in
        // onRestart and refreshWebView, skip the cache and fetch from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHorizontalScrollBarEnabled(false);

        // ### webview end ###
    }

    @Override
    public void onBackPressed() {
         // Both steps can run on one press: the page history goes back one step, and if a tap was
         // reported the page's back_to_home() is called too. While jsgohome is set, back never
         // leaves the activity; the flag clears only once the script call returns. A press that
         // goes back in the history stays on the screen too.
         if (webView != null && webView.canGoBack()) {
             webView.goBack();
             if (!jsgohome) return;
        }
        if(jsgohome) {
            webView.evaluateJavascript("back_to_home()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    jsgohome = false;
                }
            });

            return;
        }
        super.onBackPressed();

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is needed.
     */
    private void prepareCall(String nummer) {
        // das Ziel festlegen, das Ziel ist nach dem data-Parameter in der Form "schema:schemaspezifische-adresse"
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + nummer));
        // Wechsel in die Telefonie-App
        startActivity(intent);
    }

    protected void sendEmail(String ziel) {
        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        // The subject is left empty and the recipient goes in the "to" query parameter; ziel is
        // inserted without encoding, so it must be a plain address.
        Uri data = Uri.parse("mailto:?subject=&to="+ziel);
        emailIntent.setData(data);
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {
            Toast toast = Toast.makeText(this, "Es ist kein E-Mail Progamm installiert.", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private void savePreferences(String key, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes the value to disk on the calling thread before it returns.
        editor.commit();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onRestart() {
        // This runs when the activity comes back from the stopped state, so the page is fetched
        // again before it is shown.
        webView.reload();
        super.onRestart();
    }

    /**
     * Handler() binds to the looper of the calling thread, so this must be called on a thread that
     * has one, such as the main thread.
     */
    public void refreshWebView() {

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.reload();
                // Each run posts itself again, so the reloads go on every refreshTime
                // milliseconds, and each further call to refreshWebView starts another such chain.
                handler.postDelayed(this,refreshTime);
            }
        }, refreshTime);
    }

}
