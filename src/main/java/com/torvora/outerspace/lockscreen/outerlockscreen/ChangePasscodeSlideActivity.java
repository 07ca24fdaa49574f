package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Fragment;

public class ChangePasscodeSlideActivity extends ScreenSlideActivity {

	@Override
	protected Fragment createPage(int position) {
		return ChangePasscodePageFragment.create(position);
	}

	@Override
	protected boolean isLockScreen() {
		return false;
	}
}
