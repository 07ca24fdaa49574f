package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// a colour wheel: the hue goes round it, the saturation out from its centre
public class ColorPicker extends View {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int color = Color.WHITE;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		paint.setShader(new SweepGradient(cx, cy, new int[] { Color.RED,
				Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
				Color.MAGENTA, Color.RED }, null));
		canvas.drawCircle(cx, cy, radius, paint);
		paint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE,
				Color.TRANSPARENT, Shader.TileMode.CLAMP));
		canvas.drawCircle(cx, cy, radius, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX() - getWidth() / 2f;
		float y = event.getY() - getHeight() / 2f;
		float hue = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
		float saturation = Math.min(1f, (float) Math.hypot(x, y)
				/ (Math.min(getWidth(), getHeight()) / 2f));
		color = Color.HSVToColor(new float[] { hue, saturation, 1f });
		invalidate();
		return true;
	}

	public int getColor() {
		return color;
	}
}
