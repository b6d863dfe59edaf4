/*
 * Sends WebView JavaScript console output to the app log, keeping each message's text, line and
 * source.
 */
package app.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;


import kotlin.NoWhenBranchMatchedException;

/**
 * Forwards WebView console output to the log under the "DefaultWebChromeClient" tag.
 */
public class LoggingWebChromeClient extends WebChromeClient {
    /**
     * Legacy overload carrying no level, so there is nothing to map.
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("DefaultWebChromeClient");
        logger2.d("message = %s, lineNumber = %d, sourceID = %s", message, lineNumber, sourceId);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // For example, WARNING becomes 5 and TIP becomes 2, the lowest value used.
        int priority;
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("DefaultWebChromeClient");
        // Console levels are mapped to android.util.Log priorities.
        switch (consoleMessage.messageLevel()) {
            case DEBUG:
                priority = 3;
                break;
            case ERROR:
                priority = 6;
                break;
            case LOG:
                priority = 4;
                break;
            case WARNING:
                priority = 5;
                break;
            case TIP:
                priority = 2;
                break;
            default:
                // Any level outside these five throws instead of falling back to a default
                // priority.
                throw new NoWhenBranchMatchedException();
        }
        logger2.log(priority, "message = %s, lineNumber = %d, sourceID = %s", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
        // True marks the message as handled, so the WebView does not also emit it itself.
        return true;
    }
}
