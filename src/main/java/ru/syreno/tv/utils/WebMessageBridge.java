/*
 * Receives strings from page JavaScript through onMessage, strips escaped and surrounding quotes,
 * logs the result and forwards it with its origin as a WebMessage. The listener is held through a
 * WeakReference, so the bridge does not keep it alive; once it is collected, messages are logged
 * and then dropped.
 */
package ru.syreno.tv.utils;

import android.webkit.JavascriptInterface;

import app.android.res.ResultListener;
import app.android.res.WebMessage;

import kotlin.collections.ArraysKt;

import logging.Logger;

import java.lang.ref.WeakReference;

public final class WebMessageBridge {
    public final WeakReference<ResultListener> listenerRef;

    public WebMessageBridge(ResultListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread of its own, so the listener
     * also runs off the main thread.
     */
    @JavascriptInterface
    public final void onMessage(String data, String origin) {
        // Escaped quotes become plain quotes, then quotes are trimmed from both ends: a JSON
        // string "hi", quotes included, becomes hi, while {"a":1} passes unchanged.
        String trim = kotlin.text.StringsKt.trim(data.replace("\\\"", "\""), '"');
        // drop any quote characters still left at the end
        char[] quoteChars = {'"'};
        CharSequence withoutTrailingQuotes = "";
        // An empty string, or one made only of quotes, leaves the result empty.
        for (int index = trim.length() - 1; index >= 0; index--) {
            if (!ArraysKt.contains(quoteChars, trim.charAt(index))) {
                withoutTrailingQuotes = trim.subSequence(0, index + 1);
                break;
            }
        }
        String message = withoutTrailingQuotes.toString();
        Logger.instance.log(androidx.constraintlayout.motion.widget.a_2.a("MessageBridge.onMessage(data = ", message, ", origin = ", origin, ")"));
        ResultListener messageListener = this.listenerRef.get();
        if (messageListener != null) {
            messageListener.onResultReceived(new WebMessage(message, origin));
        }
    }
}
