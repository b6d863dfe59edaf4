/*
 * Fills the canvas with a linear gradient whose direction comes from an angle in degrees and whose
 * length comes from a base line given as fractions of the bounds. The constructor splits the pairs
 * into parallel arrays and precomputes the tangent and a half-turn; onBoundsChange builds the
 * LinearGradient shader on the paint that draw fills with. Before bounds of positive size arrive,
 * the paint has no shader.
 */
package ru.syreno.tv.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Draws linear gradient (based on given angle)
 */

public class LinearGradientDrawable extends Drawable {
    /**
     * Scaled by the bounds width (x) and height (y), so (0,0) is the top-left corner and (1,1) the
     * bottom-right.
     */
    public final PointF gradientStart;
    public final PointF gradientEnd;
    /**
     * Either 0 or pi, added after atan, whose results stay within plus or minus 90 degrees and so
     * could not by themselves point into the lower half.
     */
    public final double angleRadians;
    public final int[] colors;
    public final float[] positions;
    public final double tanAngle;

    public Paint paint;

    @SuppressWarnings("unchecked")
    public LinearGradientDrawable(float angleDegrees, PointF baseGradientLineStart, PointF baseGradientLineEnd, Pair<Integer, Float>... colorsAndPositions) {
        this.gradientStart = baseGradientLineStart;
        this.gradientEnd = baseGradientLineEnd;

        // Для углов строго между 90 и 270 градусами направление градиента разворачивается на 180 градусов
        angleRadians = (angleDegrees > 90 && angleDegrees < 270) ? Math.toRadians(180) : 0;

        // Each pair's colour and position land at the same index, keeping the two arrays parallel;
        // fewer than two pairs make the LinearGradient constructor throw later.
        Collection<Integer> colorList = new ArrayList<>(colorsAndPositions.length);
        for (Pair<Integer, Float> pair : colorsAndPositions) {
            colorList.add(pair.getFirst().intValue());
        }
        colors = CollectionsKt.toIntArray(colorList);
        Collection<Float> positionList = new ArrayList<>(colorsAndPositions.length);
        for (Pair<Integer, Float> pair : colorsAndPositions) {
            positionList.add(pair.getSecond().floatValue());
        }
        positions = CollectionsKt.toFloatArray(positionList);

        tanAngle = Math.tan(Math.toRadians(angleDegrees));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Fills the whole canvas clip rather than only the bounds; only the shader coordinates tie
        // the gradient to the bounds.
        canvas.drawPaint(paint);
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty bounds keep the previous shader and avoid using a zero width as a divisor below.
        if (bounds.width() > 0 && bounds.height() > 0) {
            float width = bounds.width();
            float height = bounds.height();

            PointF nizzAndPaydzhexPizdyexy = new PointF(bounds.left + gradientStart.x * width, bounds.top + gradientStart.y * height);
            PointF padzhiePydyexPizdyexu = new PointF(bounds.left + gradientEnd.x * width, bounds.top + gradientEnd.y * height);

            // Переводим конец градиентной линии в координаты относительно её начала
            padzhiePydyexPizdyexu.offset(-nizzAndPaydzhexPizdyexy.x, -nizzAndPaydzhexPizdyexy.y);

            // Угол градиента с учётом соотношения сторон области отрисовки и единичный вектор его направления
            double tanWithNormalLine = Math.atan((tanAngle * height) / width) + angleRadians;
            // (sin, -cos) points up at 0 degrees, right at 90 and down at 180, because screen y
            // grows downwards.
            PointF direction = new PointF((float) Math.sin(tanWithNormalLine), -(float) Math.cos(tanWithNormalLine));

            // Проекция линии на направление градиента задаёт его конечную точку
            float directionProjection = padzhiePydyexPizdyexu.x * direction.x + padzhiePydyexPizdyexu.y * direction.y;

            // The end is the base line's end projected onto the direction: line (0,0.5)-(1,0.5) on
            // 200x100 bounds at 90 degrees gives projection 200 and end (200,50).
            PointF gradientFinishLineEndpoint = new PointF(direction.x * directionProjection, direction.y * directionProjection);
            gradientFinishLineEndpoint.offset(nizzAndPaydzhexPizdyexy.x, nizzAndPaydzhexPizdyexy.y);

            Shader gradientShader = new LinearGradient(
                    nizzAndPaydzhexPizdyexy.x,
                    nizzAndPaydzhexPizdyexy.y,
                    gradientFinishLineEndpoint.x,
                    gradientFinishLineEndpoint.y,
                    colors,
                    positions,
                    Shader.TileMode.CLAMP);
            paint.setShader(gradientShader);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

}
