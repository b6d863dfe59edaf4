package androidx.activity;

import app.ui.predraw.NextDrawListener;

/**
 * Posted after a view's first draw: a draw listener can't leave the view tree while the tree is
 * drawing, so the one-shot listener is removed from the next turn of the main loop.
 */
public final class c_2 implements Runnable {
    public final NextDrawListener listener;

    public c_2(NextDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.getViewTreeObserver().removeOnDrawListener(listener);
    }
}
