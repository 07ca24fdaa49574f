/*
 * Runs the lock screen's settings menu. It shows a list of rows, each opening another settings
 * screen, plus two banner ads and an interstitial. onCreate builds the ads, binds views through
 * FindIDS and paints the background named by the "bgmain" key in the "MyPref" preferences.
 * onRestart repaints that background so a changed value shows on return. onClick routes each row;
 * the two passcode-related rows first read "none_passcode" and only show a toast while it is
 * "none". Many actions end in loadAds, which requests a new interstitial and shows one only if one
 * is already loaded.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
 * Registers itself as the single click listener for every row and both header buttons, so onClick
 * has to tell them apart by view id.
 */
public class Act_SUB_Settings extends Activity implements View.OnClickListener 
{

	/**
	 * Reassigned in onClick before each passcode check; onCreate and onRestart read preferences
	 * through locals of the same name instead.
	 */
	private SharedPreferences pref;
	private LinearLayout mainbg;
	private ImageButton imgbtnfav, imgbtnback;
	private TextView txt_title;
	private TextView txtscreensequrity, txttheme, txtsetmyname, txtcolordtaetime, txtsequrityque, txthelpdev,txtchangepasscode;
	private RelativeLayout rel_sreensequrity, rel_changetheme, rel_setmyname, rel_colordatetime, rel_sequrityque, rel_helpdev,rel_changepasscode;
	private RelativeLayout rel_colormyname;
	private TextView txtcolormynane;

	/**
	 * Font loaded from assets once in FindIDS and applied to the title and every row label.
	 */
	Typeface clock;
	/**
	 * Shared by every loadAds call; it is created in onCreate, so loadAds cannot run before
	 * onCreate has set it.
	 */
	InterstitialAd interstitialAds;
	/**
	 * Built once in onCreate and reused for every interstitial load.
	 */
	AdRequest adRequest1;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Entry animation fades this screen in while the previous one holds; onPause sets the
		// matching fade-out.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.subsettings);

		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interstial);
	    adRequest1 = new AdRequest.Builder().build();

	    // First banner uses the Global.banner unit id, is added full width to the R.id.banner
	    // container and starts loading at once with its own fresh request.
	    AdView mAdView = new AdView(this);
	    mAdView.setAdUnitId(Global.banner);
	    mAdView.setAdSize(AdSize.BANNER);

	    LinearLayout layout = (LinearLayout) findViewById(R.id.banner);

	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
	    LinearLayout.LayoutParams.WRAP_CONTENT);

	    layout.addView(mAdView, params);

	    mAdView.loadAd(new AdRequest.Builder().build());
	    
	    
	    // Second banner follows the same setup but uses Global.banner1 and the R.id.banner1
	    // container.
	    AdView mAdView1 = new AdView(this);
	    mAdView1.setAdUnitId(Global.banner1);
	    mAdView1.setAdSize(AdSize.BANNER);

	    LinearLayout layout1 = (LinearLayout) findViewById(R.id.banner1);

	    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
	    LinearLayout.LayoutParams.WRAP_CONTENT);

	    layout1.addView(mAdView1, params1);

	    mAdView1.loadAd(new AdRequest.Builder().build());

		// Must run after setContentView, because every lookup in FindIDS searches this layout.
		FindIDS();

		mainbg = (LinearLayout) findViewById(R.id.mainbg);
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);

		// "bgmain" holds a digit string naming the background drawable, for example "7" selects
		// background7. A missing key falls back to "0", which gives background0. A value outside
		// "0" to "9" matches no branch and leaves the layout's own background.
		String bg = pref.getString("bgmain", "0");
		if (bg != null) 
		{
			if (bg.equalsIgnoreCase("0")) 
			{
				mainbg.setBackgroundResource(R.drawable.background0);
			} 
			else if (bg.equalsIgnoreCase("1")) 
			{
				mainbg.setBackgroundResource(R.drawable.background1);
			} 
			else if (bg.equalsIgnoreCase("2")) 
			{
				mainbg.setBackgroundResource(R.drawable.background2);
			} 
			else if (bg.equalsIgnoreCase("3")) 
			{
				mainbg.setBackgroundResource(R.drawable.background3);
			} 
			else if (bg.equalsIgnoreCase("4")) 
			{
				mainbg.setBackgroundResource(R.drawable.background4);
			} 
			else if (bg.equalsIgnoreCase("5")) 
			{
				mainbg.setBackgroundResource(R.drawable.background5);
			} 
			else if (bg.equalsIgnoreCase("6")) 
			{
				mainbg.setBackgroundResource(R.drawable.background6);
			} 
			else if (bg.equalsIgnoreCase("7")) 
			{
				mainbg.setBackgroundResource(R.drawable.background7);
			} 
			else if (bg.equalsIgnoreCase("8")) 
			{
				mainbg.setBackgroundResource(R.drawable.background8);
			} 
			else if (bg.equalsIgnoreCase("9")) 
			{
				mainbg.setBackgroundResource(R.drawable.background9);
			}
		}

	}

	/**
	 * Loads the montereyflf.ttf asset font and applies it to nine labels. It then sends the clicks
	 * of eight rows and two image buttons to onClick.
	 */
	private void FindIDS() 
	{
		clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");

		imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);

		txt_title = (TextView) findViewById(R.id.txt_title);
		txtscreensequrity = (TextView) findViewById(R.id.txtscreensequrity);
		txttheme = (TextView) findViewById(R.id.txttheme);
		txtsetmyname = (TextView) findViewById(R.id.txtsetmyname);
		txtcolordtaetime = (TextView) findViewById(R.id.txtcolordtaetime);
		txtsequrityque = (TextView) findViewById(R.id.txtsequrityque);
		txthelpdev = (TextView) findViewById(R.id.txthelpdev);
		txtcolormynane = (TextView) findViewById(R.id.txtcolormynane);
		txtchangepasscode = (TextView) findViewById(R.id.txtchangepasscode);

		txt_title.setTypeface(clock);

		txtscreensequrity.setTypeface(clock);
		txttheme.setTypeface(clock);
		txtsetmyname.setTypeface(clock);
		txtcolordtaetime.setTypeface(clock);
		txtsequrityque.setTypeface(clock);
		txthelpdev.setTypeface(clock);
		txtcolormynane.setTypeface(clock);
		txtchangepasscode.setTypeface(clock);

		rel_sreensequrity = (RelativeLayout) findViewById(R.id.rel_sreensequrity);
		rel_changetheme = (RelativeLayout) findViewById(R.id.rel_changetheme);
		rel_setmyname = (RelativeLayout) findViewById(R.id.rel_setmyname);
		rel_colordatetime = (RelativeLayout) findViewById(R.id.rel_colordatetime);
		rel_sequrityque = (RelativeLayout) findViewById(R.id.rel_sequrityque);
		rel_helpdev = (RelativeLayout) findViewById(R.id.rel_helpdev);
		rel_colormyname = (RelativeLayout) findViewById(R.id.rel_colormyname);
		rel_changepasscode = (RelativeLayout) findViewById(R.id.rel_changepasscode);

		rel_sreensequrity.setOnClickListener(this);
		rel_changetheme.setOnClickListener(this);
		rel_setmyname.setOnClickListener(this);
		rel_colordatetime.setOnClickListener(this);
		rel_sequrityque.setOnClickListener(this);
		rel_helpdev.setOnClickListener(this);
		rel_colormyname.setOnClickListener(this);
		rel_changepasscode.setOnClickListener(this);

		imgbtnback.setOnClickListener(this);
		imgbtnfav.setOnClickListener(this);

	}

	@Override
	 public void onClick(View v) 
	{

		// Only views given this listener in FindIDS can reach this dispatch, and each id has
		// exactly one branch.
		if (v.getId() == R.id.rel_sreensequrity) 
		{

			// Screen security opens with no passcode check and, unlike most rows, without an
			// interstitial attempt.
			Intent i = new Intent(Act_SUB_Settings.this, Act_Screen_Security.class);
			startActivity(i);
			
		} 
		else if (v.getId() == R.id.rel_changetheme) 
		{

			Intent i = new Intent(Act_SUB_Settings.this, Act_Change_Main_Background.class);
			startActivity(i);
			loadAds();

		} 
		else if (v.getId() == R.id.rel_changepasscode) 
		{
			// "none_passcode" defaults to "none", so until another screen stores a different value
			// this row only shows a toast. Any other value, compared with case ignored, opens
			// Act_Forgot_Password.
			pref = getSharedPreferences("MyPref", MODE_PRIVATE);
			String none_passcode = pref.getString("none_passcode", "none");
			
			if(none_passcode.equalsIgnoreCase("none"))
			{
				Toast.makeText(getApplicationContext(), "First Select Screen Security in Passcode !!", Toast.LENGTH_SHORT).show();
			}
			else
			{

			Intent i = new Intent(Act_SUB_Settings.this, Act_Forgot_Password.class);
			startActivity(i);
			loadAds();
			}

		}
		else if (v.getId() == R.id.rel_setmyname) 
		{

			Intent i = new Intent(Act_SUB_Settings.this, Act_Set_Myname.class);
			startActivity(i);
			loadAds();
		}
		else if (v.getId() == R.id.rel_colormyname) 
		{

			Intent i = new Intent(Act_SUB_Settings.this, Act_Change_My_Name_Color.class);
			startActivity(i);
			loadAds();
		}
		else if (v.getId() == R.id.rel_colordatetime) 
		{

			Intent i = new Intent(Act_SUB_Settings.this, Act_Change_DATE_TIME_Color.class);
			startActivity(i);
			loadAds();
		} 
		else if (v.getId() == R.id.rel_sequrityque)
		{

			// Uses the same gate as the change-passcode row, but on success it opens
			// SecurityPasscodeSlideActivity and makes no interstitial attempt.
			pref = getSharedPreferences("MyPref", MODE_PRIVATE);
			String none_passcode = pref.getString("none_passcode", "none");
			
			if(none_passcode.equalsIgnoreCase("none"))
			{
				Toast.makeText(getApplicationContext(), "First Select Screen Security in Passcode !!", Toast.LENGTH_SHORT).show();
			}
			else
			{
			
			Intent i = new Intent(Act_SUB_Settings.this, SecurityPasscodeSlideActivity.class);

			startActivity(i);
			}
			
		} 
		else if (v.getId() == R.id.rel_helpdev) 
		{

			// Connectivity is checked first; when offline, only a toast is shown and nothing is
			// launched.
			boolean b = networkstatus.getInstance(Act_SUB_Settings.this).isOnline(
					Act_SUB_Settings.this);

			if (b) 
			{
				// No intent extra is added here; the only input set for the launched screen is
				// this static Global field, written just before the start.
				Global.HelptodeveloperURL = "http://apps.example/helpdev/helptodev.xml";
				Intent i = new Intent(Act_SUB_Settings.this,HelpTODevelopersActivity.class);

				startActivity(i);
			} 
			else 
			{
				Toast.makeText(getApplicationContext(),"Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
			}

		}
		else if (v.getId() == R.id.imgbtnfav) 
		{
			// Same flow as the help row, but with a different value stored in Global and an
			// interstitial attempt after the launch.
			boolean b = networkstatus.getInstance(Act_SUB_Settings.this).isOnline(Act_SUB_Settings.this);

			if (b) 
			{
				Global.HelptodeveloperURL = "http://apps.example/helpdev/helptodev1.xml";
				Intent i = new Intent(Act_SUB_Settings.this,HelpTODevelopersActivity.class);

				startActivity(i);
				loadAds();
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}

		} 
		else if (v.getId() == R.id.imgbtnback) 
		{
			// finish only schedules the close, so loadAds still runs on this activity afterwards.
			finish();
			loadAds();
		}
	}

	/**
	 * Runs when the screen returns from a stopped state, for example after a child settings screen
	 * closes. It repeats the background lookup so a changed "bgmain" value shows without
	 * recreating the activity, then tries an interstitial.
	 */
	@Override
	protected void onRestart() 
	{
		
		super.onRestart();
		
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);

		String bg = pref.getString("bgmain", "0");
		if (bg != null) 
		{
			if (bg.equalsIgnoreCase("0")) 
			{
				mainbg.setBackgroundResource(R.drawable.background0);
			} 
			else if (bg.equalsIgnoreCase("1")) 
			{
				mainbg.setBackgroundResource(R.drawable.background1);
			} 
			else if (bg.equalsIgnoreCase("2")) 
			{
				mainbg.setBackgroundResource(R.drawable.background2);
			} 
			else if (bg.equalsIgnoreCase("3")) 
			{
				mainbg.setBackgroundResource(R.drawable.background3);
			} 
			else if (bg.equalsIgnoreCase("4")) 
			{
				mainbg.setBackgroundResource(R.drawable.background4);
			} 
			else if (bg.equalsIgnoreCase("5")) 
			{
				mainbg.setBackgroundResource(R.drawable.background5);
			} 
			else if (bg.equalsIgnoreCase("6")) 
			{
				mainbg.setBackgroundResource(R.drawable.background6);
			} 
			else if (bg.equalsIgnoreCase("7")) 
			{
				mainbg.setBackgroundResource(R.drawable.background7);
			} 
			else if (bg.equalsIgnoreCase("8")) 
			{
				mainbg.setBackgroundResource(R.drawable.background8);
			} 
			else if (bg.equalsIgnoreCase("9")) 
			{
				mainbg.setBackgroundResource(R.drawable.background9);
			}
		}
		
		loadAds();

	}

	/**
	 * Starts a fresh asynchronous load with the shared request, then checks isLoaded at once. A
	 * show at this point therefore depends on an earlier load having already finished.
	 */
	public void loadAds()
    {
		 interstitialAds.loadAd(adRequest1);
	    	if (interstitialAds.isLoaded())
		        interstitialAds.show();
	}
	
	/**
	 * super runs first and closes the activity, then an interstitial attempt follows.
	 */
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		
		loadAds();
	}
	/**
	 * Paired with the entry animation: this screen fades out while the next one holds.
	 */
	@Override
	protected void onPause() 
	{
		super.onPause();
		overridePendingTransition(R.anim.hold,android.R.anim.fade_out);
	}
	
}
