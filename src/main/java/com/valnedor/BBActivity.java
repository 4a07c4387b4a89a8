/*
 * Shows a native menu of directory categories and opens the chosen category as a web page in
 * WebViewActivity. onCreate inflates the layout, looks up eight buttons and gives each its own
 * click listener. Every listener first calls isNetworkAvailable. It then either starts
 * WebViewActivity with a page address and a heading as extras, or shows a long toast saying an
 * internet connection is needed. The listeners share no state beyond the activity itself, so the
 * buttons work in any order.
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

/**
 * This activity represents the native menu
 * Displays all buttons to start a WebView Activity
 */
public class BBActivity extends Activity {
	Button einkaufenx;
	/**
	 * Each instance holds its own dialog, bound to that activity.
	 */
	public ProgressDialog pd;
	/**
	 * Holds this activity as a Context; it stays null until onCreate sets it.
	 */
	Context context;

	/**
	 * Category buttons, each bound in onCreate to one layout view; some field names differ from
	 * their view ids, for example einrichtungen is bound to R.id.offentlich and shops to
	 * R.id.onlineshops.
	 */
	Button gastro; 
	Button einrichtungen;
	Button gesund;
	Button dienstleistungen; 
	Button jobs; 
	Button shops; 
	Button kleinanzeigen; 

	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before anything else here; Activity throws
        // SuperNotCalledException if an override skips it.
        super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below; without it the lookups
		// return null and the first setOnClickListener throws a NullPointerException.
		setContentView(R.layout.bb);
 		 // A theme argument of 0 makes the dialog take this activity's default dialog theme.
 		 pd = new ProgressDialog(this, 0);
		context=this;
		
		einkaufenx = findViewById(R.id.einkaufenx);
		gastro = findViewById(R.id.gastronomie);
		einrichtungen = findViewById(R.id.offentlich);
		gesund = findViewById(R.id.gesund);
		dienstleistungen = findViewById(R.id.diensleistungen);
		jobs = findViewById(R.id.jobs);
		shops = findViewById(R.id.onlineshops);
		kleinanzeigen = findViewById(R.id.kleinanzeigen);

		einkaufenx.setOnClickListener(new View.OnClickListener() {
			// Connectivity is checked on each click rather than once in onCreate, because the
			// connection can drop or return while the menu is open.
			public void onClick(View v) {
				if (isNetworkAvailable()) 
				{
					final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
					// The first five categories all open the same directory page and differ only
					// by its type query value, here einkaufen, and by the heading passed under hl.
					intent.putExtra("url","https://www.island-portal.example/mobile/app/webview_branchenbuch.php?type=einkaufen");
					intent.putExtra("hl","Einkaufen");
					startActivity(intent);
				} 
				else 
				{
					// When no network is available no activity is started, and the user stays on
					// this menu.
					Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
				}
			}
		});
		
		gastro.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
				{
					final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
					intent.putExtra("url","https://www.island-portal.example/mobile/app/webview_branchenbuch.php?type=gastronomie");
					intent.putExtra("hl","Gastronomie");
					startActivity(intent);
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
				}
			}
		});
		
		einrichtungen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
				{
					final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
					intent.putExtra("url","https://www.island-portal.example/mobile/app/webview_branchenbuch.php?type=einrichtungen");
					intent.putExtra("hl","Einrichtungen");
					startActivity(intent);
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
				}
			}
		});
		
		gesund.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
				{
					final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
					intent.putExtra("url","https://www.island-portal.example/mobile/app/webview_branchenbuch.php?type=gesund");
					intent.putExtra("hl","Gesund & Fit");
					startActivity(intent);
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
				}
			}
		});
		
		dienstleistungen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
				{
					final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
					intent.putExtra("url","https://www.island-portal.example/mobile/app/webview_branchenbuch.php?type=dienstleistungen");
					intent.putExtra("hl","Dienstleistungen");
					startActivity(intent);
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
				}
			}
		});
		
		jobs.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
				{
					final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
					// The jobs, kleinanzeigen and shops buttons open pages of their own instead of
					// the shared directory page, so no type parameter is added.
					intent.putExtra("url","https://www.island-portal.example/jobs_app.php");
					intent.putExtra("hl","Baltrum Jobs");
					startActivity(intent);
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
				}
			}
		});
		
		kleinanzeigen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
				{
					final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
					intent.putExtra("url","https://www.island-portal.example/kleinanzeigen_app.php");
					intent.putExtra("hl","Kleinanzeigen");
					startActivity(intent);
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
				}
			}
		});
		
		shops.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
				{
					final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
					intent.putExtra("url","https://www.island-portal.example/shops");
					intent.putExtra("hl","Online-Shops");
					startActivity(intent);
				} 
				else 
				{
					Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
				}
			}
		});
			
    }
	/*
	 * Check if Internet connection is available
	 */
	private boolean isNetworkAvailable() {
		// getActiveNetworkInfo returns null when the device has no default network, for example
		// with every radio switched off; that is the only case answered with false.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Only the presence of an active network record decides the result; its connected state is
		// not read, so true does not prove that a server can be reached.
		if(activeNetworkInfo != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
