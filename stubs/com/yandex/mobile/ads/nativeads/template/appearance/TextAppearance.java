package com.yandex.mobile.ads.nativeads.template.appearance;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: a template text's colour and size (sp). */
public final class TextAppearance {
    private final int textColor;
    private final float textSize;

    public TextAppearance(int textColor, float textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
