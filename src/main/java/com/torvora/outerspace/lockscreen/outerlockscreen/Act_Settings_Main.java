/*
 * Runs the lock screen's main settings screen: a set of rows and buttons that open other screens,
 * share or rate the app, and switch a background service on or off. Stored choices live in the
 * "MyPref" preferences, where "bgmain" picks one of ten backgrounds and "enable" drives both the
 * switch image and the service. When online, onCreate also fetches an XML feed of apps on a worker
 * thread, lists its entries, copies the first five direct links into shared globals and places two
 * banner ads. onRestart reapplies the background and tries to show an interstitial ad each time
 * the screen comes back.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvabex.livewallpaper.free.adview.adnetwork.Global;
import com.zalvabex.livewallpaper.free.adview.adnetwork.HelpTODevelopersActivity;
import com.zalvabex.livewallpaper.free.adview.adnetwork.XMLParser;
import com.zalvabex.livewallpaper.free.adview.adnetwork.networkstatus;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Serves as its own click listener: FindIDS registers it on every tappable row and button, and
 * onClick dispatches by view id.
 */
public class Act_Settings_Main extends Activity implements View.OnClickListener {

	/**
	 * Root layout whose background follows the "bgmain" preference; it is looked up in onCreate
	 * and reused by onRestart.
	 */
	private LinearLayout mainbg;
	private RelativeLayout rel_enable,rel_setting,rel_share,rel_wallpaper,rel_rate,rel_more;
	private TextView txt_title, txtAppName, txtIntro, textenable, txtsetting,ratethisapp,
			txtsetphonewall, txtsharewithfrnd, txtmoreapps;
	ListView listView;
	/**
	 * Created over the still-empty feed list; entries appear only after notifyDataSetChanged runs
	 * once the list is filled.
	 */
	Setting_Main_Ads_Adapter adapter;
	/**
	 * Built once in onCreate and reused by every loadAds call.
	 */
	AdRequest adRequest1;

	private ImageButton imgbtnback, imgbtnfav;
	private Button btn_enable;
	private String enable;
	/**
	 * Font loaded in FindIDS; being static, it outlives this screen and is replaced on each
	 * creation.
	 */
	public static Typeface clock;
	private SharedPreferences pref;
	private SharedPreferences.Editor editor;

	private String pass;

	InterstitialAd interstitialAds;
	Thread t;
	/**
	 * Created on the main thread when the activity is constructed, so runnables posted to it from
	 * the feed thread run on the main thread.
	 */
	Handler mHandler = new Handler();

	@SuppressWarnings("deprecation")
	@Override
	@SuppressLint({ "NewApi", "InflateParams" })
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Pairs with the hold/fade_out pair in onPause, so this screen fades in and out over a
		// held previous screen.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.setting_layout);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interstial);
		adRequest1 = new AdRequest.Builder().build();

		// Must follow setContentView, because it looks up views in that layout.
		FindIDS();

		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		editor = pref.edit();

		pass = pref.getString("pass", "passcode");

		mainbg = (LinearLayout) findViewById(R.id.mainbg);
		SharedPreferences pref = getSharedPreferences("MyPref",
				MODE_PRIVATE);
		// The default "0" gives background0 when nothing is stored; a value outside "0" to "9"
		// leaves the layout's own background.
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

		// Lifts thread rules for the main thread, so network or disk work done on it is not
		// flagged; the feed itself is fetched on a worker thread below.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// Online path sets up the feed list, its fetch thread and two banners; the offline path
		// only collapses the list area.
		if (networkstatus.getInstance(Act_Settings_Main.this).isOnline(
				Act_Settings_Main.this)) {
			// Starts empty and is filled only inside the runnable posted to the main thread, the
			// same thread on which the adapter reads it.
			final ArrayList<HashMap<String, String>> appsList = new ArrayList<HashMap<String, String>>();
			final XMLParser parser = new XMLParser();

			LinearLayout adContainer = (LinearLayout) this
					.findViewById(R.id.adView);

			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater
					.inflate(R.layout.adview_list_layout, null);
			adContainer.addView(view);
			listView = (ListView) view.findViewById(R.id.gridView1);
			adapter = new Setting_Main_Ads_Adapter(Act_Settings_Main.this,
					appsList);
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// position indexes appsList directly, so rows follow feed order.
					HashMap<String, String> app = appsList.get(position);
					try {
						// Opens the entry's store link; if starting it throws, for instance when
						// nothing handles that scheme, the catch below retries with a web address.
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
								.parse(app.get(KEY_Applink)));
						startActivity(goToMarket);
					} catch (Exception ex) {
						// Rewrites the market-scheme prefix into the store's web page form; a link
						// without that prefix is retried unchanged.
						try {
							// if there is no Google Play on device
							String link = app.get(KEY_Applink).replace(
									"market://details?id=",
									"https://play.google.com/store/apps/details?id=");
							Intent goToMarket = new Intent(Intent.ACTION_VIEW,
									Uri.parse(link));
							startActivity(goToMarket);
						} catch (Exception e) {
							// Reached only when the rewritten link also fails to start.
							Toast.makeText(Act_Settings_Main.this.getApplicationContext(),
									"Opps.. Something Wrong..!!!",
									Toast.LENGTH_LONG).show();
						}
					}
				}
			});

			// the feed is fetched off the screen's thread, then listed on it
			t = new Thread(new Runnable() {

				@Override
				public void run() {
					// Fetching and parsing run here, off the main thread; the null check below
					// covers a missing document, in which case no entries are added.
					final String xml = parser.getXmlFromUrl(Global.TicktostartURL);
					final Document doc = parser.getDomElement(xml);
					// Results go back to the main thread through mHandler, since only there may
					// the list and adapter be touched.
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							if (doc != null) {
								// Each item element becomes one map keyed by the KEY_ constants,
								// holding the child values the parser returns for that element.
								NodeList nl = doc.getElementsByTagName(KEY_item);
								for (int i = 0; i < nl.getLength(); i++) {
									final HashMap<String, String> map = new HashMap<String, String>();
									Element e = (Element) nl.item(i);
									map.put(KEY_ID, parser.getValue(e, KEY_ID));
									map.put(KEY_TITLE, parser.getValue(e, KEY_TITLE));
									map.put(KEY_Applink, parser.getValue(e, KEY_Applink));
									map.put(KEY_DirectApplink,
											parser.getValue(e, KEY_DirectApplink));
									map.put(KEY_iconlink, parser.getValue(e, KEY_iconlink));
									map.put(KEY_description, parser.getValue(e, KEY_description));
									appsList.add(map);
								}
							}
							// Runs even when nothing was added, which just redraws the empty list.
							adapter.notifyDataSetChanged();

							// Copies direct links of the first five entries into globals; each
							// slot is set only if the feed had that many items, so with 3 items
							// link1 to link3 change while link4 and link5 keep earlier values.
							if (appsList.size() > 4) {
								HashMap<String, String> app = appsList.get(4);
								Global.link5 = app.get(KEY_DirectApplink);
							}

							if (appsList.size() > 0) {
								HashMap<String, String> app1 = appsList.get(0);
								Global.link1 = app1.get(KEY_DirectApplink);
							}

							if (appsList.size() > 1) {
								HashMap<String, String> app2 = appsList.get(1);
								Global.link2 = app2.get(KEY_DirectApplink);
							}

							if (appsList.size() > 2) {
								HashMap<String, String> app3 = appsList.get(2);
								Global.link3 = app3.get(KEY_DirectApplink);
							}

							if (appsList.size() > 3) {
								HashMap<String, String> app4 = appsList.get(3);
								Global.link4 = app4.get(KEY_DirectApplink);
							}
						}
					});
				}
			});
			// onCreate returns without waiting; the list fills whenever the fetch finishes.
			t.start();

			// Two banners, each with its own unit id and request, are added at full width to the
			// banner and banner1 containers.
			AdView mAdView = new AdView(this);
			mAdView.setAdUnitId(Global.banner);
			mAdView.setAdSize(AdSize.BANNER);

			LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(mAdView, params);

			AdRequest adRequest2 = new AdRequest.Builder().build();

			mAdView.loadAd(adRequest2);

			AdView mAdView1 = new AdView(this);
			mAdView1.setAdUnitId(Global.banner1);
			mAdView1.setAdSize(AdSize.BANNER);
			LinearLayout layout1 = (LinearLayout) findViewById(R.id.banner1);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			layout1.addView(mAdView1, params1);

			AdRequest adRequest3 = new AdRequest.Builder().build();

			mAdView1.loadAd(adRequest3);


		} else {
			LinearLayout adContainer = (LinearLayout) this
					.findViewById(R.id.adView);
			// Zeroes the list container's height so the unused feed area takes no space when
			// offline.
			ViewGroup.LayoutParams lparams = adContainer.getLayoutParams();
			lparams.height = 0;
		}
	}

	/**
	 * Binds views, applies the shared font, registers this activity as click listener, and sets
	 * the switch image from the stored "enable" value, which defaults to "enable" (shown as on).
	 */
	private void FindIDS() {

		clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
		imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		btn_enable = (Button) findViewById(R.id.btn_enable);

		txt_title = (TextView) findViewById(R.id.txt_title);
		txtAppName = (TextView) findViewById(R.id.txtAppName);
		txtIntro = (TextView) findViewById(R.id.txtIntro);
		textenable = (TextView) findViewById(R.id.textenable);
		txtsetting = (TextView) findViewById(R.id.txtsetting);
		txtsetphonewall = (TextView) findViewById(R.id.txtsetphonewall);
		txtsharewithfrnd = (TextView) findViewById(R.id.txtsharewithfrnd);
		txtmoreapps = (TextView) findViewById(R.id.txtmoreapps);
		ratethisapp = (TextView)findViewById(R.id.ratethisapp);

		txt_title.setTypeface(clock);
		txtAppName.setTypeface(clock);
		txtIntro.setTypeface(clock);
		textenable.setTypeface(clock);
		txtsetting.setTypeface(clock);
		txtsetphonewall.setTypeface(clock);
		txtsharewithfrnd.setTypeface(clock);
		txtmoreapps.setTypeface(clock);
		ratethisapp.setTypeface(clock);

		rel_enable = (RelativeLayout) findViewById(R.id.rel_enable);
		rel_setting = (RelativeLayout) findViewById(R.id.rel_setting);
		rel_wallpaper = (RelativeLayout) findViewById(R.id.rel_wallpaper);
		rel_share = (RelativeLayout) findViewById(R.id.rel_share);
		rel_rate = (RelativeLayout) findViewById(R.id.rel_rate);
		rel_more = (RelativeLayout) findViewById(R.id.rel_more);
		
		rel_setting.setOnClickListener(this);
		imgbtnfav.setOnClickListener(this);
		imgbtnback.setOnClickListener(this);
		btn_enable.setOnClickListener(this);
		rel_enable.setOnClickListener(this);
		rel_wallpaper.setOnClickListener(this);
		rel_share.setOnClickListener(this);
		rel_rate.setOnClickListener(this);
		rel_more.setOnClickListener(this);

		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		enable = pref.getString("enable", "enable");
		if (enable.equalsIgnoreCase("enable")) {
			btn_enable.setBackgroundResource(R.drawable.switch_on);
		} else {
			btn_enable.setBackgroundResource(R.drawable.switch_off);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rel_setting || v.getId() == R.id.txtsetting) {

			Intent i = new Intent(this, Act_SUB_Settings.class);
			startActivity(i);

		} else if (v.getId() == R.id.rel_enable || v.getId() == R.id.btn_enable) {
			// Toggle from either the row or the button: re-reads the stored state instead of the
			// field, flips it and commits synchronously before starting or stopping the service
			// and swapping the switch image.
			pref = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = pref.edit();
			enable = pref.getString("enable", "enable");
			if (enable != null) {
				if (enable.equalsIgnoreCase("enable")) {
					editor.putString("enable", "disable");
					editor.commit();
					stopService();
					btn_enable.setBackgroundResource(R.drawable.switch_off);
				} else {
					editor.putString("enable", "enable");
					editor.commit();
					startService();
					btn_enable.setBackgroundResource(R.drawable.switch_on);
				}
			}

		} else if (v.getId() == R.id.imgbtnfav) {
			if (networkstatus.getInstance(Act_Settings_Main.this).isOnline(
					Act_Settings_Main.this)) {
				// The help screen is started only after this global has been set.
				Global.HelptodeveloperURL = "http://feeds.example/helptodev.xml";
				Intent i = new Intent(Act_Settings_Main.this,
						HelpTODevelopersActivity.class);
				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.imgbtnback) {
			finish();

		} else if (v.getId() == R.id.rel_wallpaper) {
			Intent i = new Intent(this, Act_Phone_Wallpaper.class);
			startActivity(i);
		} else if (v.getId() == R.id.rel_share) {
			if (networkstatus.getInstance(Act_Settings_Main.this).isOnline(
					Act_Settings_Main.this)) {
				// The shared text is two newlines and a space, then Global.applink with this
				// package name appended.
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.app_name));
				sharingIntent.putExtra(
						Intent.EXTRA_TEXT,
						"\n\n " + Global.applink
								+ getPackageName());
				startActivity(Intent.createChooser(sharingIntent,
						"Share With Friends"));
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.rel_rate) {
			if (networkstatus.getInstance(Act_Settings_Main.this).isOnline(
					Act_Settings_Main.this)) {
				try {
					// Uses the same applink-plus-package string as sharing; a start failure ends
					// in a toast, without the web rewrite used for feed entries.
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
							.parse((Global.applink)
									+ getPackageName()));
					startActivity(goToMarket);
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.rel_more) {
			if (networkstatus.getInstance(Act_Settings_Main.this).isOnline(
					Act_Settings_Main.this)) {
				try {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW,
							Uri.parse(Global.moreapplink));
					startActivity(goToMarket);
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Named like the Context method; the Intent argument makes the inner call resolve to
	 * Context.stopService rather than back to this method.
	 */
	private void stopService() {
		Intent service = new Intent(this, MyService.class);
		stopService(service);

	}

	@SuppressWarnings("deprecation")
	private void startService() {
		// Same naming as stopService: the call taking an Intent is the Context method, so there is
		// no recursion.
		Intent service = new Intent(this, MyService.class);
		startService(service);
	}

	@Override
	protected void onPause() {
		// Set before super.onPause so the hold/fade_out pair applies when leaving this screen.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onRestart() {

		super.onRestart();
		SharedPreferences pref = getSharedPreferences("MyPref",
				MODE_PRIVATE);
		// Reapplies the background on return, so a choice made in another screen shows without
		// recreating this one; the mapping matches onCreate.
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
		// Tries an interstitial on every restart, never on first creation.
		loadAds();
	}

	public void loadAds() {
		// loadAd works asynchronously, so isLoaded right after it is normally true only when an
		// earlier request has finished; the first restart usually just starts loading.
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}

	/**
	 * Tag names read from the feed: one KEY_item element per app, the others its child fields;
	 * KEY_TITLE reads the "name" tag.
	 */
	static final String KEY_item = "item";
	static final String KEY_TITLE = "name";
	static final String KEY_ID = "id";
	static final String KEY_Applink = "Applink";
	static final String KEY_DirectApplink = "directApplink";
	static final String KEY_iconlink = "iconlink";
	static final String KEY_description = "description";

}
