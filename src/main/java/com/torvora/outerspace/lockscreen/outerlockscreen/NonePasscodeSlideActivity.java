package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Fragment;

public class NonePasscodeSlideActivity extends ScreenSlideActivity {

	@Override
	protected Fragment createPage(int position) {
		return NonePasscodePageFragment.create(position);
	}

	@Override
	protected boolean isLockScreen() {
		return false;
	}
}
