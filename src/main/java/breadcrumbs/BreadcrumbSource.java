/*
 * Receives analytics events through onEvent and passes each one, as a string, to the
 * BreadcrumbEvent last given to register; a later register replaces the receiver.
 */
package breadcrumbs;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import crashlytics.breadcrumbs.BreadcrumbEvent;
import crashlytics.breadcrumbs.BreadcrumbHandler;
import handlers.EventHandler;

/**
 * Turns analytics events into breadcrumbs ("$A$:" and the event as JSON) for the registered
 * receiver; events before a receiver is registered are dropped.
 */
public class BreadcrumbSource implements BreadcrumbHandler, EventHandler {
    private BreadcrumbEvent breadcrumbEvent;

    @Override
    public void register(BreadcrumbEvent breadcrumbEvent) {
        this.breadcrumbEvent = breadcrumbEvent;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onEvent(String name, Bundle params) {
        // Read into a local once, so one event goes wholly to one receiver even if register runs
        // meanwhile.
        BreadcrumbEvent receiver = breadcrumbEvent;
        if (receiver == null) {
            return;
        }
        try {
            JSONObject parameters = new JSONObject();
            for (String key : params.keySet()) {
                // Each bundle entry becomes a parameter under the same key: params holding "value"
                // = 5 give a breadcrumb whose JSON has the name and a parameters object with value
                // 5.
                parameters.put(key, params.get(key));
            }
            JSONObject event = new JSONObject();
            event.put("name", name);
            event.put("parameters", parameters);
            receiver.handleBreadcrumb("$A$:" + event);
        } catch (JSONException e) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }
}
