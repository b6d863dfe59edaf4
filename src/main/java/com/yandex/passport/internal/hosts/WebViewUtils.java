package com.yandex.passport.internal.hosts;

import android.os.Build;
import android.webkit.WebView;

/**
 * Checks on the system WebView that the web sign-in flow depends on.
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * True when this process cannot load a WebView implementation: none is installed, or loading
     * it fails.
     */
    public static boolean isWebViewCrashed() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        try {
            return WebView.getCurrentWebViewPackage() == null;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
