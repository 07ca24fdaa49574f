/*
 * Edits the line of text stored under "costomtext" in the private "MyPref" preferences. The field
 * is prefilled with the stored text, or ">> Slide To Unlock" when none is saved. onCreate sets up
 * two banner ads, one interstitial ad, the font and the background from "bgmain", and it wires
 * three buttons: save, back, and one that opens HelpTODevelopersActivity when the device is
 * online. Saving writes the field's text and leaves the screen open. Back, the system back key and
 * each restart all call loadAds, and onRestart also reapplies the background.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.zalvabex.livewallpaper.free.adview.adnetwork.HelpTODevelopersActivity;
import com.zalvabex.livewallpaper.free.adview.adnetwork.networkstatus;

public class Act_Set_Myname extends Activity {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private ImageButton imgbtnback;
    private EditText edt;
    private Button btn_submit;
    /**
     * Button that opens the helper screen, but only when a connection is available.
     */
    private ImageButton imgbtnfav;
    private TextView txt_title;
    Typeface clock;
    private LinearLayout mainbg;

    /**
     * The stored custom text, read once in onCreate to fill the field.
     */
    private String costomtext;

    /**
     * Set in onCreate and reused by loadAds, so loadAds must not run before onCreate.
     */
    InterstitialAd interstitialAds;
    AdRequest adRequest1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fades this screen in while the previous screen holds still.
        overridePendingTransition(android.R.anim.fade_in, R.anim.hold);

        setContentView(R.layout.setmyname);
        clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");

        //----------------------------------start AdNetwork------------------------//

        //----------------------------------AdNetwork InterstitialAds-----------------------------------//
        interstitialAds = new InterstitialAd(Act_Set_Myname.this);
        // Ad unit ids come from Global. The interstitial is only requested later, inside loadAds.
        interstitialAds.setAdUnitId(Global.interstial);
        adRequest1 = new AdRequest.Builder().build();

        //----------------------------------AdNetwork BannerAds-----------------------------------//
        AdView mAdView = new AdView(Act_Set_Myname.this);
        mAdView.setAdUnitId(Global.banner);
        mAdView.setAdSize(AdSize.BANNER);
        // Each banner goes into an empty container from setmyname. If the banner or banner1 id is
        // missing, findViewById returns null and addView throws.
        LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(mAdView, params);
        AdRequest visitAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(visitAdRequest);

        //----------------------------------AdNetwork BannerAds-----------------------------------//
        AdView mAdView1 = new AdView(Act_Set_Myname.this);
        mAdView1.setAdUnitId(Global.banner1);
        mAdView1.setAdSize(AdSize.BANNER);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.banner1);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout1.addView(mAdView1, params1);
        AdRequest visitAdRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(visitAdRequest1);

        //----------------------------------end AdNetwork------------------------//

        imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);
        imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
        edt = (EditText) findViewById(R.id.edt);
        txt_title = (TextView) findViewById(R.id.txt_title);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();


        // The default applies only when the key is absent. A saved empty text stays empty in the
        // field.
        costomtext = pref.getString("costomtext", ">> Slide To Unlock");
        edt.setText(costomtext + "");
        edt.setTypeface(clock);

        btn_submit.setTypeface(clock);
        txt_title.setTypeface(clock);

        imgbtnfav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks connectivity first. When online, it stores the list address in
                // Global.HelptodeveloperURL before starting HelpTODevelopersActivity. When
                // offline, it only shows a toast.
                if (networkstatus.getInstance(Act_Set_Myname.this).isOnline(Act_Set_Myname.this)) {
                    Global.HelptodeveloperURL = "http://apps-portal.example/lists/helptodev1.xml";
                    Intent i = new Intent(Act_Set_Myname.this, HelpTODevelopersActivity.class);
                    startActivity(i);

                } else {
                    Toast.makeText(getApplicationContext(), "Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
                }

            }
        });

        imgbtnback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Requests an interstitial, showing one if it is already loaded, then closes the
                // screen.
                loadAds();
                Act_Set_Myname.this.finish();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saves whatever is typed, including empty text, with no check. commit writes
                // synchronously, and unlike the security question screen this one stays open
                // afterwards.
                editor.putString("costomtext", edt.getText().toString());
                editor.commit();

                Toast.makeText(Act_Set_Myname.this, "My Name save sucessfully...!!", Toast.LENGTH_LONG).show();

            }
        });

        mainbg = (LinearLayout) findViewById(R.id.mainbg);

        // "bgmain" values "0" to "9" pick background0 to background9. Other values keep the
        // layout's background, and with nothing stored the default "0" gives background0.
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

    }

    /**
     * Runs when the user comes back after this screen was stopped. It re-reads "bgmain" so a
     * background chosen on another screen appears. mainbg was set in onCreate, which always runs
     * before a restart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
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
        // Every return to this screen also tries an interstitial.
        loadAds();
    }

    @Override
    protected void onPause() {
        // Sets this screen to fade out while the incoming one holds. This covers both finishing
        // and opening the helper screen.
        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }

    /**
     * Starts a fresh interstitial request and shows an ad only if one is already loaded. Because
     * loading is asynchronous, the ad requested here is normally shown by a later call.
     */
    public void loadAds() {
        interstitialAds.loadAd(adRequest1);
        if (interstitialAds.isLoaded()) {
            interstitialAds.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first, then loadAds runs as it closes.
        super.onBackPressed();
        loadAds();
    }

}
