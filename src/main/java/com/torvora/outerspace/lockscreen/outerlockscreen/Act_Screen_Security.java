/*
 * Lets the user choose between two screen-security options, none and passcode; each is shown with
 * a tick or a transparent mark and opens a follow-up screen. onCreate and onRestart both read the
 * tick state from "none_passcode" in "MyPref" (default "none"). A tick changed on click is
 * therefore overwritten on return by whatever value is stored then. Choosing passcode also writes
 * "ChangeStyle" and "pass" before launching its screen, while choosing none writes nothing here.
 * Banner ads, the interstitial and the background lookup follow the same pattern as the settings
 * menu.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvabex.livewallpaper.free.adview.adnetwork.Global;
import com.zalvabex.livewallpaper.free.adview.adnetwork.HelpTODevelopersActivity;
import com.zalvabex.livewallpaper.free.adview.adnetwork.networkstatus;

/**
 * One click listener serves both option rows, both tick buttons and both header buttons.
 */
public class Act_Screen_Security extends Activity implements View.OnClickListener {

	private TextView txt_title, textpasscode, textnone;
	private ImageButton imgbtnfav, imgbtnback;
	private LinearLayout mainbg;
	private Typeface clock;
	private Button btn_passcode, btn_none;
	private RelativeLayout rel_none, rel_passcode;
	/**
	 * Last value read from "none_passcode"; it is only ever compared against "none", with case
	 * ignored.
	 */
	private String none_passcode;

	/**
	 * onCreate creates one editor, and the passcode branch replaces it with a fresh one before
	 * writing.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences pref;
	/**
	 * Created once in onCreate and reused by every loadAds call.
	 */
	InterstitialAd interstitialAds;
	AdRequest adRequest1;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.screensecurity);

		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interstial);
	    adRequest1 = new AdRequest.Builder().build();

	    AdView mAdView = new AdView(this);
	    mAdView.setAdUnitId(Global.banner);
	    mAdView.setAdSize(AdSize.BANNER);

	    LinearLayout layout = (LinearLayout) findViewById(R.id.banner);

	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
	    LinearLayout.LayoutParams.WRAP_CONTENT);

	    layout.addView(mAdView, params);

	    mAdView.loadAd(new AdRequest.Builder().build());
	    
	    // Second banner mirrors the first but uses the Global.banner1 unit id and the R.id.banner1
	    // container.
	    AdView mAdView1 = new AdView(this);
	    mAdView1.setAdUnitId(Global.banner1);
	    mAdView1.setAdSize(AdSize.BANNER);

	    LinearLayout layout1 = (LinearLayout) findViewById(R.id.banner1);

	    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
	    LinearLayout.LayoutParams.WRAP_CONTENT);

	    layout1.addView(mAdView1, params1);

	    mAdView1.loadAd(new AdRequest.Builder().build());

		mainbg = (LinearLayout) findViewById(R.id.mainbg);
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);

		// A missing "bgmain" gives "0" and background0; a value outside "0" to "9" leaves the
		// layout's own background.
		String bg = pref.getString("bgmain", "0");
		if (bg != null) {
			if (bg.equalsIgnoreCase("0")) {
				mainbg.setBackgroundResource(R.drawable.background0);
			} else if (bg.equalsIgnoreCase("1")) {
				mainbg.setBackgroundResource(R.drawable.background1);
			} else if (bg.equalsIgnoreCase("2")) {
				mainbg.setBackgroundResource(R.drawable.background2);
			} else if (bg.equalsIgnoreCase("3")) {
				mainbg.setBackgroundResource(R.drawable.background3);
			} else if (bg.equalsIgnoreCase("4")) {
				mainbg.setBackgroundResource(R.drawable.background4);
			} else if (bg.equalsIgnoreCase("5")) {
				mainbg.setBackgroundResource(R.drawable.background5);
			} else if (bg.equalsIgnoreCase("6")) {
				mainbg.setBackgroundResource(R.drawable.background6);
			} else if (bg.equalsIgnoreCase("7")) {
				mainbg.setBackgroundResource(R.drawable.background7);
			} else if (bg.equalsIgnoreCase("8")) {
				mainbg.setBackgroundResource(R.drawable.background8);
			} else if (bg.equalsIgnoreCase("9")) {
				mainbg.setBackgroundResource(R.drawable.background9);
			}
		}

		// The asset font is applied only to the title and the two option labels, not to the
		// buttons.
		clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");

		imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txt_title = (TextView) findViewById(R.id.txt_title);
		textpasscode = (TextView) findViewById(R.id.textpasscode);
		textnone = (TextView) findViewById(R.id.textnone);

		btn_none = (Button) findViewById(R.id.btn_none);
		btn_passcode = (Button) findViewById(R.id.btn_passcode);

		rel_none = (RelativeLayout) findViewById(R.id.rel_none);
		rel_passcode = (RelativeLayout) findViewById(R.id.rel_passcode);

		txt_title.setTypeface(clock);

		textpasscode.setTypeface(clock);
		textnone.setTypeface(clock);

		imgbtnback.setOnClickListener(this);
		imgbtnfav.setOnClickListener(this);

		// Each row and its tick button share one branch in onClick, so tapping either one has the
		// same effect.
		btn_none.setOnClickListener(this);
		btn_passcode.setOnClickListener(this);

		rel_none.setOnClickListener(this);
		rel_passcode.setOnClickListener(this);

		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		// Defaults to "none" when the key is missing, so a fresh install shows the none option
		// ticked.
		none_passcode = pref.getString("none_passcode", "none");

		if (none_passcode.equalsIgnoreCase("none")) 
		{

			btn_none.setBackgroundResource(R.drawable.icon_tick);
			btn_passcode.setBackgroundResource(R.drawable.marktrans);
		} 
		else 
		{
			btn_none.setBackgroundResource(R.drawable.marktrans);
			btn_passcode.setBackgroundResource(R.drawable.icon_tick);
		}

		// -------------------Editor instance---------------------------------------------------

		editor = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit();

		// ----------------------------------------------------------------------------------------------------

	}

	@Override
	public void onClick(View v) 
	{
		// Ticks none at once but stores nothing here. onRestart re-reads "none_passcode" on
		// return, so the tick stays only if that value is "none" by then.
		if (v.getId() == R.id.rel_none || v.getId() == R.id.btn_none) 
		{
			pref = getSharedPreferences("MyPref", MODE_PRIVATE);

			btn_none.setBackgroundResource(R.drawable.icon_tick);
			btn_passcode.setBackgroundResource(R.drawable.marktrans);

			Intent intent = new Intent(getApplicationContext(), NonePasscodeSlideActivity.class);
			// The intent is built on the application context rather than this Activity, and
			// starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		} 
		else if (v.getId() == R.id.rel_passcode || v.getId() == R.id.btn_passcode) 
		{
			pref = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = pref.edit();
			// Both keys are committed synchronously, so they are already stored before the
			// passcode screen starts.
			editor.putString("ChangeStyle", "passcode");
			editor.putString("pass", "pass_install");

			editor.commit();

			btn_passcode.setBackgroundResource(R.drawable.icon_tick);
			btn_none.setBackgroundResource(R.drawable.marktrans);

			Intent intent = new Intent(getApplicationContext(), ChangePasscodeSlideActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		} 
		else if (v.getId() == R.id.imgbtnfav) 
		{
			// Offline, only a toast is shown; online, the static Global field is set and the help
			// screen opens with no interstitial attempt.
			boolean b = networkstatus.getInstance(Act_Screen_Security.this).isOnline(Act_Screen_Security.this);

			if (b) 
			{
				Global.HelptodeveloperURL = "http://apps.example/helpdev/helptodev1.xml";
				Intent i = new Intent(Act_Screen_Security.this, HelpTODevelopersActivity.class);

				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}

		} 
		else if (v.getId() == R.id.imgbtnback) 
		{
			// The interstitial attempt comes before finish here, the reverse order of the settings
			// menu's back button.
			loadAds();
			finish();
		}
	}

	/**
	 * Re-reads both "bgmain" and "none_passcode" so that the background and the tick match what
	 * was stored while this screen was stopped.
	 */
	@Override
	protected void onRestart() 
	{

		super.onRestart();

		mainbg = (LinearLayout) findViewById(R.id.mainbg);
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);

		String bg = pref.getString("bgmain", "0");
		// For example, tapping passcode and then leaving its screen without storing anything still
		// reads "none", so the tick moves back to none.
		none_passcode = pref.getString("none_passcode", "none");

		if (none_passcode.equalsIgnoreCase("none")) {

			btn_none.setBackgroundResource(R.drawable.icon_tick);
			btn_passcode.setBackgroundResource(R.drawable.marktrans);
		} else {
			btn_none.setBackgroundResource(R.drawable.marktrans);
			btn_passcode.setBackgroundResource(R.drawable.icon_tick);
		}

		if (bg != null) {
			if (bg.equalsIgnoreCase("0")) {
				mainbg.setBackgroundResource(R.drawable.background0);
			} else if (bg.equalsIgnoreCase("1")) {
				mainbg.setBackgroundResource(R.drawable.background1);
			} else if (bg.equalsIgnoreCase("2")) {
				mainbg.setBackgroundResource(R.drawable.background2);
			} else if (bg.equalsIgnoreCase("3")) {
				mainbg.setBackgroundResource(R.drawable.background3);
			} else if (bg.equalsIgnoreCase("4")) {
				mainbg.setBackgroundResource(R.drawable.background4);
			} else if (bg.equalsIgnoreCase("5")) {
				mainbg.setBackgroundResource(R.drawable.background5);
			} else if (bg.equalsIgnoreCase("6")) {
				mainbg.setBackgroundResource(R.drawable.background6);
			} else if (bg.equalsIgnoreCase("7")) {
				mainbg.setBackgroundResource(R.drawable.background7);
			} else if (bg.equalsIgnoreCase("8")) {
				mainbg.setBackgroundResource(R.drawable.background8);
			} else if (bg.equalsIgnoreCase("9")) {
				mainbg.setBackgroundResource(R.drawable.background9);
			}
		}
		loadAds();

	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		overridePendingTransition(R.anim.hold,android.R.anim.fade_out);

	}

	/**
	 * Starts a fresh asynchronous load and checks isLoaded at once, so a show depends on an
	 * earlier load having already finished.
	 */
	public void loadAds()
    {
		 interstitialAds.loadAd(adRequest1);
	    	if (interstitialAds.isLoaded())
		        interstitialAds.show();
	}
	
	/**
	 * super closes the activity first; the interstitial attempt follows.
	 */
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		
		loadAds();
	}
	
}
