/*
 * Receives analytics messages, logs each one at verbose level, and passes named events on to one
 * of two handlers. The params' "_o" value picks the handler: "clx" goes to crashlyticsListener and
 * anything else goes to secondaryListener. A handler that is still null drops the event.
 */
package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import analyticsapi.AnalyticsApi;
import handlers.EventHandler;

import java.util.Locale;

public class AnalyticsEventListener implements AnalyticsApi.EventListener {
    public EventHandler crashlyticsListener;
    public EventHandler secondaryListener;

    @Override
    public void onAnalyticsMessage(int id, @Nullable Bundle extras) {
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), extras);
        // Level 2 is Log.VERBOSE, so the formatted message is logged only when verbose logging is
        // on for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Null extras or a missing "name" entry means nothing is forwarded.
        String name = extras != null ? extras.getString("name") : null;
        if (name != null) {
            Bundle params = extras.getBundle("params");
            // A missing params bundle becomes an empty one, so handlers never get null, and the
            // origin lookup below finds nothing and routes to secondaryListener.
            if (params == null) {
                params = new Bundle();
            }
            String origin = params.getString("_o");
            EventHandler handler = "clx".equals(origin) ? this.crashlyticsListener : this.secondaryListener;
            if (handler != null) {
                handler.onEvent(name, params);
            }
        }
    }
}
