/*
 * Main-looper handler that receives the delayed message posted by DelayedTextWatcher and passes
 * its text, with the watched view, to the listener's onTextChangedDelayed.
 */
package com.yandex.passport.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class DelayedTextHandler extends Handler {
    public final DelayedTextWatcher.TextChangeListener listener;
    public final TextView view;
    public final DelayedTextWatcher watcher;

    public DelayedTextHandler(DelayedTextWatcher delayedTextWatcher, Looper looper, DelayedTextWatcher.TextChangeListener textChangeListener, TextView textView) {
        super(looper);
        this.watcher = delayedTextWatcher;
        this.listener = textChangeListener;
        this.view = textView;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every message is handled alike: its what is not checked, and obj must be a String or the
        // cast throws.
        this.listener.onTextChangedDelayed(this.view, (String) message.obj);
    }
}
