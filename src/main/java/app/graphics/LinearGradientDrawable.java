/*
 * A drawable that fills its bounds rectangle with a linear gradient at a fixed angle in degrees.
 * The shader is built only in onBoundsChange, so until bounds are set the paint has no gradient
 * and the stored rectangle is empty.
 */
package app.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class LinearGradientDrawable extends Drawable {
    public final int[] colors;
    public RectF bounds;
    public final float angle;
    public final Paint paint;

    public LinearGradientDrawable(float angle, int[] colors) {
        super();
        this.angle = angle;
        this.colors = colors;
        this.paint = new Paint();
        this.bounds = new RectF();
    }

    /**
     * The gradient line passes through the center, and its ends lie at half-width and half-height
     * scaled by cos and sin. dy is subtracted for the end point because screen y grows downward.
     * For example, angle 0 at 100x50 runs from (0, 25) to (100, 25), and angle 90 runs from (50,
     * 50) to (50, 0), bottom to top. Width and height are halved with integer division.
     */
    public static final LinearGradient createGradient(float angle, int[] colors, int width, int height) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        float centerX = ((float)(width / 2));
        float centerY = (float)(height / 2);
        double radians = (float)(angle * 3.141592653589793 / 180.0f);
        float dx = ((float)Math.cos(radians));
        dx *= centerX;
        float dy = centerY * ((float)Math.sin(radians));
        return new LinearGradient(centerX - dx, centerY + dy, dx + centerX, centerY - dy, colors, null, Shader.TileMode.CLAMP);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawRect(this.bounds, this.paint);
    }

    /**
     * Always reports TRANSLUCENT, whatever the colors or alpha.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A null bounds leaves the previous shader and rectangle in place.
        if(bounds != null) {
            int width = bounds.width();
            int height = bounds.height();
            Paint paint = this.paint;
            paint.setShader(LinearGradientDrawable.createGradient(this.angle, this.colors, width, height));
            this.bounds.set(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        this.invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
