/*
 * Walks the passcode flows that span several screens: choosing and confirming a code, answering
 * the security question, turning the code off with the old one, and recovering through the
 * forgot-passcode screen. After a tap that leaves a screen, next() pops the intent Robolectric
 * recorded, checks its target and builds that activity from the same intent, so each chain runs in
 * the order the system would. Preferences are read back from the same "MyPref" file that
 * LockScreenTest uses, and its type, text and savePasscode helpers are reused. Toast texts are
 * read with ShadowToast.getTextOfLatestToast.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import static com.torvora.outerspace.lockscreen.outerlockscreen.LockScreenTest.savePasscode;
import static com.torvora.outerspace.lockscreen.outerlockscreen.LockScreenTest.text;
import static com.torvora.outerspace.lockscreen.outerlockscreen.LockScreenTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeScreensTest {
	private Application app;
	private SharedPreferences pref;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		pref = app.getSharedPreferences("MyPref", 0);
	}

	// the activity that a tap started, as the system starts it
	private Activity next(Class<? extends Activity> expected) {
		// Pops exactly one recorded start; if nothing was started the intent is null and the next
		// line fails.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	@Test
	public void setPasscodeChoosesConfirmsThenAsksSecurityQuestion() {
		// A known old code is seeded so the test can show that a failed confirmation leaves it
		// untouched.
		pref.edit().putString("passlala", "0000").commit();
		Activity security = Robolectric.buildActivity(Act_Screen_Security.class).setup().get();
		security.findViewById(R.id.rel_passcode).performClick();
		Activity change = next(ChangePasscodeSlideActivity.class);
		assertEquals("Choose Passcode", text(change, R.id.enterpassword));

		type(change, "1234");
		assertEquals("Conform Passcode", text(change, R.id.enterpassword));
		// 5678 does not match 1234, so the screen goes back to "Enter Passcode", keeps "0000" and
		// opens nothing.
		type(change, "5678");
		assertEquals("Enter Passcode", text(change, R.id.enterpassword));
		assertEquals("0000", pref.getString("passlala", ""));
		assertNull(shadowOf(app).getNextStartedActivity());

		// Typing 4321 twice matches, so the code is saved, pass becomes "password", the security
		// question opens and this screen finishes.
		type(change, "4321");
		type(change, "4321");
		next(Act_Security_Que.class);
		assertTrue(change.isFinishing());
		assertEquals("4321", pref.getString("passlala", ""));
		assertEquals("password", pref.getString("pass", ""));
	}

	@Test
	public void securityQuestionRefusesEmptyAnswerThenTurnsPasscodeOn() {
		Activity que = Robolectric.buildActivity(Act_Security_Que.class).setup().get();
		// Submitting an empty answer shows a toast and must not yet turn passcode mode on.
		que.findViewById(R.id.btn_submit).performClick();
		assertEquals("Please enter valid Answer.!!", ShadowToast.getTextOfLatestToast());
		assertFalse(pref.contains("none_passcode"));

		((Spinner) que.findViewById(R.id.spinner)).setSelection(2);
		// The spinner reports a new selection through the main looper, so idling is needed before
		// the screen knows that item 2 ("What is your favorite movie?") was chosen.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) que.findViewById(R.id.edt)).setText("Titanic");
		que.findViewById(R.id.btn_submit).performClick();
		assertTrue(que.isFinishing());
		assertEquals("What is your favorite movie?", pref.getString("Security_Que", ""));
		assertEquals("Titanic", pref.getString("Security_Ans", ""));
		// Only a valid answer writes none_passcode as "passcode", which is the value that switches
		// the lock screen to the keypad.
		assertEquals("passcode", pref.getString("none_passcode", ""));

		Activity lock = Robolectric.buildActivity(ScreenSlideActivity.class).setup().get();
		assertNotNull(lock.findViewById(R.id.enterpassword));
	}

	@Test
	public void turnPasscodeOffNeedsTheOldPasscode() {
		savePasscode(pref);
		Activity security = Robolectric.buildActivity(Act_Screen_Security.class).setup().get();
		security.findViewById(R.id.rel_none).performClick();
		Activity none = next(NonePasscodeSlideActivity.class);
		assertEquals("Enter Old Passcode", text(none, R.id.enterpassword));

		// A wrong old code leaves passcode mode on and keeps the screen open; only 1234 turns it
		// to "none" and finishes.
		type(none, "9999");
		assertEquals("passcode", pref.getString("none_passcode", ""));
		assertFalse(none.isFinishing());
		type(none, "1234");
		assertEquals("none", pref.getString("none_passcode", ""));
		assertTrue(none.isFinishing());
	}

	@Test
	public void passcodeScreenWithoutChosenPasscodeClosesOnSlide() {
		// With nothing saved, sliding this screen only finishes it, starting neither settings nor
		// the service.
		Activity none = Robolectric.buildActivity(NonePasscodeSlideActivity.class).setup().get();
		((ViewPager) none.findViewById(R.id.pager)).setCurrentItem(0);
		assertTrue(none.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void changeSecurityQuestionNeedsPasscodeMode() {
		Activity sub = Robolectric.buildActivity(Act_SUB_Settings.class).setup().get();
		sub.findViewById(R.id.rel_sequrityque).performClick();
		// Without passcode mode the row only shows a toast and opens nothing; after savePasscode
		// the same row opens the passcode check.
		assertEquals("First Select Screen Security in Passcode !!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		savePasscode(pref);
		sub.findViewById(R.id.rel_sequrityque).performClick();
		Activity check = next(SecurityPasscodeSlideActivity.class);
		// 9999 is rejected in place, and only the right code leads on to the security question.
		type(check, "9999");
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(check.isFinishing());
		type(check, "1234");
		next(Act_Security_Que.class);
	}

	@Test
	public void forgotPasscodeRightAnswerChoosesNewPasscode() {
		Activity sub = Robolectric.buildActivity(Act_SUB_Settings.class).setup().get();
		sub.findViewById(R.id.rel_changepasscode).performClick();
		assertEquals("First Select Screen Security in Passcode !!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		savePasscode(pref);
		// The question and answer are seeded directly instead of going through the question
		// screen.
		pref.edit().putString("Security_Que", "What is your favorite movie?").putString("Security_Ans", "Titanic").commit();
		sub.findViewById(R.id.rel_changepasscode).performClick();
		Activity forgot = next(Act_Forgot_Password.class);
		assertEquals("What is your favorite movie?", text(forgot, R.id.txt_Que));

		((EditText) forgot.findViewById(R.id.edt)).setText("Alien");
		forgot.findViewById(R.id.btn_submit).performClick();
		// A wrong answer only raises a toast; the right one opens the choose-passcode screen and
		// finishes this one.
		assertEquals("Oops !! wrong Passcode...!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		((EditText) forgot.findViewById(R.id.edt)).setText("Titanic");
		forgot.findViewById(R.id.btn_submit).performClick();
		Activity change = next(ChangePasscodeSlideActivity.class);
		assertEquals("Choose Passcode", text(change, R.id.enterpassword));
		assertTrue(forgot.isFinishing());
	}
}
