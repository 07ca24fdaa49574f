/*
 * Lets the user pick one security question from a fixed list of six and store it, together with a
 * typed answer, in the private "MyPref" shared preferences. onCreate builds the screen, adds two
 * banner ads and prepares one interstitial ad, then wires up the spinner, the back button and the
 * submit button. The spinner callback keeps the latest chosen question in Security_Que, and the
 * submit handler writes it out with the answer. The background image is chosen from the stored
 * "bgmain" value at creation and again on each restart. loadAds runs on the back button, on the
 * system back key and on restart.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvabex.livewallpaper.free.adview.adnetwork.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the spinner's listener, so onItemSelected is the only path by which a chosen
 * question reaches Security_Que.
 */
public class Act_Security_Que extends Activity implements AdapterView.OnItemSelectedListener {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private EditText edt;
    private Button btn_submit;
    private ImageButton imgbtnback;
    private TextView txt_title;
    /**
     * Question that submit will save. It starts as the stored "Security_Que" value, or "0" when
     * none is stored, and each spinner selection overwrites it.
     */
    private String Security_Que;
    Typeface clock;
    private LinearLayout mainbg;
    /**
     * The interstitial ad and the request reused by every loadAds call. Both are set in onCreate,
     * so loadAds must not run before onCreate.
     */
    InterstitialAd interstitialAds;
    AdRequest adRequest1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fades this screen in while the previous screen holds still.
        overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        setContentView(R.layout.security_que);
        // Font loaded from the app's assets. It is applied below to the answer field, the submit
        // button and the title.
        clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");


        //----------------------------------start AdNetwork------------------------//

        //----------------------------------AdNetwork InterstitialAds-----------------------------------//
        interstitialAds = new InterstitialAd(Act_Security_Que.this);
        // Ad unit ids come from Global. The interstitial is only requested later, inside loadAds.
        interstitialAds.setAdUnitId(Global.interstial);
        adRequest1 = new AdRequest.Builder().build();

        //----------------------------------AdNetwork BannerAds-----------------------------------//
        AdView mAdView = new AdView(Act_Security_Que.this);
        mAdView.setAdUnitId(Global.banner);
        mAdView.setAdSize(AdSize.BANNER);
        // Each banner is added in code to an empty container from the layout. If security_que
        // lacks the banner or banner1 ids, findViewById returns null and addView throws.
        LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(mAdView, params);
        AdRequest visitAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(visitAdRequest);


        //----------------------------------AdNetwork BannerAds-----------------------------------//
        AdView mAdView1 = new AdView(Act_Security_Que.this);
        mAdView1.setAdUnitId(Global.banner1);
        mAdView1.setAdSize(AdSize.BANNER);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.banner1);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout1.addView(mAdView1, params1);
        AdRequest visitAdRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(visitAdRequest1);
        //----------------------------------end AdNetwork------------------------//

        edt = (EditText) findViewById(R.id.edt);
        edt.setTypeface(clock);
        imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
        txt_title = (TextView) findViewById(R.id.txt_title);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        // editor is kept in a field so the submit handler can write through it later.
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        Security_Que = pref.getString("Security_Que", "0");

        btn_submit.setTypeface(clock);
        txt_title.setTypeface(clock);

        // Spinner element
        Spinner spinner = (Spinner) findViewById(R.id.spinner);

        // Spinner click listener
        spinner.setOnItemSelectedListener(this);

        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        // The list order fixes the spinner positions. What gets saved is the question text itself,
        // not its index, so changing a string changes the stored value.
        categories.add("What is your pet’s name?");
        categories.add("What is your favorite teacher?");
        categories.add("What is your favorite movie?");
        categories.add("What is your favorite festival");
        categories.add("What is your born place?");
        categories.add("What is your first job?");


        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        // Requests an interstitial, showing one if it is already loaded, then closes this screen.
        imgbtnback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadAds();
                Act_Security_Que.this.finish();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only an empty answer is refused. An answer of just spaces passes and is stored
                // as typed.
                if (edt.getText().toString().length() == 0) {
                    Toast.makeText(Act_Security_Que.this, "Please enter valid Answer.!!", Toast.LENGTH_LONG).show();
                } else {
                    // All three values go into one commit, which writes synchronously before the
                    // toast. "none_passcode" is set to "passcode" in the same step. The screen
                    // closes only on this branch.
                    editor.putString("Security_Ans", edt.getText().toString());
                    editor.putString("Security_Que", Security_Que);
                    editor.putString("none_passcode", "passcode");
                    editor.commit();
                    Toast.makeText(Act_Security_Que.this, "Submit sucessfully...!!", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });

        mainbg = (LinearLayout) findViewById(R.id.mainbg);

        // "bgmain" values "0" to "9" select background0 to background9. Any other value leaves the
        // layout's own background. The default "0" gives background0 when nothing is stored.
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
     * The item text is a question string from categories. A Spinner also normally reports its
     * first selection after layout, so the first question is usually in Security_Que even when the
     * user never touches the spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        String item = parent.getItemAtPosition(position).toString();

        Security_Que = item;

        // Showing selected spinner item
        Toast.makeText(parent.getContext(), "Selected: " + Security_Que, Toast.LENGTH_LONG).show();
    }

    /**
     * Nothing to do here, so Security_Que keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onPause() {
        // Sets the transition for whatever happens next, whether finishing or opening another
        // screen: this screen fades out while the incoming one holds.
        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }

    /**
     * Runs when the user returns to this screen after it was stopped. It re-reads "bgmain" so a
     * background changed elsewhere shows up. mainbg is always set by onCreate before any restart.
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
        // Each return to this screen also triggers an interstitial attempt.
        loadAds();
    }

    /**
     * Starts a new interstitial request and shows an ad only if one is already loaded. Loading is
     * asynchronous, so the ad requested by this call is normally shown by a later call, not this
     * one.
     */
    public void loadAds() {
        interstitialAds.loadAd(adRequest1);
        if (interstitialAds.isLoaded()) {
            interstitialAds.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first. loadAds then runs while it closes, the same as the back
        // button does.
        super.onBackPressed();
        loadAds();
    }
}
