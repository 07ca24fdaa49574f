/*
 * Shows the security question saved in the "MyPref" preferences and checks the typed answer
 * against the saved answer. On a match it writes "ChangeStyle"="passcode" and
 * "pass"="pass_install" to the same preferences, then hands off to ChangePasscodeSlideActivity and
 * closes. On a mismatch it only shows a toast. onCreate and onRestart both pick the screen
 * background from the "bgmain" key, and loadAds tries to show an interstitial ad on back, restart
 * and the back button.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvabex.livewallpaper.free.adview.adnetwork.Global;

@SuppressWarnings("deprecation")
public class Act_Forgot_Password extends Activity implements OnItemSelectedListener{
	private Button btn_submit;
	private TextView txt_title;
	private EditText edt;
	/**
	 * Both are read once in onCreate, with "0" as the default when a key is absent, so with
	 * nothing saved the question reads "0" and typing "0" counts as the correct answer.
	 */
	private String Security_Que, Security_Ans;
	private SharedPreferences pref;
	private Editor editor;
	private ImageButton imgbtnback;
	private LinearLayout mainbg;
	Typeface clock;
	InterstitialAd interstitialAds;
	AdRequest adRequest1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fades this screen in while the previous one holds still; onPause plays the reverse pair
		// when leaving.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.forgot_passscode);
		// createFromAsset throws if the font file is missing from assets, so every typeface call
		// below depends on it.
		clock = Typeface.createFromAsset(this.getAssets(),"montereyflf.ttf");
		
			
		// Banner Ads
		interstitialAds = new InterstitialAd(this);
		// The interstitial and its request are only built here; nothing is fetched until loadAds
		// runs.
		interstitialAds.setAdUnitId(Global.interstial);
		adRequest1 = new AdRequest.Builder().build();
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(Global.banner);
		mAdView.setAdSize(AdSize.BANNER);
		// The layout must contain containers with ids banner and banner1, otherwise addView fails
		// on a null layout.
		LinearLayout layout = (LinearLayout)findViewById(R.id.banner);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView,params);
		mAdView.loadAd(new AdRequest.Builder().build());
				
		AdView mAdView1 = new AdView(this);
		mAdView1.setAdUnitId(Global.banner1);
		mAdView1.setAdSize(AdSize.BANNER);
		LinearLayout layout1 = (LinearLayout)findViewById(R.id.banner1);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout1.addView(mAdView1,params1);
		mAdView1.loadAd(new AdRequest.Builder().build());		
		
		edt = (EditText) findViewById(R.id.edt);
		edt.setTypeface(clock);
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txt_title = (TextView) findViewById(R.id.txt_title);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		editor = pref.edit();
		Security_Que = pref.getString("Security_Que","0");
		Security_Ans = pref.getString("Security_Ans","0");
		
		btn_submit.setTypeface(clock);
		
		txt_title.setText("Forgot Passcode");
		txt_title.setTypeface(clock);
	
		TextView txt_Que = (TextView) findViewById(R.id.txt_Que);
		// The question text is fixed here, so a later change to Security_Que from onItemSelected
		// does not update this view.
		txt_Que.setText(Security_Que);
			txt_Que.setTypeface(clock);
		
		imgbtnback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadAds();
				finish();
			}
		});
		
		btn_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The comparison ignores case but not whitespace, so "Blue" matches a saved
				// "blue", while "blue " with a trailing space does not.
				if(edt.getText().toString().equalsIgnoreCase(Security_Ans)){


					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					editor = pref.edit();
					editor.putString("ChangeStyle", "passcode");
					editor.putString("pass", "pass_install");
					// commit writes synchronously, so the values are on disk before the next
					// activity starts and reads them.
					editor.commit();

					Intent intent = new Intent(getApplicationContext(),ChangePasscodeSlideActivity.class);
					// NEW_TASK is added because the intent is built from the application context
					// rather than from this activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					// Finishing here keeps Back on the next screen from returning to the question.
					finish();
					
					Toast.makeText(Act_Forgot_Password.this, "Please Choose Passcode...!!", Toast.LENGTH_LONG).show();	
				}else{
					Toast.makeText(Act_Forgot_Password.this, "Oops !! wrong Passcode...!!", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// background image
		mainbg = (LinearLayout) findViewById(R.id.mainbg);
		// This local shadows the pref field; it reads the same "MyPref" file.
		SharedPreferences pref =getSharedPreferences("MyPref",MODE_PRIVATE);
		String bg = pref.getString("bgmain", "0");		
		// Values "0" to "9" map to background0 to background9. Any other value leaves whatever
		// background the layout declares.
		if(bg != null){
			if (bg.equalsIgnoreCase("0")) {
				mainbg.setBackgroundResource(R.drawable.background0);
			}else if (bg.equalsIgnoreCase("1")) {							
				mainbg.setBackgroundResource(R.drawable.background1);
			}else if (bg.equalsIgnoreCase("2")) {							
				mainbg.setBackgroundResource(R.drawable.background2);
			}else if (bg.equalsIgnoreCase("3")) {							
				mainbg.setBackgroundResource(R.drawable.background3);
			}else if (bg.equalsIgnoreCase("4")) {								
				mainbg.setBackgroundResource(R.drawable.background4);
			}else if (bg.equalsIgnoreCase("5")) {									
				mainbg.setBackgroundResource(R.drawable.background5);
			}else if (bg.equalsIgnoreCase("6")) {								
				mainbg.setBackgroundResource(R.drawable.background6);
			}else if (bg.equalsIgnoreCase("7")) {							
				mainbg.setBackgroundResource(R.drawable.background7);
			}else if (bg.equalsIgnoreCase("8")) {							
				mainbg.setBackgroundResource(R.drawable.background8);
			}else if (bg.equalsIgnoreCase("9")) {
				mainbg.setBackgroundResource(R.drawable.background9);
			}
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-applies the background after the activity comes back from being stopped, so a
		// "bgmain" change made elsewhere in the meantime shows up.
		SharedPreferences pref =getSharedPreferences("MyPref",MODE_PRIVATE);
		String bg = pref.getString("bgmain", "0");		
		if(bg != null){
			if (bg.equalsIgnoreCase("0")) {
				mainbg.setBackgroundResource(R.drawable.background0);
			}else if (bg.equalsIgnoreCase("1")) {							
				mainbg.setBackgroundResource(R.drawable.background1);
			}else if (bg.equalsIgnoreCase("2")) {							
				mainbg.setBackgroundResource(R.drawable.background2);
			}else if (bg.equalsIgnoreCase("3")) {							
				mainbg.setBackgroundResource(R.drawable.background3);
			}else if (bg.equalsIgnoreCase("4")) {								
				mainbg.setBackgroundResource(R.drawable.background4);
			}else if (bg.equalsIgnoreCase("5")) {									
				mainbg.setBackgroundResource(R.drawable.background5);
			}else if (bg.equalsIgnoreCase("6")) {								
				mainbg.setBackgroundResource(R.drawable.background6);
			}else if (bg.equalsIgnoreCase("7")) {							
				mainbg.setBackgroundResource(R.drawable.background7);
			}else if (bg.equalsIgnoreCase("8")) {							
				mainbg.setBackgroundResource(R.drawable.background8);
			}else if (bg.equalsIgnoreCase("9")) {
				mainbg.setBackgroundResource(R.drawable.background9);
			}
		}
		
		loadAds();
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Overwrites Security_Que with the chosen item's text. The answer check in the submit
		// handler does not read this field.
		String item = parent.getItemAtPosition(position).toString();

		Security_Que = item.toString();
						
		Toast.makeText(parent.getContext(), "Selected: " + Security_Que, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	protected void onPause() {
		
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}
	
	public void loadAds() {
		// Loading is asynchronous, so isLoaded reflects an earlier completed request. The first
		// call usually just starts a load and shows nothing.
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}
	@Override
	public void onBackPressed() {
		// The activity is already finishing when this runs, so any interstitial appears over the
		// screen underneath.
		super.onBackPressed();
		loadAds();
	}
}
