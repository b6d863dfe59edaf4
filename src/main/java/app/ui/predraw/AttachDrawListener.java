/*
 * Waits for a view to be attached to a window, then registers a NextDrawListener on the view's
 * tree observer and unregisters itself, so it acts on the first attach only.
 */
package app.ui.predraw;

import android.view.View;

public final class AttachDrawListener implements View.OnAttachStateChangeListener {
    public final NextDrawListener.NextDrawCallback callback;
    public final View view;

    public AttachDrawListener(View view, NextDrawListener.NextDrawCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        View view2 = this.view;
        NextDrawListener.NextDrawCallback callback2 = this.callback;
        // The draw listener is built from the stored view and callback, not from the view passed
        // to this method.
        view2.getViewTreeObserver().addOnDrawListener(new NextDrawListener(view2, callback2));
        // Removing itself means a later detach and reattach does not register a second draw
        // listener.
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
    }
}
