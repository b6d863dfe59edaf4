/*
 * Turns the remote's delete key into a callback. A DEL press runs onDelText once, on key-down
 * only. The listener consumes both the down and up events of that key, so the view never handles
 * them itself. Every other key passes through unhandled.
 */
package ru.syreno.tv.hd.presentation.suggest;

import android.view.KeyEvent;
import android.view.View;

public final class DeleteKeyListener implements View.OnKeyListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDelText;

    public DeleteKeyListener(kotlin.jvm.functions.Function0<kotlin.Unit> onDelText) {
        this.onDelText = onDelText;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        kotlin.jvm.functions.Function0<kotlin.Unit> onDelText = this.onDelText;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDelText, "$onDelText");
        if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            onDelText.invoke();
        }
        return true;
    }
}
