// Starts the app as a person does, under Robolectric: the launcher activity that the manifest names,
// then a slide to the other page, and prints what each screen shows. Not part of the test suite:
// run it with  mvn -B test -Dtest=LaunchApp
package com.torvora.outerspace.lockscreen.outerlockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalvabex.livewallpaper.free.adview.adnetwork.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RobolectricTestRunner supplies an emulated Android runtime on the JVM, so activities can be
 * built and their view trees walked without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		// Runs before any activity is built, because the settings screen reached after the slide
		// fetches its feed in the background and start() waits for that fetch through
		// SettingsTest.loaded.
		FeedServer.start();
		Application app = RuntimeEnvironment.getApplication();
		// Resolves the activity that the manifest marks as MAIN/LAUNCHER; it is null if there is
		// none, and start() would then fail at getComponent().
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity lock = start(launcher);
		System.out.println("Sliding to the other page...");
		((ViewPager) lock.findViewById(R.id.pager)).setCurrentItem(0);
		// Robolectric records the activity that the slide starts instead of launching it, so the
		// recorded intent is taken and built by hand; with no passcode saved, LockScreenTest
		// expects it to name Act_Settings_Main.
		start(shadowOf(app).getNextStartedActivity());
	}

	private static Activity start(Intent intent) throws Exception {
		// Loads the class named by the intent's component reflectively, and asSubclass rejects
		// anything that is not an Activity; setup() drives create, start, resume and visibility,
		// so views are laid out before printing.
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		if (activity instanceof Act_Settings_Main) {
			// Joins the settings screen's feed thread held in field t and runs the main looper, so
			// its list already holds the feed when printed.
			SettingsTest.loaded(((Act_Settings_Main) activity).t);
		}
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		print(activity.getWindow().getDecorView());
		return activity;
	}

	private static void print(View view) {
		// Both INVISIBLE and GONE views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// Rows of an AdapterView are built straight from its adapter, one getView per position
		// with no recycled view, instead of reading its laid-out children; this test comes first
		// because an AdapterView is also a ViewGroup.
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getCount(); i++) {
				print(list.getAdapter().getView(i, null, list));
			}
		} else if (view instanceof ViewGroup) {
			// Other containers are walked depth-first in child order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
