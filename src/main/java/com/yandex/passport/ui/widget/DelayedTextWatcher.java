/*
 * Debounces edits of a TextView: each change is reported at once through onTextChangedNow, and the
 * latest text is reported again through onTextChangedDelayed once no new edit has begun for 300
 * ms. beforeTextChanged cancels the pending report, then afterTextChanged posts a fresh one.
 */
package com.yandex.passport.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class DelayedTextWatcher implements TextWatcher {
    public final long delayMillis;
    @NonNull
    public final Handler handler;
    @NonNull
    public final TextChangeListener listener;
    @NonNull
    public final TextView textView;

    public interface TextChangeListener {
        void onTextChangedNow(@NonNull TextView textView, @NonNull String str);

        void onTextChangedDelayed(@NonNull TextView textView, @NonNull String str);
    }

    @Override
    public void onTextChanged(@NonNull CharSequence charSequence, int i, int i2, int i3) {
    }

    public DelayedTextWatcher(@NonNull TextView textView2, @NonNull TextChangeListener textChangeListener) {
        this.textView = textView2;
        this.listener = textChangeListener;
        this.delayMillis = 300L;
        // The handler uses the main looper, so delayed callbacks arrive on the UI thread.
        this.handler = new DelayedTextHandler(this, Looper.getMainLooper(), textChangeListener, textView2);
    }

    /**
     * Only reports not yet delivered are dropped; one already passed to the listener is
     * unaffected.
     */
    public void cancelPending() {
        this.handler.removeMessages(1);
    }

    @Override
    public void beforeTextChanged(@NonNull CharSequence charSequence, int i, int i2, int i3) {
        cancelPending();
    }

    @Override
    public void afterTextChanged(@NonNull Editable editable) {
        String obj = editable.toString();
        this.listener.onTextChangedNow(this.textView, obj);
        // Message 1 carries the text; it is dropped again if more text arrives before the delay ends.
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1, obj), this.delayMillis);
    }
}
