/*
 * An ImageSpan that centers its drawable on the middle of the text line. getSize enlarges the
 * line's font metrics so the drawable fits around that middle, and draw shifts the canvas to the
 * same point before painting.
 */
package ru.syreno.tv.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // save and restore keep the translate below from shifting whatever is drawn on the canvas
        // after this span.
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Intrinsics.checkNotNullExpressionValue(fontMetricsInt, "paint.fontMetricsInt");
        int descent = fontMetricsInt.descent;
        // Centers the drawable on the middle of the text line
        canvas.translate(x, (descent + y) - ((descent - fontMetricsInt.ascent) / 2)
                - ((getDrawable().getBounds().bottom - getDrawable().getBounds().top) / 2));
        getDrawable().draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Rect bounds = getDrawable().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "drawable.bounds");
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            Intrinsics.checkNotNullExpressionValue(paintMetrics, "paint.fontMetricsInt");
            int descent = paintMetrics.descent;
            // center is the text middle relative to the baseline: ascent -40 and descent 10 give
            // 25 - 40 = -15, so a 40px drawable sets ascent and top to -35 and descent and bottom
            // to 5.
            int center = ((descent - paintMetrics.ascent) / 2) + paintMetrics.ascent;
            int boundsBottom = bounds.bottom;
            int boundsTop = bounds.top;
            fontMetricsInt.descent = fontMetricsInt.bottom = ((boundsBottom - boundsTop) / 2) + center;
            int newTop = center - ((boundsBottom - boundsTop) / 2);
            fontMetricsInt.ascent = newTop;
            fontMetricsInt.top = newTop;
        }
        // The advance width is bounds.right, so the drawable's bounds must be set before layout;
        // with empty bounds the span takes no width.
        return bounds.right;
    }
}
