/*
 * Focus listener that passes each focus change to an optional wrapped listener and then animates a
 * stored target view with UiUtilsKt.animateScaleFromFocus, using one scale factor for both axes.
 * The target can be a different view from the one whose focus changed. The scale, duration and
 * start and end callbacks are fixed at construction.
 */
package ru.syreno.tv.utils;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TargetScaleOnFocusListener implements View.OnFocusChangeListener {

    public final View targetView;

    public final View.OnFocusChangeListener listener;
    public final float scale;
    public final long duration;

    public final kotlin.jvm.functions.Function2 onFocusStart;
    public final kotlin.jvm.functions.Function2 onFocusEnd;

    public TargetScaleOnFocusListener(View.OnFocusChangeListener listener, View targetView, float scale, long duration, kotlin.jvm.functions.Function2 onFocusStart, kotlin.jvm.functions.Function2 onFocusEnd) {
        this.listener = listener;
        this.targetView = targetView;
        this.scale = scale;
        this.duration = duration;
        this.onFocusStart = onFocusStart;
        this.onFocusEnd = onFocusEnd;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        View.OnFocusChangeListener listener = this.listener;
        View targetView = this.targetView;
        float scale = this.scale;
        long duration = this.duration;
        kotlin.jvm.functions.Function2 onFocusStart = this.onFocusStart;
        kotlin.jvm.functions.Function2 onFocusEnd = this.onFocusEnd;
        Intrinsics.checkNotNullParameter(targetView, "$targetView");
        // The wrapped listener runs first and a null one is skipped; the animation starts on every
        // change, whether focus was gained or lost, with the fixed 1.0f passed alongside the
        // scale.
        if (listener != null) {
            listener.onFocusChange(view, hasFocus);
        }
        UiUtilsKt.animateScaleFromFocus(targetView, hasFocus, scale, 1.0f, duration, onFocusStart, onFocusEnd);
    }
}
