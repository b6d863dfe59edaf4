/*
 * Keeps one DelayedTextWatcher per TextView, all sharing one listener, and attaches it so a view
 * never carries the same watcher twice.
 */
package com.yandex.passport.ui.widget;

import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class TextWatcherRegistry {
    @NonNull
    public final DelayedTextWatcher.TextChangeListener listener;
    /**
     * Entries are never removed, so each registered view stays referenced as long as the registry
     * lives.
     */
    public final Map<TextView, DelayedTextWatcher> watchers = new HashMap();

    public TextWatcherRegistry(@NonNull DelayedTextWatcher.TextChangeListener textChangeListener) {
        this.listener = textChangeListener;
    }

    /**
     * Runs the action once the text has stayed unchanged for the watcher's delay.
     */
    public TextWatcherRegistry(@NonNull kotlin.jvm.functions.Function0<kotlin.Unit> onTextSettled) {
        // The immediate callback does nothing and the text itself is discarded; only the
        // settled-text notification reaches the action.
        this(new DelayedTextWatcher.TextChangeListener() {
            @Override
            public void onTextChangedNow(@NonNull TextView textView, @NonNull String str) {
            }

            @Override
            public void onTextChangedDelayed(@NonNull TextView textView, @NonNull String str) {
                onTextSettled.invoke();
            }
        });
    }

    public void attachWatcher(@NonNull TextView textView) {
        DelayedTextWatcher delayedTextWatcher = this.watchers.get(textView);
        if (delayedTextWatcher == null) {
            delayedTextWatcher = new DelayedTextWatcher(textView, this.listener);
            this.watchers.put(textView, delayedTextWatcher);
        }
        // Removing before adding makes repeated calls for one view safe to repeat: the cached
        // watcher ends up attached once, not stacked.
        textView.removeTextChangedListener(delayedTextWatcher);
        textView.addTextChangedListener(delayedTextWatcher);
    }
}
