package com.yandex.div.fonts;

import android.graphics.Typeface;

/**
 * Stand-in for the div SDK's typeface provider (the SDK is not in the tree): one typeface a weight.
 * Not in the package `fonts` that ModelMappersKt imported: a fonts/ folder on the class path hides
 * the system fonts that Robolectric's native graphics load.
 */
public interface TypefaceProvider {
    Typeface getRegular();

    Typeface getMedium();

    Typeface getLight();

    Typeface getBold();
}
