/*
 * Holds the text paint built from a slider label style, along with the text and measurements that
 * SliderLabelDrawable reads when drawing.
 */
package slider.drawable;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.yandex.div.core.widget.slider.SliderLabelStyle;

public final class SliderLabelState {

    @NonNull
    public final Paint textPaint;
    @NonNull
    public final SliderLabelStyle style;
    /**
     * Allocated empty here; nothing in this class fills it.
     */
    @NonNull
    public final Rect textBounds;

    /**
     * A null text makes SliderLabelDrawable skip drawing.
     */
    public String text;

    /**
     * Subtracted from the center x so the text is centered horizontally.
     */
    public float textHalfWidth;

    public float baselineOffset;

    public SliderLabelState(@NonNull SliderLabelStyle style) {
        this.style = style;
        this.textBounds = new Rect();

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(style.fontSize);
        textPaint.setColor(style.textColor);
        textPaint.setTypeface(style.typeface);
        textPaint.setStyle(Paint.Style.FILL);
        this.textPaint = textPaint;
    }
}
