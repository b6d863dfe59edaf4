package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the measurement library's state of one event while rules run on it: b is the
 * event as the rules see and change it.
 */
public final class b_2 {
    public Event b;

    public b_2(Event event) {
        this.b = event;
    }

    /** A named event with its parameters; a clone has its own copy of the parameters. */
    public static final class Event implements Cloneable {
        public final String name;
        public final Map<String, Object> params;

        public Event(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public Event clone() {
            return new Event(name, new HashMap<>(params));
        }
    }
}
