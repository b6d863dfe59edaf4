package com.yandex.mobile.ads.impl;

import android.util.TypedValue;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: gives a text view the colour and size of a template's text. */
public final class TextStyleApplier {
    public void apply(TextView view, TextAppearance appearance) {
        view.setTextColor(appearance.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, appearance.getTextSize());
    }
}
