/*
 * A ReplacementSpan that draws a copy of a drawable scaled to a set height, or to the height of
 * the replaced text, with optional margins, a vertical offset and an alignment. getSize must run
 * before draw, because getSize sets the drawable's bounds, which draw uses for both position and
 * painted size.
 */
package ru.syreno.tv.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableSpan extends ReplacementSpan {
    public final int height;
    public final int marginStart;
    public final int marginEnd;
    public final int topOffset;
    public final int alignment;
    public final Drawable drawable;

    public DrawableSpan(Drawable drawable, int height, int marginStart, int marginEnd, int topOffset, int alignment, int defaultsMask) {
        super();
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // Set bits of defaultsMask mark arguments that take their default value
        this.height = (defaultsMask & 2) != 0 ? 0 : height;
        this.marginStart = (defaultsMask & 4) != 0 ? 0 : marginStart;
        this.marginEnd = (defaultsMask & 8) != 0 ? 0 : marginEnd;
        this.topOffset = (defaultsMask & 16) != 0 ? 0 : topOffset;
        // Alignment 0 draws at the line top, 1 puts bounds.bottom on the line bottom, 3 puts it on
        // the baseline, and any other value, including the default 2, centers the drawable.
        this.alignment = (defaultsMask & 32) != 0 ? 2 : alignment;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A new instance from the constant state keeps the bounds that getSize sets off the
        // drawable passed in; without a constant state the original is used.
        Drawable newDrawable = constantState != null ? constantState.newDrawable() : null;
        this.drawable = newDrawable == null ? drawable : newDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, Paint paint) {
        int drawTop;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        int offsetX = this.marginStart;
        if (offsetX < 0) {
            offsetX = 0;
        }
        int align = this.alignment;
        if (align == 0) {
            drawTop = top;
        } else if (align != 1) {
            if (align != 3) {
                drawTop = ((top + bottom) - this.drawable.getBounds().height()) / 2;
                // Top 0, bottom 30 and a bounds height of 20 give drawTop 5; results below zero
                // are clamped to 0.
                if (drawTop < 0) {
                    drawTop = 0;
                }
            } else {
                drawTop = y - this.drawable.getBounds().bottom;
            }
        } else {
            drawTop = bottom - this.drawable.getBounds().bottom;
        }
        canvas.save();
        canvas.translate(((float) offsetX) + x, (float) drawTop);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        if (this.drawable.getIntrinsicWidth() == 0 || this.drawable.getIntrinsicHeight() == 0) {
            return 0;
        }
        int spanHeight = this.height;
        Rect rect = new Rect();
        // A height of zero or less takes the pixel height of the replaced text, or 0 when text is
        // null, which makes the span zero-width.
        if (spanHeight <= 0) {
            if (text != null) {
                paint.getTextBounds(text.toString(), start, end, rect);
            }
            spanHeight = rect.height();
        }
        if (spanHeight == 0) {
            return 0;
        }
        // Intrinsic 100x50 at height 20 gives width 40, bounds (0, topOffset, 40, 20 + topOffset),
        // and with margins 4 and 6 a size of 50; negative margins count as 0.
        int scaledWidth = (this.drawable.getIntrinsicWidth() * spanHeight) / this.drawable.getIntrinsicHeight();
        Drawable spanDrawable = this.drawable;
        int offsetY = this.topOffset;
        spanDrawable.setBounds(0, offsetY, scaledWidth, spanHeight + offsetY);
        int leftMargin = this.marginStart;
        return (this.drawable.getBounds().width() + (leftMargin >= 0 ? leftMargin : 0)) + (this.marginEnd >= 0 ? this.marginEnd : 0);
    }
}
