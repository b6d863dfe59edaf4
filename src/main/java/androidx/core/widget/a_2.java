package androidx.core.widget;

import app.ui.predraw.NextDrawListener;

/**
 * Posted at the front of the main queue when a view's first draw starts: by the time it runs the
 * frame is drawn, so the callback hears that the draw finished.
 */
public final class a_2 implements Runnable {
    public final NextDrawListener.NextDrawCallback callback;

    public a_2(NextDrawListener.NextDrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onDrawFinished();
    }
}
