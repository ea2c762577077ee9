/*
 * Ring drawable split into a green success arc and a red failure arc, starting at the top and
 * going clockwise, with the success arc proportional to the success count.
 */
package com.belvivex.funball.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.belvivex.funball.R;

/**
 * 圆环背景：成功次数与失败次数按比例分成两段
 */
public class RoundBackgroundDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int successColor, failColor;
	private final float successSweep;

	public RoundBackgroundDrawable(Context context, int successCount, int failCount) {
		successColor = context.getResources().getColor(R.color.green);
		failColor = context.getResources().getColor(R.color.red);
		// For example, 3 successes and 1 failure give a 270-degree green arc and a 90-degree red
		// arc.
		successSweep = 360f * successCount / (successCount + failCount);
		paint.setStyle(Paint.Style.STROKE);
		// Stroke width is 2 dp, converted to pixels with the display density.
		paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public void draw(Canvas canvas) {
		RectF rect = new RectF(getBounds());
		// Insetting by half the stroke keeps the whole stroke inside the bounds instead of
		// clipping its outer half.
		float inset = paint.getStrokeWidth() / 2;
		rect.inset(inset, inset);
		paint.setColor(successColor);
		// -90 degrees is the 12 o'clock position, and a positive sweep runs clockwise; the red arc
		// starts where the green one ends.
		canvas.drawArc(rect, -90, successSweep, false, paint);
		paint.setColor(failColor);
		canvas.drawArc(rect, -90 + successSweep, 360 - successSweep, false, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Translucent because the ring leaves the centre and the corners transparent.
		return PixelFormat.TRANSLUCENT;
	}
}
