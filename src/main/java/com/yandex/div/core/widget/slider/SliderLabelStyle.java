package com.yandex.div.core.widget.slider;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

/** How a slider's value label is written: text size and colour, typeface, and its shift from the thumb. */
public final class SliderLabelStyle {
    public final float fontSize;
    @NonNull
    public final Typeface typeface;
    public final float translationX;
    public final float translationY;
    public final int textColor;

    public SliderLabelStyle(float fontSize, @NonNull Typeface typeface, float translationX, float translationY, int textColor) {
        this.fontSize = fontSize;
        this.typeface = typeface;
        this.translationX = translationX;
        this.translationY = translationY;
        this.textColor = textColor;
    }
}
