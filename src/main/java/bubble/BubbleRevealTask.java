/*
 * Decides when run whether a bubble view stays: it asks needToShow, then either hooks the given
 * OneShotFocusListener to the anchor's view tree or removes the bubble from its container at once.
 * That listener removes its own bubble on the next global focus change.
 */
package bubble;

import android.view.View;
import android.view.ViewGroup;

public final class BubbleRevealTask implements Runnable {
    public final kotlin.jvm.functions.Function0 needToShow;
    public final View anchor;
    public final OneShotFocusListener listener;
    public final ViewGroup container;
    public final View bubble;

    public BubbleRevealTask(kotlin.jvm.functions.Function0 needToShow, View anchor, OneShotFocusListener listener, ViewGroup container, View bubble) {
        this.needToShow = needToShow;
        this.anchor = anchor;
        this.listener = listener;
        this.container = container;
        this.bubble = bubble;
    }

    @Override
    public final void run() {
        kotlin.jvm.functions.Function0 needToShow = this.needToShow;
        View anchor = this.anchor;
        OneShotFocusListener listener = this.listener;
        ViewGroup container = this.container;
        View bubble = this.bubble;
        // Keep the bubble until the next focus change, or remove it right away.
        if (((Boolean) needToShow.invoke()).booleanValue()) {
            anchor.getViewTreeObserver().addOnGlobalFocusChangeListener(listener);
        } else {
            container.removeView(bubble);
        }
    }
}
