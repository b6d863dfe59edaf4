/*
 * Wraps one call to callback.invoke(view, up) in a Runnable, so the call can be handed anywhere a
 * Runnable is accepted. kind only decides whether a null callback is checked: kind 1 or 2 skips a
 * null callback, and any other kind, such as 0, 3 or -1, makes run throw NullPointerException.
 */
package ru.syreno.tv.utils;

import android.view.View;

import callbacks.Callback2;

public final class ScaleRunnable implements Runnable {
    public final int kind;
    public final Callback2 callback;
    public final View view;
    public final boolean up;

    @Override
    public final void run() {
        // kinds 1 and 2 tolerate a missing callback, the others expect one
        switch (kind) {
            case 0:
                callback.invoke(view, up);
                return;
            case 1:
                if (callback != null) {
                    callback.invoke(view, up);
                }
                return;
            case 2:
                if (callback != null) {
                    callback.invoke(view, up);
                }
                return;
            default:
                callback.invoke(view, up);
                return;
        }
    }

    public ScaleRunnable(Callback2 callback, View view, boolean up, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.view = view;
        this.up = up;
    }
}
