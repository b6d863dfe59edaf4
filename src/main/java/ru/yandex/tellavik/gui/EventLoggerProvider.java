package ru.yandex.tellavik.gui;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.TellaVik;
import ru.yandex.tellavik.internal.EventLoggerImpl;

public final class EventLoggerProvider {

    /**
     * Returns the logger held by the TellaVik singleton on every call; nothing is cached here.
     */
    @NonNull
    public static EventLoggerImpl getEventLogger() {
        return TellaVik.InstanceHolder.INSTANCE.eventLogger;
    }

}
