/*
 * Draws a filled circle centered in the bounds that pulses on a 500 ms cycle while started. The
 * radius falls linearly from full size (half the shorter side) to 60% of it, then rises back.
 * start and stop only record or clear lastStartTime. The drawable never schedules its own redraws,
 * so the pulse advances only when something invalidates it and draw runs again.
 */
package indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.zeasn.tv.R;

public final class PulseDrawable extends Drawable implements Animatable {
    public final Paint paint = new Paint();
    public long lastStartTime;

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public PulseDrawable(Context context) {
        this.paint.setColor(context.getResources().getColor(R.color.music_sdk_helper_yellow_pressed));
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // A zero lastStartTime means stopped, so passedTime stays 0 and the circle is drawn at
        // full radius.
        long passedTime = this.lastStartTime != 0 ? (SystemClock.uptimeMillis() - this.lastStartTime) % 500 : 0;
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        int width = bounds.width();
        int height = bounds.height();
        float left = bounds.left;
        float top = bounds.top;
        // The shorter side sets the size, so the circle always fits inside non-square bounds.
        int size = width > height ? height : width;
        float maxRadius = size / 2.0f;
        double minRadiusRatio = 0.6;
        // Shrinks to 60% during the first half of the cycle, then grows back.
        if (passedTime < 250) {
            // At passedTime 125 the ratio is 1 - 0.5 * 0.4 = 0.8, so bounds of 100 by 100 px give
            // a radius of 40.
            double radius = (1 - passedTime / 250.0 * 0.4) * maxRadius;
            canvas.drawCircle(left + (width / 2.0f), top + (height / 2.0f), Math.round(radius), this.paint);
            return;
        }

        // In the second half, passedTime 375 gives 125 * 0.4 / 250 + 0.6 = 0.8, and passedTime 499
        // gives almost 1 again, so the size runs on smoothly into the next cycle.
        canvas.drawCircle(
                left + (width / 2.0f),
                top + (height / 2.0f),
                Math.round(((passedTime - 250) * 0.4 / 250.0 + minRadiusRatio) * maxRadius),
                this.paint
        );
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void start() {
        this.lastStartTime = SystemClock.uptimeMillis();
    }

    @Override
    public void stop() {
        this.lastStartTime = 0;
    }

    @Override
    public boolean isRunning() {
        return this.lastStartTime != 0;
    }
}
