/*
 * Image span that draws its drawable vertically centered in the line instead of at the span's
 * default alignment.
 */
package com.yandex.passport.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // The save and restore pair keeps the translation from affecting later drawing on the same
        // canvas.
        canvas.save();
        // Vertically centers the drawable between the line's top and bottom.
        int i6 = (i5 + i3) / 2;
        Drawable drawable = getDrawable();
        // Example: top 0 and bottom 40 give center 20, so a drawable 16 px high is drawn from 12
        // to 28.
        canvas.translate(f, (float) (i6 - (drawable.getBounds().height() / 2)));
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
