/*
 * Replacement span that draws its character range with the given paint unchanged and reports the
 * measured width, so the range looks like plain text.
 */
package ru.yandex.tellavik.gui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Just text span (no decoration)
 */
public class PlainTextSpan extends ReplacementSpan {
    /**
     * Both offsets are zero, so draw places the text exactly at the x and baseline y it is given.
     */
    private static final int SHIFT_X = 0;
    private static final int SHIFT_Y = 0;

    @Override
    public void draw(@NonNull final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, @NonNull final Paint paint) {
        canvas.drawText(text, start, end, x + SHIFT_X, y + SHIFT_Y, paint);
    }

    @Override
    public int getSize(@NonNull final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {
        // The measured float width is truncated, so 42.7 px becomes 42.
        return (int) paint.measureText(text, start, end);
    }
}
