/*
 * Shows a native menu of information topics and opens the chosen topic as a web page in
 * WebViewActivity. onCreate inflates the inselbaltrum layout, looks up nine buttons and registers
 * one click listener on each. Every listener calls isNetworkAvailable at click time. It then
 * either starts WebViewActivity with a heading under hl and a page address under url, or shows a
 * long toast saying an internet connection is needed. No state passes between listeners, so the
 * buttons can be used in any order.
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
 */
public class InselActivity extends Activity {
	/**
	 * Topic buttons, each bound in onCreate to the layout view whose id matches the field name,
	 * and each given one listener that opens one page.
	 */
	Button allgemein; 
	Button anreise; 
	Button vr360; 
	Button bilder; 
	Button sounds; 
	Button videos; 
	Button lageplan;
	Button tides;
	Button badezeiten;
	/**
	 * Each instance holds its own dialog, bound to that activity.
	 */
	public ProgressDialog pd;
	/**
	 * Holds this activity as a Context; it is null until onCreate assigns it.
	 */
	Context context;
	String resultstring;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout must be set first: findViewById below searches this view tree and would
		// return null without it, making the later setOnClickListener calls throw.
		setContentView(R.layout.inselbaltrum);

 		// Passing 0 as the theme resolves to this activity's default dialog theme.
 		pd = new ProgressDialog(this, 0);
		context=this;
		allgemein = findViewById(R.id.allgemein);
		anreise = findViewById(R.id.anreise);
		vr360 = findViewById(R.id.vr360);
		bilder = findViewById(R.id.bilder);
		sounds = findViewById(R.id.sounds);
		videos = findViewById(R.id.videos);
		lageplan = findViewById(R.id.lageplan);
		tides = findViewById(R.id.tides);
		badezeiten = findViewById(R.id.badezeiten);
		
		// The three listeners registered first (tides, badezeiten, lageplan) put the heading
		// before the address, while the other six use the reverse order; this has no effect, since
		// extras are read by key.
		tides.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Checked on every click because connectivity can change while the menu stays
				// open; a single check in onCreate would go stale.
				if (isNetworkAvailable()) 
                	{
						final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
						intent.putExtra("hl","Ebbe & Flut");
						intent.putExtra("url","https://www.island-portal.example/gezeiten_app.php");
						startActivity(intent);
					} 
                	else 
                	{
                    	// No activity is started when the check fails; the toast uses the
                    	// application context, which outlives this activity, and stays for the
                    	// long duration.
                    	Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
                	}
			}
		});
		
		badezeiten.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
                	{
						final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
						intent.putExtra("hl","Badezeiten");
						intent.putExtra("url","https://www.island-portal.example/badezeiten_app.php");
						startActivity(intent);
					} 
                	else 
                	{
                    	Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
                	}
			}
		});
		
		lageplan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
                	{
						final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
						intent.putExtra("hl","Lageplan");
						intent.putExtra("url","https://www.island-portal.example/lageplan/?view=valnedor");
						startActivity(intent);
					} 
                	else 
                	{
                    	Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
                	}
			}
		});
		allgemein.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
                	{
						final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
						intent.putExtra("url","https://www.island-portal.example/insel_baltrum_app.php");
						intent.putExtra("hl","Allgemeine Infos");
						startActivity(intent);
					} 
                	else 
                	{
                    	Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
                	}
			}
		});
		
		anreise.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
                	{
						final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
						intent.putExtra("url","https://www.island-portal.example/anreise_app.php");
						intent.putExtra("hl","Anreise");
						startActivity(intent);
					} 
                	else 
                	{
                    	Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
                	}
			}
		});
		
		vr360.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
                	{
						final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
						intent.putExtra("url","https://www.island-portal.example/inselrundgang/valnedor.php");
						// The heading contains a degree sign, so the source must be compiled with
						// an encoding that keeps it, or the title shows garbled characters.
						intent.putExtra("hl","360°-Inselrundgang");
						startActivity(intent);
					} 
                	else 
                	{
                    	Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
                	}
			}
		});
		
		bilder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
                	{
						final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
						intent.putExtra("url","https://www.island-portal.example/impressionen_app.php");
						intent.putExtra("hl","Impressionen");
						startActivity(intent);
					} 
                	else 
                	{
                    	Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
                	}
			}
		});
		
		sounds.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
                	{
						final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
						// The sounds page lies under the same mobile app path as the directory
						// pages, not among the top-level app pages the other topics open.
						intent.putExtra("url","https://www.island-portal.example/mobile/app/webview_audio.php");
						intent.putExtra("hl","Sounds");
						startActivity(intent);
					} 
                	else 
                	{
                    	Toast.makeText(getApplicationContext(), "Es muss eine Verbindung zum Internet bestehen.", Toast.LENGTH_LONG).show();   
                	}
			}
		});
		
		videos.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) 
                	{
						final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
						intent.putExtra("url","https://www.island-portal.example/videos_app.php");
						intent.putExtra("hl","Videos");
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
	private boolean isNetworkAvailable() 
	{
		// The service is looked up on every call, so each click sees the current network state.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when the device has no default network, for example
		// with every radio switched off; only that null makes this method return false.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only the existence of an active network record is tested, not its connected flag; true
        // therefore does not prove that the page's server can be reached.
        if(activeNetworkInfo != null)
            return true;
		else
			{
        		return false;
        	}
	}
}
