package ru.syreno.tv.utils;

import android.webkit.JavascriptInterface;

import support.MessageListener;
import app.android.res.WebMessage;
import text.StringReplace;
import text.StringTrim;

import kotlin.collections.ArraysKt;

import logging.Logger2;

import java.lang.ref.WeakReference;

public final class WebMessageBridge {
    /**
     * Held weakly, so the bridge does not keep the listener alive; once it is collected, messages
     * are only logged.
     */
    public final WeakReference<MessageListener> listenerRef;

    public WebMessageBridge(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Called by the page script on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public final void onMessage(String data, String origin) {
        // JSON.stringify in the page script wraps string data in quotes. For example, "{\"a\":1}"
        // becomes "{"a":1}" and then {"a":1}.
        String trim = StringTrim.trim(StringReplace.replace(data, "\\\"", "\"", false, 4), '"');
        // drop any quote characters still left at the end
        char[] quoteChars = {'"'};
        // Empty input, or input made only of quotes, yields an empty message.
        CharSequence withoutTrailingQuotes = "";
        for (int index = trim.length() - 1; index >= 0; index--) {
            if (!ArraysKt.contains(quoteChars, trim.charAt(index))) {
                withoutTrailingQuotes = trim.subSequence(0, index + 1);
                break;
            }
        }
        String message = withoutTrailingQuotes.toString();
        Logger2.instance.log(androidx.constraintlayout.motion.widget.a_2.a("MessageBridge.onMessage(data = ", message, ", origin = ", origin, ")"));
        MessageListener messageListener = this.listenerRef.get();
        if (messageListener != null) {
            messageListener.onMessage(new WebMessage(message, origin));
        }
    }
}
