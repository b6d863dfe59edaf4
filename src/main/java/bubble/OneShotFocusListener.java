/*
 * Removes a bubble view from its container on the first global focus change after registration,
 * and unregisters itself first so that it acts only once.
 */
package bubble;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class OneShotFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final View anchor;
    public final View bubble;
    public final ViewGroup container;

    public OneShotFocusListener(View anchor, ViewGroup container, View bubble) {
        this.anchor = anchor;
        this.container = container;
        this.bubble = bubble;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Both arguments are ignored, so any focus change, wherever it happens, triggers the
        // removal.
        this.anchor.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        this.container.removeView(this.bubble);
    }
}
