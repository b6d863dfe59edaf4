/*
 * Forwards each event to one receiver that can be replaced, and drops the event when no receiver
 * is set. The helper methods only change the name or the parameters, and then all go through
 * reportEvent(name, params). Between calls it keeps the last screen name and the clock time of the
 * last UI timing.
 */
package ru.yandex.tellavik.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.tellavik.EventLogger;

/**
 * Collects the dialog's analytics events and passes each to the receiver that the app set, if
 * any. UI timings are reported with the milliseconds since the previous timing.
 */
public class EventLoggerImpl implements EventLogger {

    @Nullable
    private EventLogger receiver;
    @Nullable
    private String screenName;
    /**
     * -1 means that no timing has been logged yet.
     */
    private long lastTimingMs = -1L;

    public void setReceiver(@Nullable EventLogger receiver) {
        this.receiver = receiver;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    public void reportEvent(@NonNull String name) {
        reportEvent(name, null);
    }

    @Override
    public void reportEvent(@NonNull String name, @Nullable Map<String, Object> params) {
        // Read once, so a setReceiver(null) between the check and the call cannot cause a null
        // dereference.
        final EventLogger current = receiver;
        if (current != null) {
            current.reportEvent(name, params);
        }
    }

    public void reportEventWithUuidAndVersion(@NonNull String name, @Nullable Map<String, Object> params) {
        // Copies the map so the caller's map is left unchanged; any version entry the caller gave
        // is overwritten.
        final Map<String, Object> all = params == null ? new HashMap<>() : new HashMap<>(params);
        all.put("version", "4.14.6");
        reportEvent(name, all);
    }

    public void logButtonPressed(@NonNull String name, @Nullable Map<String, Object> params) {
        reportEvent(name, params);
    }

    public void setAndLogScreenName(@NonNull String name, @Nullable Map<String, Object> params) {
        // Stored before reporting, so getScreenName already returns the new name during the
        // receiver's call.
        screenName = name;
        reportEvent(name, params);
    }

    public void logUiTimingsEvent(@NonNull String name) {
        final long now = SystemClock.elapsedRealtime();
        final Map<String, Object> params = new HashMap<>();
        // The first call reports 0. For example, a previous timing at 5000 ms and now at 5350 ms
        // gives 350. One timestamp is shared by all timing names.
        params.put("sincePreviousMs", lastTimingMs < 0 ? 0L : now - lastTimingMs);
        lastTimingMs = now;
        reportEvent("ysk_ui_timings_" + name, params);
    }
}
