/*
 * Key listener that lets UiUtilsKt.handleActionKey run one scale action on a target view when an
 * action key is pressed and another when it is released. On every key event, fresh press and
 * release actions are built from the same stored scale factors, duration and callback, each
 * wrapped in a BooleanCallbackAdapter.
 */
package ru.syreno.tv.utils;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AutoScaleOnPressKeyListener implements View.OnKeyListener {

    public final View targetView;

    public final float scaleX;
    public final float scaleY;
    public final long duration;
    public final kotlin.jvm.functions.Function2 callback;

    public AutoScaleOnPressKeyListener(View targetView, float scaleX, float scaleY, long duration, kotlin.jvm.functions.Function2 callback) {
        this.targetView = targetView;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.duration = duration;
        this.callback = callback;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        View targetView = this.targetView;
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        long duration = this.duration;
        kotlin.jvm.functions.Function2 callback = this.callback;
        Intrinsics.checkNotNullParameter(targetView, "$targetView");
        Intrinsics.checkNotNullExpressionValue(keyEvent, "event");
        // The boolean from handleActionKey becomes onKey's result, which tells Android whether the
        // event was consumed; both adapters get false and the key-code array is empty.
        return UiUtilsKt.handleActionKey(keyEvent, new int[0], new BooleanCallbackAdapter(new AutoScaleOnPressPressed(targetView, scaleX, scaleY, duration, callback), false), new BooleanCallbackAdapter(new AutoScaleOnPressReleased(targetView, scaleX, scaleY, duration, callback), false));
    }
}
