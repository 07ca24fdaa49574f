package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShimmerTextView extends TextView {

	public ShimmerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
