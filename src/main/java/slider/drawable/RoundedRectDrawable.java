/*
 * Draws a filled rounded rectangle described by RoundedRectParams, with an optional outline. The
 * constructor builds fill and stroke paints and sets the initial bounds from the params' size.
 * Each draw then reads the current bounds and fill color.
 */
package slider.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoundedRectDrawable extends Drawable {

    @NonNull
    public final RoundedRectParams params;

    @NonNull
    public final Paint fillPaint;

    @NonNull
    public final Paint strokePaint;

    @NonNull
    public final RectF bounds = new RectF();

    public RoundedRectDrawable(@NonNull RoundedRectParams params) {
        this.params = params;

        // The stroke paint keeps Paint defaults for any stroke color or width the params leave
        // null.
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(params.color);
        this.fillPaint = fillPaint;

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        Integer strokeColor = params.strokeColor;
        if (strokeColor != null) {
            strokePaint.setColor(strokeColor);
        }
        Float strokeWidth = params.strokeWidth;
        if (strokeWidth != null) {
            strokePaint.setStrokeWidth(strokeWidth);
        }
        this.strokePaint = strokePaint;

        // roundOut widens fractional sizes to whole pixels, so for example 10.2 by 4.5 gives
        // bounds 0,0,11,5.
        bounds.set(0f, 0f, params.width, params.height);
        Rect mutableBounds = new Rect();
        bounds.roundOut(mutableBounds);
        setBounds(mutableBounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Re-reading the color on every draw makes the fill follow params.color at draw time
        // rather than only at construction.
        fillPaint.setColor(params.color);

        // Taking bounds from getBounds means a later setBounds by the host resizes the drawing.
        bounds.set(getBounds());
        float radius = params.radius;
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);

        // The outline is drawn only when the params set both stroke width and stroke color.
        if (params.strokeWidth != null && params.strokeColor != null) {
            canvas.drawRoundRect(bounds, radius, radius, strokePaint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha and color filter requests are accepted but leave both paints as they are.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getIntrinsicWidth() {
        // The cast truncates, so a width of 10.7 reports 10 while the constructor's bounds use 11.
        return (int) params.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) params.height;
    }
}
