/*
 * Draws a wrapped drawable shifted sideways by the public offset field and leaves all other
 * drawable behaviour to WrapperDrawable.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetDrawable extends WrapperDrawable {

    public float offset;

    public ValueAnimator animator;

    public OffsetDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Save and restore bracket the translation so the shift does not carry over to later
        // drawing on the same canvas. With offset 12, the wrapped content lands 12 pixels to the
        // right.
        canvas.save();
        canvas.translate(offset, 0.0F);
        Drawable drawable = wrapped;
        if (drawable != null) {
            drawable.draw(canvas);
        }

        canvas.restore();
    }

    public static final int INITIAL_OFFSET = 0;
}
