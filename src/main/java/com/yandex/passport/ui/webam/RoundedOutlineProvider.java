/*
 * Gives a view an outline shaped as a rounded rectangle over its full width and height, with the
 * radius taken from the owning card layout.
 */
package com.yandex.passport.ui.webam;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Correctly prepare card background area to apply rounding.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final WebCardLayout webCardLayout;

    public RoundedOutlineProvider(WebCardLayout webCardLayout) {
        this.webCardLayout = webCardLayout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius is read on every call, so a changed corner radius applies the next time the
        // outline is computed.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), webCardLayout.getCornerRadius());
    }
}
