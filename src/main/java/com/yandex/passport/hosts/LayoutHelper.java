package com.yandex.passport.hosts;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Sets up the root view of a passport screen.
 */
public final class LayoutHelper {

    private LayoutHelper() {
    }

    /**
     * The screens are stacked in one container, so the root takes the clicks that would otherwise
     * reach the screen below it.
     */
    public static void setup(@NonNull View view) {
        view.setClickable(true);
    }
}
