/*
 * Replaces a text range with the same text plus a straight line from near its bottom-left to near
 * its top-right. getSize reports the width of the text's ink bounds and copies the paint's font
 * metrics, and draw repaints the text and then the line, optionally inside a translucent layer.
 * draw leaves the paint set to the stroke colour and stroke width.
 */
package ru.syreno.tv.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Span drawing text crossed by a slanted line
 */
public final class SlantedUnderlineSpan extends ReplacementSpan {

    public final float strokeWidth;
    /**
     * A quarter of strokeWidth, scaled per axis in draw to pull the line ends inside the text; a
     * width of 8 gives 2.
     */
    public final float strokeOffset;
    public final int strokeColor;
    /**
     * When set, the text itself is drawn in this colour; when null the text keeps the paint's
     * current colour.
     */
    public final Integer backgroundColor;

    // Вариант с параметрами по умолчанию: цвет фона не задаётся
    public SlantedUnderlineSpan(int strokeWidth, @ColorInt int strokeColor, Integer backgroundColor, int defaultsMask) {
        this(strokeWidth, strokeColor, null);
    }

    // The form the payment screens call: no background colour.
    public SlantedUnderlineSpan(int strokeWidth, @ColorInt int strokeColor) {
        this(strokeWidth, strokeColor, null);
    }

    public SlantedUnderlineSpan(int strokeWidth, @ColorInt int strokeColor, @ColorInt Integer backgroundColor) {
        this.strokeColor = strokeColor;
        this.backgroundColor = backgroundColor;
        this.strokeWidth = strokeWidth;

        strokeOffset = this.strokeWidth / 4;
    }

    /**
     * Null text or bounds with no height report width 0 and leave fm untouched; otherwise the ink
     * width from getTextBounds is returned, not the advance width.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        Rect bounds = new Rect();

        if (text != null) {
            paint.getTextBounds(text.toString(), start, end, bounds);
        }

        if (bounds.height() == 0) {
            return 0;
        }

        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;

            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;

            fm.leading = fontMetrics.leading;
        }

        return bounds.width();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (text == null) {
            return;
        }

        Rect bounds = new Rect();
        paint.getTextBounds(text.toString(), start, end, bounds);

        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }

        Integer copyCanvas = null;

        if (backgroundColor != null) {
            paint.setColor(backgroundColor);

            // A translucent colour becomes a full-canvas layer at its alpha with the text drawn
            // opaque inside, so text and line take that alpha together; an alpha of 0x80 gives a
            // layer alpha of 128.
            if (paint.getAlpha() < 255) {
                copyCanvas = canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), paint.getAlpha());
                paint.setAlpha(255);
            }
        }

        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(strokeColor);
        paint.setStrokeWidth((strokeWidth));

        float aspect;
        // Отношение меньшей стороны границ текста к большей
        if (bounds.height() < bounds.width()) {
            aspect = (float) bounds.height() / bounds.width();
        } else {
            aspect = (float) bounds.width() / bounds.height();
        }

        // Bounds 100x20 with offset 2 give aspect 0.2, so the line runs from (x+0.4, y+bottom-1.6)
        // to (x+99.6, y+top+1.6).
        float offsetWidth = strokeOffset * aspect;
        float offsetHeight = strokeOffset * (1 - aspect);
        canvas.drawLine(x + offsetWidth, y + bounds.bottom - offsetHeight, x + bounds.width() - offsetWidth, y + bounds.top + offsetHeight, paint);

        if (copyCanvas != null) {
            canvas.restoreToCount(copyCanvas);
        }
    }
}
