/*
 * Shows the ten backgrounds in a gallery, previews the one tapped and, when the button is pressed,
 * saves its position as the "bgmain" string in the "MyPref" preferences, which the two color
 * screens read to paint their own backgrounds. selectedBackground carries the tapped position from
 * the tap to the save. Taps, saves, back presses and returns to this screen each call loadAds,
 * which requests an interstitial ad and shows one only if it reports loaded.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvabex.livewallpaper.free.adview.adnetwork.Global;

public class Act_Change_Main_Background extends Activity {
	ImageView selectedImage;
	InterstitialAd interstitialAds;
	AdRequest adRequest1;
	private SharedPreferences pref;
	private SharedPreferences.Editor editor;
	/**
	 * Gallery position of the last tapped image; it stays 0 until a tap, so saving first keeps
	 * background0.
	 */
	int selectedBackground = 0;
	/**
	 * The gallery's click position indexes this array directly, and the color screens map the
	 * saved string "i" to backgroundi, so entry i must stay backgroundi.
	 */
	private Integer[] mImageIds = { R.drawable.background0, R.drawable.background1,
			R.drawable.background2, R.drawable.background3,
			R.drawable.background4, R.drawable.background5,R.drawable.background6,
			R.drawable.background7, R.drawable.background8,
			R.drawable.background9};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(android.R.anim.fade_in,R.anim.hold);
		setContentView(R.layout.changetheme);
		
		interstitialAds=new InterstitialAd(Act_Change_Main_Background.this);
		interstitialAds.setAdUnitId(Global.interstial);
		adRequest1 = new AdRequest.Builder().build();
	    
	    AdView mAdView = new AdView(Act_Change_Main_Background.this);
		mAdView.setAdUnitId(Global.banner);
	    mAdView.setAdSize(AdSize.BANNER);
		// The layout must hold two LinearLayouts, banner and banner1, each taking one full-width
		// banner.
		LinearLayout layout = (LinearLayout)findViewById(R.id.banner);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
	                                                                  LinearLayout.LayoutParams.WRAP_CONTENT);
	
		layout.addView(mAdView, params); 
		
		mAdView.loadAd(new AdRequest.Builder().build());


	    
	    AdView mAdView1 = new AdView(Act_Change_Main_Background.this);
	    mAdView1.setAdUnitId(Global.banner1);
	    mAdView1.setAdSize(AdSize.BANNER);
	    LinearLayout layout1 = (LinearLayout)findViewById(R.id.banner1);
	    LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
	                                                                  LinearLayout.LayoutParams.WRAP_CONTENT);
	    layout1.addView(mAdView1, params1); 
	    mAdView1.loadAd(new AdRequest.Builder().build());
	    
		selectedImage = (ImageView) findViewById(R.id.imageView1);
		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		gallery.setSpacing(1);
		gallery.setAdapter(new GalleryImageAdapter_main(this));
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Only the preview changes here; nothing is stored until the button is pressed.
				selectedImage.setBackgroundResource(mImageIds[position]);

				selectedBackground = position;
				loadAds();

			}
		});
		Button btnwall = (Button) findViewById(R.id.btnwall);

		btnwall.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
		
				pref = Act_Change_Main_Background.this.getSharedPreferences("MyPref",
						MODE_PRIVATE);
				editor = pref.edit();
				// Example: tapping the fourth image gives position 3, stored as "3", which the
				// color screens turn into background3.
				editor.putString("bgmain", "" + selectedBackground);
				editor.commit();

				loadAds();
				Toast.makeText(Act_Change_Main_Background.this, "Change Theme Successfully !!", Toast.LENGTH_LONG).show();
			}
		});

	}
	
	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.hold,android.R.anim.fade_out);
		super.onPause();
	}
	public void loadAds() {
		
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}

	}
	@Override
	public void onBackPressed() {
		// super closes the activity before loadAds runs.
		super.onBackPressed();
		loadAds();
	}

	@Override
    protected void onRestart() {
		
        super.onRestart();
		// Returning to this screen offers an ad; the preview and the selection are left as they
		// were.
		loadAds();
    }
}
