/*
 * Outlines a view as a rounded rectangle covering its full current width and height. The corner
 * radius is read from the owner's view state each time the outline is requested.
 */
package com.yandex.passport.auth.qr;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final WebViewContainer owner;

    public RoundRectOutlineProvider(WebViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.owner.viewState.getCornerRadius());
    }
}
