/*
 * Draws a slider label's text centered in its bounds and shifted by the style's translation. The
 * style is fixed at construction, while labelState is a public field that callers can replace.
 * draw reads the state's text, half width and baseline offset, which are filled in elsewhere.
 */
package slider.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.div.core.widget.slider.SliderLabelStyle;

public final class SliderLabelDrawable extends Drawable {

    @NonNull
    public final SliderLabelStyle style;

    /**
     * Starts as a fresh state with no text, so nothing is drawn until text is set.
     */
    @NonNull
    public SliderLabelState labelState;

    @NonNull
    public final RectF bounds = new RectF();

    public SliderLabelDrawable(@NonNull SliderLabelStyle style) {
        this.style = style;
        this.labelState = new SliderLabelState(style);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        bounds.set(getBounds());
        // Reading the field once keeps the text, offsets and paint of a single draw taken from the
        // same state object.
        SliderLabelState labelState = this.labelState;
        float centerX = bounds.centerX();
        float centerY = bounds.centerY();
        String text = labelState.text;
        if (text != null) {
            // Center the text around the bounds' center, shifted by the style's translation.
            SliderLabelStyle labelStyle = labelState.style;
            // For bounds 0..100 wide, a half width of 20 and a translationX of 0, the text starts
            // at x 30.
            canvas.drawText(text, centerX - labelState.textHalfWidth + labelStyle.translationX,
                    centerY + labelState.baselineOffset + labelStyle.translationY, labelState.textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // bounds is updated only inside draw, so before the first draw this returns just the
        // absolute translationX.
        return (int) (Math.abs(style.translationX) + bounds.width());
    }

    @Override
    public int getIntrinsicHeight() {
        // Height uses the font size rather than measured text bounds, plus the absolute vertical
        // translation.
        return (int) (Math.abs(style.translationY) + style.fontSize);
    }
}
