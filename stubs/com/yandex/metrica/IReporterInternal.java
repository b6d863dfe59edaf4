package com.yandex.metrica;

import java.util.Map;

/** Stand-in for the maker's analytics SDK: a reporter under its own API key. */
public interface IReporterInternal {

    void reportEvent(String eventName);

    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportError(String message, Throwable error);

    void reportUnhandledException(Throwable exception);

    /** Events are recorded as they come, so no buffer waits to be sent. */
    default void sendEventsBuffer() {
    }
}
