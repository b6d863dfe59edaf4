/*
 * Runs a callback when the keyboard's done action is triggered on a TextView.
 */
package com.yandex.passport.ui.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final Function0<Unit> listener;

    public ImeActionListener(Function0<Unit> function0) {
        this.listener = function0;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (i != 6) {
            // Returning false lets the TextView handle other actions itself; returning true below
            // marks done as consumed.
            return false;
        }
        this.listener.invoke();
        return true;
    }
}
