package com.yandex.metrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's analytics SDK (AppMetrica), which is not available here: this keeps
 * every event, error and profile value that the app hands to it, in the order given, so that a run
 * or a test can read them back. Nothing is sent anywhere.
 */
public final class MetricaRecorder {

    /** One recorded call: its kind ("event", "error", "statbox", "profile", ...), name and values. */
    public static final class Entry {
        public final String kind;
        public final String name;
        public final Map<String, Object> values;
        public final Throwable error;

        Entry(String kind, String name, Map<String, ?> values, Throwable error) {
            this.kind = kind;
            this.name = name;
            this.values = values == null ? Collections.<String, Object>emptyMap() : new LinkedHashMap<String, Object>(values);
            this.error = error;
        }

        @Override
        public String toString() {
            return kind + ":" + name + (values.isEmpty() ? "" : values.toString());
        }
    }

    private static final List<Entry> entries = new ArrayList<>();

    private MetricaRecorder() {
    }

    static synchronized void record(String kind, String name, Map<String, ?> values, Throwable error) {
        entries.add(new Entry(kind, name, values, error));
    }

    public static synchronized List<Entry> entries() {
        return new ArrayList<>(entries);
    }

    public static synchronized void clear() {
        entries.clear();
    }
}
