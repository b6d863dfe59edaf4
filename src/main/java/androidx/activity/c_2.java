package androidx.activity;

import android.view.View;

import app.ui.predraw.NextDrawListener;

/**
 * Posted after a view's first draw: a draw listener can't leave the view tree while the tree is
 * drawing, so the one-shot listener is removed from the next turn of the main loop. Built with a
 * view instead (the music deepdive widget), it selects that view once its delay has run out.
 */
public final class c_2 implements Runnable {
    public final NextDrawListener listener;
    public final View view;

    public c_2(NextDrawListener listener) {
        this.listener = listener;
        this.view = null;
    }

    public c_2(View view) {
        this.listener = null;
        this.view = view;
    }

    @Override
    public void run() {
        if (view != null) {
            view.setSelected(true);
            return;
        }
        listener.view.getViewTreeObserver().removeOnDrawListener(listener);
    }
}
