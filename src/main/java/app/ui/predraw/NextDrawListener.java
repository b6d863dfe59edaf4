/*
 * Reports the first draw of a view to a NextDrawCallback. onDrawStarted runs at once, inside the
 * draw pass, and then two tasks are posted to the main thread.
 */
package app.ui.predraw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class NextDrawListener implements ViewTreeObserver.OnDrawListener {
    public final NextDrawCallback callback;
    public boolean drawn;
    public final Handler handler;
    public final View view;

    public NextDrawListener(View view2, NextDrawCallback nextDrawCallback) {
        Intrinsics.checkNotNullParameter(nextDrawCallback, "nextDrawCallback");
        this.view = view2;
        this.callback = nextDrawCallback;
        // Bound to the main looper, so posted tasks run on the main thread whichever thread built
        // the listener.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public void onDraw() {
        // Only the first draw is reported
        if (!this.drawn) {
            // drawn is set before the callback runs and is never reset, so every later draw is
            // ignored, including any draw the callback itself triggers.
            this.drawn = true;
            this.callback.onDrawStarted();
            // One task, built from the callback, goes to the front of the main queue; the other,
            // built from this listener, goes to the back.
            this.handler.postAtFrontOfQueue(new androidx.core.widget.a_2(this.callback));
            this.handler.post(new c_2(this));
        }
    }

    public interface NextDrawCallback {
        void onDrawFinished();

        void onDrawStarted();
    }
}
