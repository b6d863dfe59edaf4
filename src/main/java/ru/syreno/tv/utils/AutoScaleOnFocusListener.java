/*
 * Focus listener that scales a stored view whenever focus changes, after first passing the event
 * to an optional wrapped listener. The animated view is the one given at construction, not
 * necessarily the view whose focus changed. The scale factors, duration and start and end
 * callbacks are fixed at construction and handed to UiUtilsKt.animateScaleWithCallback on each
 * change.
 */
package ru.syreno.tv.utils;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AutoScaleOnFocusListener implements View.OnFocusChangeListener {

    public final View scaledView;

    /**
     * Optional; null means no chained listener.
     */
    public final View.OnFocusChangeListener listener;
    public final float scaleX;
    public final float scaleY;
    public final long duration;

    public final kotlin.jvm.functions.Function2 onFocusStart;
    public final kotlin.jvm.functions.Function2 onFocusEnd;

    public AutoScaleOnFocusListener(View.OnFocusChangeListener listener, View scaledView, float scaleX, float scaleY, long duration, kotlin.jvm.functions.Function2 onFocusStart, kotlin.jvm.functions.Function2 onFocusEnd) {
        this.listener = listener;
        this.scaledView = scaledView;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.duration = duration;
        this.onFocusStart = onFocusStart;
        this.onFocusEnd = onFocusEnd;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        View.OnFocusChangeListener listener = this.listener;
        View scaledView = this.scaledView;
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        long duration = this.duration;
        kotlin.jvm.functions.Function2 onFocusStart = this.onFocusStart;
        kotlin.jvm.functions.Function2 onFocusEnd = this.onFocusEnd;
        Intrinsics.checkNotNullParameter(scaledView, "$this_autoScaleOnFocus");
        // The wrapped listener runs before the animation starts, so it observes the focus change
        // first.
        if (listener != null) {
            listener.onFocusChange(view, hasFocus);
        }
        // Runs on both gain and loss of focus with hasFocus passed through; scaleX, scaleY and the
        // fixed 1.0f go along with the duration and both callbacks.
        UiUtilsKt.animateScaleWithCallback(scaledView, hasFocus, scaleX, scaleY, 1.0f, duration, onFocusStart, onFocusEnd);
    }
}
