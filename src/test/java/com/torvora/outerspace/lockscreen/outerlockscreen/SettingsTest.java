/*
 * Checks the settings screens and what their choices store for the lock screen: theme, phone
 * wallpaper, name text, colour pickers, the feed-driven app lists, the share, rate and more-apps
 * links and the banners. Screens that fetch a feed do it on a background thread kept in their
 * field t, and loaded() joins that thread and idles the main looper before anything is asserted.
 * Tests that repoint Global's static feed URLs put them back in finally, because static fields
 * keep their values from one test to the next in the same JVM. offline() clears the active network
 * to drive the no-internet paths.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zalvabex.livewallpaper.free.adview.adnetwork.FeedServer;
import com.zalvabex.livewallpaper.free.adview.adnetwork.Global;
import com.zalvabex.livewallpaper.free.adview.adnetwork.HelpTODevelopersActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Application app;
	private SharedPreferences pref;

	@Before
	public void setUp() throws Exception {
		FeedServer.start();
		app = RuntimeEnvironment.getApplication();
		pref = app.getSharedPreferences("MyPref", 0);
	}

	private void offline() {
		// With no active NetworkInfo, the screens' internet checks take the offline branch, as the
		// toasts asserted below show.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private Activity settings() throws Exception {
		Act_Settings_Main settings = Robolectric.buildActivity(Act_Settings_Main.class).setup().get();
		loaded(settings.t);
		return settings;
	}

	// waits for the feed that a screen fetches in the background, then lists it
	static void loaded(Thread feed) throws Exception {
		// null means no fetch thread was started, and only the looper is idled.
		if (feed != null) {
			feed.join();
		}
		// The fetched results reach the views through the main looper, so idling applies them
		// after the join.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// a feed server that takes the request and holds it, unanswered, until released
	private static CountDownLatch stalledFeed(String[] url) throws Exception {
		// Port 0 lets the system pick a free port, the backlog of 1 is enough for a single
		// request, and binding to loopback keeps it local.
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		url[0] = "http://127.0.0.1:" + server.getLocalPort() + "/feed.xml";
		final CountDownLatch release = new CountDownLatch(1);
		new Thread() {
			@Override
			public void run() {
				// Accepts one connection and never writes a reply, so the client stays blocked
				// until the latch is released or five seconds pass; try-with-resources then closes
				// both sockets, ending the client's read with no body.
				try (ServerSocket s = server; Socket request = s.accept()) {
					release.await(5, TimeUnit.SECONDS);
				} catch (Exception e) {
				}
			}
		}.start();
		return release;
	}

	/**
	 * Pops one recorded activity start, or null once none are left.
	 */
	private Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}

	private static void pick(Activity activity, int position) {
		AdapterView<?> gallery = (AdapterView<?>) activity.findViewById(R.id.gallery1);
		// Position and id are passed as the same number, and no row view is supplied.
		gallery.performItemClick(null, position, position);
	}

	private static void touch(View view, float x, float y) {
		// Sends only an ACTION_DOWN with no meta state, at coordinates relative to the view, which
		// setup() has already laid out so its width and height are real.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void changeThemeSavesBackgroundThatSettingsShow() throws Exception {
		Activity theme = Robolectric.buildActivity(Act_Change_Main_Background.class).setup().get();
		// Picking position 3 previews R.drawable.background3; btnwall then saves "3" as bgmain,
		// which the settings screen uses for its own background.
		pick(theme, 3);
		assertEquals(R.drawable.background3, shadowOf(theme.findViewById(R.id.imageView1).getBackground()).getCreatedFromResId());
		theme.findViewById(R.id.btnwall).performClick();
		assertEquals("3", pref.getString("bgmain", ""));
		assertEquals("Change Theme Successfully !!", ShadowToast.getTextOfLatestToast());

		View mainbg = settings().findViewById(R.id.mainbg);
		assertEquals(R.drawable.background3, shadowOf(mainbg.getBackground()).getCreatedFromResId());
	}

	@Test
	public void setPhoneWallpaperAfterConfirm() {
		Activity wallpaper = Robolectric.buildActivity(Act_Phone_Wallpaper.class).setup().get();
		pick(wallpaper, 5);
		wallpaper.findViewById(R.id.btnwall).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Set as Phone Wallpaper ?", shadowOf(dialog).getMessage().toString());
		// No system wallpaper exists before the dialog's positive button is pressed, so the later
		// non-null bitmap can only come from that confirmation.
		assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so that work posted by the positive button runs before the
		// wallpaper and toast are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals("Set Phone Wallpaper Successfully !!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setMyNameShowsOnLockScreen() {
		Activity name = Robolectric.buildActivity(Act_Set_Myname.class).setup().get();
		EditText edt = (EditText) name.findViewById(R.id.edt);
		assertEquals(">> Slide To Unlock", edt.getText().toString());
		edt.setText("Major Tom");
		name.findViewById(R.id.btn_submit).performClick();
		assertEquals("My Name save sucessfully...!!", ShadowToast.getTextOfLatestToast());

		Activity lock = Robolectric.buildActivity(ScreenSlideActivity.class).setup().get();
		assertEquals("Major Tom", ((TextView) lock.findViewById(R.id.txt_custom)).getText().toString());
	}

	@Test
	public void colourPickersSaveTouchedColourForLockScreen() {
		Activity myName = Robolectric.buildActivity(Act_Change_My_Name_Color.class).setup().get();
		View wheel = myName.findViewById(R.id.colorPicker);
		// The test expects the middle of the wheel's right edge to give Color.RED and the middle
		// of its left edge, below, to give Color.CYAN.
		touch(wheel, wheel.getWidth(), wheel.getHeight() / 2f);
		myName.findViewById(R.id.button).performClick();
		assertEquals(Color.RED, pref.getInt("MyNameColor", 0));
		myName.findViewById(R.id.imgbtnback).performClick();
		assertTrue(myName.isFinishing());

		Activity dateTime = Robolectric.buildActivity(Act_Change_DATE_TIME_Color.class).setup().get();
		wheel = dateTime.findViewById(R.id.colorPicker);
		touch(wheel, 0, wheel.getHeight() / 2f);
		dateTime.findViewById(R.id.button).performClick();
		assertEquals(Color.CYAN, pref.getInt("Color", 0));
		assertEquals("Color change successfully", ShadowToast.getTextOfLatestToast());
		dateTime.findViewById(R.id.imgbtnback).performClick();
		assertTrue(dateTime.isFinishing());

		Activity lock = Robolectric.buildActivity(ScreenSlideActivity.class).setup().get();
		// Each picker writes its own key, MyNameColor and Color, and the lock screen reads each
		// one for a different text view.
		assertEquals(Color.RED, ((TextView) lock.findViewById(R.id.txt_custom)).getCurrentTextColor());
		assertEquals(Color.CYAN, ((TextView) lock.findViewById(R.id.txt_date)).getCurrentTextColor());
	}

	@Test
	public void colourPickerBackWithoutSavingAsks() {
		Activity dateTime = Robolectric.buildActivity(Act_Change_DATE_TIME_Color.class).setup().get();
		// A full back press of down and up is expected to raise the confirm dialog and leave the
		// screen open.
		dateTime.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dateTime.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("Do you want to back without change color ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(dateTime.isFinishing());

		Activity myName = Robolectric.buildActivity(Act_Change_My_Name_Color.class).setup().get();
		myName.findViewById(R.id.imgbtnback).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do you want to back without change color ?", shadowOf(dialog).getMessage().toString());
		// Confirming leaves without saving, so MyNameColor stays unwritten and reads back as the
		// default 0.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(myName.isFinishing());
		assertEquals(0, pref.getInt("MyNameColor", 0));
	}

	@Test
	public void moreAppsListsFeedAndOpensItsLinks() throws Exception {
		Activity settings = settings();
		AdapterView<?> list = (AdapterView<?>) settings.findViewById(R.id.gridView1);
		// The default feed is expected to hold five entries; row 1 is titled "Moon Clock" and
		// opens its Play Store page with ACTION_VIEW.
		assertEquals(5, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Moon Clock", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		list.performItemClick(row, 1, 1);
		Intent view = next();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.space2", view.getDataString());
		// The fifth entry's link is also expected to end up in the static Global.link5.
		assertEquals("market://details?id=com.example.space5", Global.link5);
	}

	@Test
	public void moreAppsListsShortFeed() throws Exception {
		String url = Global.TicktostartURL;
		// This URL is expected to serve a feed of only two entries.
		Global.TicktostartURL = "http://feeds.example/helptodev.xml";
		try {
			assertEquals(2, ((AdapterView<?>) settings().findViewById(R.id.gridView1)).getCount());
		} finally {
			Global.TicktostartURL = url;
		}
	}

	@Test
	public void feedsLoadBehindTheScreensAndSurviveABrokenFeed() throws Exception {
		String[] stalled = new String[1];
		String url = Global.TicktostartURL;
		String helpUrl = Global.HelptodeveloperURL;
		try {
			CountDownLatch release = stalledFeed(stalled);
			Global.TicktostartURL = stalled[0];
			Act_Settings_Main settings = Robolectric.buildActivity(Act_Settings_Main.class).setup().get();
			// The banner is already in place while the feed is still held, so setup does not wait
			// for the fetch.
			assertTrue(((LinearLayout) settings.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
			// Releasing the held request closes it with no body; the list must then be empty
			// instead of crashing the screen.
			release.countDown();
			loaded(settings.t);
			assertEquals(0, ((AdapterView<?>) settings.findViewById(R.id.gridView1)).getCount());

			// A new held server is needed for each screen, because each accepts only one request.
			release = stalledFeed(stalled);
			Global.HelptodeveloperURL = stalled[0];
			HelpTODevelopersActivity help = Robolectric.buildActivity(HelpTODevelopersActivity.class).setup().get();
			release.countDown();
			loaded(help.t);
			assertEquals(0, ((AdapterView<?>) help.findViewById(R.id.gridView1)).getCount());
		} finally {
			Global.TicktostartURL = url;
			Global.HelptodeveloperURL = helpUrl;
		}
	}

	@Test
	public void moreAppsHiddenOffline() throws Exception {
		offline();
		LinearLayout adView = (LinearLayout) settings().findViewById(R.id.adView);
		// Offline, the more-apps container is collapsed to height 0 and left without children.
		assertEquals(0, adView.getLayoutParams().height);
		assertEquals(0, adView.getChildCount());
	}

	@Test
	public void helpToDevelopersListsFeedAndOpensItsLinks() throws Exception {
		settings().findViewById(R.id.imgbtnfav).performClick();
		Intent intent = next();
		assertEquals(HelpTODevelopersActivity.class.getName(), intent.getComponent().getClassName());
		HelpTODevelopersActivity help = Robolectric.buildActivity(HelpTODevelopersActivity.class, intent).setup().get();
		loaded(help.t);
		AdapterView<?> list = (AdapterView<?>) help.findViewById(R.id.gridView1);
		assertEquals(2, list.getCount());
		// Row 1 of the help feed opens its own Play Store link.
		list.performItemClick(null, 1, 1);
		assertEquals("https://play.google.com/store/apps/details?id=com.example.help2", next().getDataString());

		Activity sub = Robolectric.buildActivity(Act_SUB_Settings.class).setup().get();
		// The help screen can also be reached from the sub-settings row; its items are HashMaps
		// keyed by "name".
		sub.findViewById(R.id.rel_helpdev).performClick();
		help = Robolectric.buildActivity(HelpTODevelopersActivity.class, next()).setup().get();
		loaded(help.t);
		assertEquals("Rocket Photo Frames", ((HashMap<?, ?>) ((AdapterView<?>) help.findViewById(R.id.gridView1)).getItemAtPosition(0)).get("name"));
	}

	@Test
	public void helpToDevelopersNeedsInternet() throws Exception {
		offline();
		settings().findViewById(R.id.imgbtnfav).performClick();
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
		// Offline, the tap only raises a toast and starts nothing.
		assertNull(next());
	}

	@Test
	public void shareRateAndMoreAppsSendIntentsOnline() throws Exception {
		Activity settings = settings();
		settings.findViewById(R.id.rel_share).performClick();
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text is two newlines, a space, Global.applink and then the package name.
		assertEquals("\n\n " + Global.applink + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

		settings.findViewById(R.id.rel_rate).performClick();
		assertEquals(Global.applink + app.getPackageName(), next().getDataString());
		settings.findViewById(R.id.rel_more).performClick();
		assertEquals(Global.moreapplink, next().getDataString());
	}

	@Test
	public void shareRateAndMoreAppsNeedInternet() throws Exception {
		offline();
		Activity settings = settings();
		for (int id : new int[] { R.id.rel_share, R.id.rel_rate, R.id.rel_more }) {
			// The toast record is reset so that each click's own toast is checked, not the one
			// left by the previous click.
			ShadowToast.reset();
			settings.findViewById(id).performClick();
			assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
		}
		// None of the three offline clicks started an activity.
		assertNull(next());
	}

	@Test
	public void bannersGoThroughAdStandIn() throws Exception {
		Activity settings = settings();
		// Each of the two banner containers is expected to hold an AdView as its first child.
		assertTrue(((LinearLayout) settings.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
		assertTrue(((LinearLayout) settings.findViewById(R.id.banner1)).getChildAt(0) instanceof AdView);
	}
}
