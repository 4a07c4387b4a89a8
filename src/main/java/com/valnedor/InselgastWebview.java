/*
 * Shows one house's portal page in a WebView with JavaScript on, and keeps a progress bar visible
 * from the start of each page load until it finishes. The page is chosen by the "entityID" extra
 * of the starting intent, which is appended to the URL as is; a missing extra gives the text
 * "null".
 */
package com.valnedor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows the accommodation portal's page of the house whose "entityID" the starting intent gives.
 */
public class InselgastWebview extends Activity {
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inselgast_webview);

        // Declared final so the anonymous client can switch its visibility on each page start and
        // finish.
        final ProgressBar pb = findViewById(R.id.pbbar);
        webView = findViewById(R.id.wvinselgast);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.unterkunft-portal.example/api/baltrum-app/2.0/connect.php?entityID="
                + getIntent().getStringExtra("entityID"));
    }
}
