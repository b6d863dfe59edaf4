package com.yandex.metrica;

import java.util.Map;

/**
 * Stand-in for the reporter of the maker's app-metrics SDK, which is not in the tree: the members
 * the app calls. An implementation sends each event under its name with its attributes.
 */
public interface IReporterInternal {

    void reportEvent(String eventName);

    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportError(String message, Throwable error);
}
