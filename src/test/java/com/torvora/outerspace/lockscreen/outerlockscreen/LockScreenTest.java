/*
 * Drives the lock screen (ScreenSlideActivity), its service MyService and the settings on/off
 * switch under Robolectric, checking what each screen shows, what it writes to the "MyPref"
 * preferences and which intents it records. Each test seeds preferences before building the
 * screen, because the screen reads them during setup, and Robolectric clears app state between
 * tests. Pager item 1 is the clock page, and setting item 0 stands for the slide that either
 * closes the screen or leads to the keypad. The helpers type, text and savePasscode are static so
 * that PasscodeScreensTest can reuse them.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalvabex.livewallpaper.free.adview.adnetwork.FeedServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	/**
	 * Indexed by digit: type maps '7' to KEYS['7' - '0'] = KEYS[7] = R.id.btn7, and any non-digit
	 * character falls outside the array and throws.
	 */
	private static final int[] KEYS = { R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
			R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9 };
	private Application app;
	private SharedPreferences pref;

	@Before
	public void setUp() throws Exception {
		FeedServer.start();
		app = RuntimeEnvironment.getApplication();
		// Mode 0 is MODE_PRIVATE; this is the file the tests seed before building a screen and
		// read back after acting on it.
		pref = app.getSharedPreferences("MyPref", 0);
	}

	// taps the digits on the keypad page
	static void type(Activity activity, String digits) {
		for (char c : digits.toCharArray()) {
			// performClick runs the listener synchronously, so the keypad has handled each digit
			// before the next one is tapped.
			activity.findViewById(KEYS[c - '0']).performClick();
		}
	}

	static String text(Activity activity, int id) {
		// Throws if the id is missing from the layout or is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	// the passcode 1234 as the set-passcode screens leave it
	static void savePasscode(SharedPreferences pref) {
		// Writes these four keys with the values that PasscodeScreensTest sees the choose, confirm
		// and security-question screens leave behind; commit() writes synchronously, so the next
		// screen built already reads them.
		pref.edit().putString("none_passcode", "passcode").putString("ChangeStyle", "passcode")
				.putString("passlala", "1234").putString("pass", "password").commit();
	}

	private Activity lockScreen() {
		// setup() runs the whole create-to-resume sequence, so by the time this returns the screen
		// has read the preferences and started whatever it starts on open.
		return Robolectric.buildActivity(ScreenSlideActivity.class).setup().get();
	}

	/**
	 * Registered under CallLog.AUTHORITY only in missedCallShowsItsCount; other tests have no
	 * call-log provider, and the missed-call counter stays hidden there.
	 */
	public static class CallLogProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(new String[] { CallLog.Calls._ID });
			// One row is what makes the screen show a count of "1".
			cursor.addRow(new Object[] { 1 });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void startShowsClockDateAndMyNameInItsColourOnTheClockPage() {
		// The name is shown in opaque green (0xFF00FF00) and the clock in opaque red (0xFFFF0000),
		// so the two colour keys can be told apart in the assertions.
		pref.edit().putString("costomtext", "Major Tom").putInt("MyNameColor", 0xFF00FF00).putInt("Color", 0xFFFF0000).commit();
		Activity activity = lockScreen();

		assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		// Compares against the activity's own static passtime rather than formatting the clock
		// here, so the result does not depend on the minute rolling over during the test.
		assertEquals(ScreenSlideActivity.passtime, text(activity, R.id.txt_time));
		// Expects three word characters, a comma, two digits, a space and three word characters
		// with no space after the comma, for example "Mon,05 Jan".
		assertTrue(text(activity, R.id.txt_date).matches("\\w{3},\\d\\d \\w{3}"));
		TextView name = (TextView) activity.findViewById(R.id.txt_custom);
		assertEquals("Major Tom", name.getText().toString());
		assertEquals(0xFF00FF00, name.getCurrentTextColor());
		assertEquals(0xFFFF0000, ((TextView) activity.findViewById(R.id.txt_time)).getCurrentTextColor());
		assertEquals(View.GONE, activity.findViewById(R.id.txt_call).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.txt_msg).getVisibility());
		// Opening the screen records a start of MyService; Robolectric does not run it.
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void myNameDefaultsToGrayWhite() {
		TextView name = (TextView) lockScreen().findViewById(R.id.txt_custom);
		// With no costomtext or MyNameColor saved, the screen falls back to this text and to the
		// gray_white colour resource.
		assertEquals(">> Slide To Unlock", name.getText().toString());
		assertEquals(app.getResources().getColor(R.color.gray_white), name.getCurrentTextColor());
	}

	@Test
	public void missedCallShowsItsCount() {
		// Must come before the screen is built, because the missed-call count is read during
		// setup.
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		Activity activity = lockScreen();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_call).getVisibility());
		assertEquals("1", text(activity, R.id.txt_call));
	}

	@Test
	public void clockFollowsTimeTick() {
		Activity activity = lockScreen();
		((TextView) activity.findViewById(R.id.txt_time)).setText("");
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// A broadcast is delivered through the main looper, so it has to be idled before the
		// receiver's effect is visible.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ScreenSlideActivity.passtime, text(activity, R.id.txt_time));
	}

	@Test
	public void backgroundFollowsTheme() {
		// bgmain "7" should select R.drawable.background7 as the pager background.
		pref.edit().putString("bgmain", "7").commit();
		View pager = lockScreen().findViewById(R.id.pager);
		assertEquals(R.drawable.background7, shadowOf(pager.getBackground()).getCreatedFromResId());
	}

	@Test
	public void slideWithoutPasscodeFromLauncherOpensSettings() {
		Activity activity = lockScreen();
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(0);
		// With APPSTART never written, the screen counts as opened from the launcher, so a slide
		// without a passcode opens settings and finishes.
		assertEquals(Act_Settings_Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void slideWithoutPasscodeAfterServiceLockOnlyCloses() {
		// APPSTART 0 is what MyService writes when it raises the lock screen on screen-off; a
		// slide then only finishes and writes 1 back.
		pref.edit().putInt("APPSTART", 0).commit();
		Activity activity = lockScreen();
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
		assertEquals(1, pref.getInt("APPSTART", 0));
	}

	@Test
	public void rightPasscodeUnlocks() {
		savePasscode(pref);
		Activity activity = lockScreen();
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(0);
		// With a passcode saved, the slide shows the keypad instead of closing.
		assertFalse(activity.isFinishing());
		type(activity, "1234");
		assertEquals(Act_Settings_Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rightPasscodeAfterServiceLockOnlyCloses() {
		savePasscode(pref);
		pref.edit().putInt("APPSTART", 0).commit();
		Activity activity = lockScreen();
		// ViewPager keeps the neighbouring page inflated, so the keypad buttons can be clicked
		// without sliding first.
		type(activity, "1234");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
		assertEquals(1, pref.getInt("APPSTART", 0));
	}

	@Test
	public void wrongPasscodeClearsDotsAndFiveOpenForgotPasscode() {
		savePasscode(pref);
		Activity activity = lockScreen();
		type(activity, "12");
		// Two digits typed fill the first two dots; img_openpasscode2 showing feelpass confirms
		// the second one.
		assertEquals(R.drawable.feelpass, shadowOf(activity.findViewById(R.id.img_openpasscode2).getBackground()).getCreatedFromResId());
		// 1299 does not match 1234, so the field empties and the dots go back to openpass.
		type(activity, "99");
		assertEquals("", text(activity, R.id.text_passcode));
		assertEquals(R.drawable.openpass, shadowOf(activity.findViewById(R.id.img_openpasscode1).getBackground()).getCreatedFromResId());
		assertEquals("Enter Passcode", text(activity, R.id.enterpassword));
		assertFalse(activity.isFinishing());

		// Sixteen zeros are four more wrong four-digit tries, five in all, after which the label
		// turns into a clickable "Forgot Passcode ?".
		type(activity, "0000000000000000");
		assertEquals("Forgot Passcode ?", text(activity, R.id.enterpassword));
		activity.findViewById(R.id.enterpassword).performClick();
		assertEquals(Act_Forgot_Password.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void passcodeLeftUnchosenKeepsOldOneAfterFailedConfirm() {
		savePasscode(pref);
		// pass set to "pass_install" makes the screen ask for a new code and then a confirmation;
		// because 6666 does not match 5555, the saved 1234 must survive.
		pref.edit().putString("pass", "pass_install").commit();
		Activity activity = lockScreen();
		type(activity, "5555");
		assertEquals("Conform Passcode", text(activity, R.id.enterpassword));
		type(activity, "6666");
		assertEquals("1234", pref.getString("passlala", ""));
	}

	@Test
	public void emergencyButtonDials() {
		savePasscode(pref);
		Activity activity = lockScreen();
		activity.findViewById(R.id.btn_emergency).performClick();
		// The emergency button should start the dialer through this action string, not through a
		// component.
		assertEquals("com.android.phone.EmergencyDialer.DIAL", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void serviceShowsLockScreenWhenScreenGoesOff() {
		// create() without a start command is enough, because the screen-off receiver is expected
		// to be registered when the service is created.
		ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(ScreenSlideActivity.class.getName(), next.getComponent().getClassName());
		// getInt defaults to 1 here, so the assertion fails unless the service really wrote 0.
		assertEquals(0, pref.getInt("APPSTART", 1));

		// Once the service is destroyed its receiver is gone, and a second screen-off must start
		// nothing.
		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void settingsSwitchStopsAndStartsService() throws Exception {
		Act_Settings_Main settings = Robolectric.buildActivity(Act_Settings_Main.class).setup().get();
		// The settings screen's feed thread is joined before the switch is touched.
		SettingsTest.loaded(settings.t);
		View button = settings.findViewById(R.id.btn_enable);
		// The switch starts out on, because "enable" has not been written yet.
		assertEquals(R.drawable.switch_on, shadowOf(button.getBackground()).getCreatedFromResId());

		button.performClick();
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.switch_off, shadowOf(button.getBackground()).getCreatedFromResId());
		// The lock screen built after this must not start MyService while "enable" is "disable".
		assertEquals("disable", pref.getString("enable", ""));
		lockScreen();
		assertNull(shadowOf(app).getNextStartedService());

		button.performClick();
		// A second click turns the switch back on and starts the service again.
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(R.drawable.switch_on, shadowOf(button.getBackground()).getCreatedFromResId());
	}
}
