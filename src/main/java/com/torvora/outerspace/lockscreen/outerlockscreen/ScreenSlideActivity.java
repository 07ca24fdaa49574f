package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenSlideActivity extends Activity {

	private static final int NUM_PAGES = 2;
	public static int misscallCount = 0;
	public static int unreadMessagesCount = 0;
	public static String passtime;
	public static Animation shake;
	private ViewPager mPager;
	private SharedPreferences pref;

	// keeps the clock of the lock screen's page current
	private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			passtime = new SimpleDateFormat("hh:mm").format(new Date());
			((TextView) mPager.findViewById(R.id.txt_time)).setText(passtime);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_slide);

		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		passtime = new SimpleDateFormat("hh:mm").format(new Date());
		misscallCount = count(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE
				+ "=" + CallLog.Calls.MISSED_TYPE + " AND "
				+ CallLog.Calls.NEW + "=1");
		unreadMessagesCount = count(Uri.parse("content://sms/inbox"), "read=0");

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setBackgroundResource(getResources().getIdentifier(
				"background" + pref.getString("bgmain", "0"), "drawable",
				getPackageName()));
		mPager.setAdapter(new ScreenSlidePagerAdapter());
		mPager.setCurrentItem(1);
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				String none_passcode = pref.getString(
						isLockScreen() ? "none_passcode" : "ChangeStyle", "none");
				if (position == 0 && none_passcode.equalsIgnoreCase("none")) {
					unlock();
				}
			}
		});
		registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

		if (isLockScreen()
				&& pref.getString("enable", "enable").equalsIgnoreCase("enable")) {
			startService(new Intent(this, MyService.class));
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(timeReceiver);
		super.onDestroy();
	}

	// the page fragment of this screen
	protected Fragment createPage(int position) {
		return ScreenSlidePageFragment.create(position);
	}

	// the lock screen itself; the passcode screens only host their pages
	protected boolean isLockScreen() {
		return true;
	}

	private void unlock() {
		if (isLockScreen()) {
			int APPSTART = pref.getInt("APPSTART", 1);
			if (APPSTART == 0) {
				pref.edit().putInt("APPSTART", 1).commit();
			} else {
				startActivity(new Intent(this, Act_Settings_Main.class));
			}
		}
		finish();
	}

	private int count(Uri uri, String selection) {
		Cursor cursor = getContentResolver().query(uri, null, selection, null,
				null);
		if (cursor == null) {
			return 0;
		}
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	// ViewPager r7 hosts support fragments only: this adds the app's pages itself
	private class ScreenSlidePagerAdapter extends PagerAdapter {
		private FragmentTransaction mCurTransaction;

		@Override
		public int getCount() {
			return NUM_PAGES;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			if (mCurTransaction == null) {
				mCurTransaction = getFragmentManager().beginTransaction();
			}
			Fragment fragment = createPage(position);
			mCurTransaction.add(container.getId(), fragment);
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (mCurTransaction == null) {
				mCurTransaction = getFragmentManager().beginTransaction();
			}
			mCurTransaction.remove((Fragment) object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			if (mCurTransaction != null) {
				mCurTransaction.commitAllowingStateLoss();
				mCurTransaction = null;
				getFragmentManager().executePendingTransactions();
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return ((Fragment) object).getView() == view;
		}
	}
}
