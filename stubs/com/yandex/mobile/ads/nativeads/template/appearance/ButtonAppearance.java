package com.yandex.mobile.ads.nativeads.template.appearance;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: a template button's text. */
public final class ButtonAppearance {
    private final TextAppearance textAppearance;

    public ButtonAppearance(TextAppearance textAppearance) {
        this.textAppearance = textAppearance;
    }

    public TextAppearance getTextAppearance() {
        return textAppearance;
    }
}
