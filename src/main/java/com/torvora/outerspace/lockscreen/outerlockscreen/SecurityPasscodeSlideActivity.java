package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Fragment;

public class SecurityPasscodeSlideActivity extends ScreenSlideActivity {

	@Override
	protected Fragment createPage(int position) {
		return SecurityPasscodePageFragment.create(position);
	}

	@Override
	protected boolean isLockScreen() {
		return false;
	}
}
