package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;

public class Shimmer {

	// runs a band of light across the text, over and over, while the text is on a window
	public void start(final ShimmerTextView view) {
		final ValueAnimator animator = ValueAnimator.ofFloat(0f, 2f);
		animator.setDuration(2000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float width = view.getWidth();
				float x = width * (Float) animation.getAnimatedValue();
				int color = view.getCurrentTextColor();
				view.getPaint().setShader(new LinearGradient(x - width, 0, x, 0,
						new int[] { color, Color.WHITE, color }, null,
						Shader.TileMode.CLAMP));
				view.invalidate();
			}
		});
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				animator.start();
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				animator.cancel();
			}
		});
		animator.start();
	}
}
