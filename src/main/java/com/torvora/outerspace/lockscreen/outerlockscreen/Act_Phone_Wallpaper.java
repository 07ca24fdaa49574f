/*
 * Lets the user pick one of ten bundled background images from a horizontal Gallery and set it as
 * the system wallpaper. A tap on a gallery item shows it in the preview image and records its
 * index. The button turns that drawable into a bitmap, then a confirmation dialog scales it to the
 * display size and hands it to WallpaperManager. Banner ads and an interstitial are set up as on
 * the other screens, and loadAds runs after taps, on back and on restart.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

import java.io.IOException;

public class Act_Phone_Wallpaper extends Activity {

	/**
	 * Index into mImageIds. It starts at 0, so pressing the button before tapping any item uses
	 * background0.
	 */
	int selectedBackground = 0;
	/**
	 * Written by the button handler and read later by the dialog's YES handler, so it must be set
	 * before SetWallpaper is called.
	 */
	Bitmap bitmap;
	ImageView selectedImage;
	private SharedPreferences pref;
	private Editor editor;

	InterstitialAd interstitialAds;
	AdRequest adRequest1;

	/**
	 * The gallery's click position indexes this array directly, so valid positions are 0 to 9.
	 */
	private Integer[] mImageIds = { R.drawable.background0,
			R.drawable.background1, R.drawable.background2,
			R.drawable.background3, R.drawable.background4,
			R.drawable.background5, R.drawable.background6,
			R.drawable.background7, R.drawable.background8,
			R.drawable.background9 };

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.setphonewallpaper);

		
		
		// Banner Ads
				interstitialAds = new InterstitialAd(this);
				interstitialAds.setAdUnitId(Global.interstial);
				adRequest1 = new AdRequest.Builder().build();
				AdView mAdView = new AdView(this);
				mAdView.setAdUnitId(Global.banner);
				mAdView.setAdSize(AdSize.BANNER);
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
		
		
		selectedImage = (ImageView) findViewById(R.id.imageView1);

		
		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		gallery.setSpacing(1);
		gallery.setAdapter(new GalleryImageAdapter_main(this));
		gallery.setOnItemClickListener(new OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the preview changes here; nothing is written to the system until the dialog
				// is confirmed.
				selectedImage.setBackgroundResource(
						mImageIds[position]);

					selectedBackground = position;
					loadAds();
				}
		});

		Button btnwall = (Button) findViewById(R.id.btnwall);
		btnwall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The cast requires each listed resource to be a plain bitmap drawable; a shape or
				// vector resource would throw ClassCastException.
				Drawable myDrawable = getResources().getDrawable(
						mImageIds[selectedBackground]);
				bitmap = ((BitmapDrawable) myDrawable).getBitmap();
				// Runs right after the dialog is shown, so the interstitial may appear on top of
				// the confirmation.
				SetWallpaper();
				loadAds();
			}
		});

	}

	
	 private void SetWallpaper() {
	  final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	  builder.setTitle("Confirm");
	  builder.setMessage("Set as Phone Wallpaper ?");
	  builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
	  
	   public void onClick(DialogInterface dialog, int which) {
			// scale the chosen image to the screen size
			DisplayMetrics displaymetrics = new DisplayMetrics();
			// Reads the current display size, which reflects the orientation at the moment YES is
			// pressed.
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;
			// Scales to exactly width by height without keeping the aspect ratio. On a 1080×1920
			// screen, every source image is stretched or squeezed to 1080×1920, with filtering on.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height,
					true);
			WallpaperManager wall = WallpaperManager.getInstance(getApplicationContext());
			try {
				// setBitmap can throw IOException, which is caught here and reported with a toast.
				wall.setBitmap(scaled);
				Toast.makeText(getApplicationContext(),
						"Set Phone Wallpaper Successfully !!", Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(),
						"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG).show();
			}
	    dialog.dismiss();
	   }
	  });
	  builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
	  
	   public void onClick(DialogInterface dialog, int which) {
	    dialog.dismiss();
	   }
	   });
	 
	  AlertDialog alert = builder.create();
	  alert.show();

	}

	@Override
	protected void onPause() {
		
		// Pairs with the fade-in set in onCreate, so leaving fades this screen out over a still
		// one.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	public void loadAds() {
		// The request is asynchronous, so show only happens when an earlier load has already
		// completed.
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}

	@Override
	public void onBackPressed() {
		// The activity is finishing, so any interstitial shown here covers the previous screen.
		super.onBackPressed();
		loadAds();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		loadAds();
	}

}
