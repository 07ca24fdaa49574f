/*
 * Lets the user pick a color and save it, made fully opaque, under the "Color" key of the "MyPref"
 * preferences, over a background chosen from the "bgmain" key of the same store. onCreate builds
 * the screen, wires the OK button to save and the back button to leave, and paints the background;
 * onRestart paints it again so a change made elsewhere shows. The colorChanged flag, set only by a
 * save, decides whether leaving asks first through Exitdialog_message, from both the on-screen and
 * the hardware back key. Most exits and returns also call loadAds, which requests an interstitial
 * ad and shows one only if it reports loaded.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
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

public class Act_Change_DATE_TIME_Color extends Activity {
	private ColorPicker colorPicker;
	RelativeLayout mainbg;
	private Button ok;
	private ImageButton imgbtnback;
	private TextView txt_title;
	private SharedPreferences.Editor editor;
	private SharedPreferences pref;
	SharedPreferences sp_clock;
	Typeface clock;
	/**
	 * Becomes true on the first save through OK and is never reset, so after one save both back
	 * paths leave without asking.
	 */
	Boolean colorChanged = false;
	/**
	 * The interstitial and its request are built once in onCreate and reused by each loadAds call,
	 * so loadAds depends on onCreate having run.
	 */
	InterstitialAd interstitialAds;
	AdRequest adRequest1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fades this screen in while the previous one holds; onPause plays the matching pair on
		// the way out.
		overridePendingTransition(android.R.anim.fade_in,R.anim.hold);
		setContentView(R.layout.color_dialog);
		interstitialAds=new InterstitialAd(Act_Change_DATE_TIME_Color.this);
		interstitialAds.setAdUnitId(Global.interstial);
		adRequest1 = new AdRequest.Builder().build();
		
		AdView mAdView1 = new AdView(Act_Change_DATE_TIME_Color.this);
		mAdView1.setAdUnitId(Global.banner1);
	    mAdView1.setAdSize(AdSize.BANNER);
		// The layout must hold a LinearLayout with id banner1; the banner is added there at full
		// width and its own height.
		LinearLayout layout1 = (LinearLayout)findViewById(R.id.banner1);
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
		                                                                  LinearLayout.LayoutParams.WRAP_CONTENT);
		layout1.addView(mAdView1, params1); 
		mAdView1.loadAd(new AdRequest.Builder().build());
		
		// Font loaded from the app's assets and applied to the title and the OK button.
		clock=Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
		sp_clock=getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
		colorPicker = (ColorPicker) findViewById(R.id.colorPicker);
		txt_title=(TextView)findViewById(R.id.txt_title);
		txt_title.setText(R.string.textcolordtaetime);
		txt_title.setTypeface(clock);
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				
				// With no saved color the user must confirm leaving; after a save the screen
				// closes at once, offering an ad first.
				if (!colorChanged)
				{
					Exitdialog_message("Do you want to back without change color ?");
				}
				else
				{
					loadAds();
					finish();
				}
				
			}
		});
		ok = (Button) findViewById(R.id.button);
		ok.setTypeface(clock);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				colorChanged = true;
				// Example: a picked 0x80FF0000 splits into red 255, green 0, blue 0, and Color.rgb
				// rebuilds it as 0xFFFF0000, so the stored value always has full alpha.
				int color = colorPicker.getColor();
				int RGB = Color.rgb(Color.red(color), Color.green(color),
						Color.blue(color));
				pref = Act_Change_DATE_TIME_Color.this.getSharedPreferences("MyPref", MODE_PRIVATE);
            	editor = pref.edit();
            	editor.putInt("Color", RGB);
            	// commit writes synchronously, so the new "Color" value is stored before the toast
            	// appears.
            	editor.commit();
				Toast.makeText(getApplicationContext(), "Color change successfully",Toast.LENGTH_LONG).show();
			}
		});
		mainbg=(RelativeLayout)findViewById(R.id.mainbg);
		// Written as a string by Act_Change_Main_Background, "0" to "9" being its gallery
		// position; "0" is the default when the key was never written.
		String bg = getSharedPreferences("MyPref", MODE_PRIVATE).getString("bgmain", "0");	
		// A value outside "0" to "9" matches no branch and leaves the layout's own background in
		// place.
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
	}
	@Override
    protected void onRestart() {
		
        super.onRestart();
		// Repeats the onCreate lookup because the background may have been changed in
		// Act_Change_Main_Background while this screen was stopped.
		mainbg=(RelativeLayout)findViewById(R.id.mainbg);
		String bg = getSharedPreferences("MyPref", MODE_PRIVATE).getString("bgmain", "0");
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
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{ 
	    // Returning true consumes the back key, so the default handling that would close the
	    // screen does not run and the dialog decides instead; once a color is saved the key falls
	    // through to the default.
	    if ((keyCode == KeyEvent.KEYCODE_BACK))
	    {
	    	if (!colorChanged)
			{
				Exitdialog_message("Do you want to back without change color ?");
				return true;
			}

	    } 
	    return super.onKeyDown(keyCode, event); 
	}
	
	public void Exitdialog_message(String message)
	{
		// Yes closes the dialog and then the screen; No closes only the dialog and keeps the user
		// here. Both offer an ad first.
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.app_name));
		alertDialog.setMessage(message);
		alertDialog.setButton("Yes",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				loadAds();
				Act_Change_DATE_TIME_Color.this.finish();
			}
		});
		alertDialog.setButton2("No",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				loadAds();
			}
		});

		alertDialog.show();
		
	}
	@Override
	public void onBackPressed() {
		// super closes the activity before loadAds runs.
		super.onBackPressed();
		loadAds();
	}
	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.hold,android.R.anim.fade_out);
		super.onPause();
	}
	public void loadAds() {
		

		// Starts a new request on every call, and show runs only if isLoaded already reports true
		// right after that request.
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
			
		}
	}

}
