/*
 * Drawable that fills its whole canvas with a radial gradient whose center and radius scale with
 * its bounds. The constructor splits (color, position) pairs into the two parallel arrays
 * RadialGradient needs. onBoundsChange rebuilds the shader, so the drawable must get bounds before
 * draw paints anything.
 */
package ru.syreno.tv.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class RadialGradientDrawable extends Drawable {
    public final int[] colors;

    public Paint paint;
    public final float[] positions;
    public final float radius;
    public final PointF center;

    public RadialGradientDrawable(PointF center, float radius, Pair<Integer, Float>... colorsAndPositions) {
        this.center = center;
        this.radius = radius;
        ArrayList colorList = new ArrayList(colorsAndPositions.length);
        for (Pair<Integer, Float> pair : colorsAndPositions) {
            colorList.add(pair.getFirst());
        }
        // Colors keep the pairs' order, so colors[i] matches positions[i].
        this.colors = CollectionsKt.toIntArray(colorList);
        ArrayList positionList = new ArrayList(colorsAndPositions.length);
        for (Pair<Integer, Float> pair : colorsAndPositions) {
            positionList.add(pair.getSecond());
        }
        this.positions = CollectionsKt.toFloatArray(positionList);
        // Flag 1 is ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
    }

    @Override
    public void draw(Canvas canvas) {
        // drawPaint covers the whole clip, and CLAMP repeats the edge color past the radius.
        canvas.drawPaint(this.paint);
    }

    @Override
    public int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float width = (float) bounds.width();
        float height = (float) bounds.height();
        // Center is a fraction of the bounds and radius a fraction of the longer side. For bounds
        // 0,0,1920,1080, center (0.5,0.5) and radius 0.5, the gradient centers at (960,540) with
        // radius 960.
        this.paint.setShader(new RadialGradient(bounds.left + this.center.x * width, bounds.top + this.center.y * height, this.radius * Math.max(width, height), this.colors, this.positions, Shader.TileMode.CLAMP));
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
