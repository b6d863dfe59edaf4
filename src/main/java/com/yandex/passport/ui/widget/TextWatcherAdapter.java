/*
 * Wraps a one-method callback so callers handle only the finished text. The two earlier
 * TextWatcher hooks do nothing, and afterTextChanged passes the Editable straight on.
 */
package com.yandex.passport.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

/**
 * A TextWatcher that reports only the text after each change to its callback.
 */
public class TextWatcherAdapter implements TextWatcher {
    @NonNull
    public final TextWatcherCallback callback;

    public interface TextWatcherCallback {
        void afterTextChanged(Editable editable);
    }

    public TextWatcherAdapter(@NonNull TextWatcherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The Editable is the field's live text; a callback that edits it makes the watchers run
     * again.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        callback.afterTextChanged(editable);
    }
}
