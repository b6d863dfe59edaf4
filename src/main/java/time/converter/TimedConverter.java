/*
 * Extends a converter with turning an object into epoch milliseconds and choosing its chronology.
 */
package time.converter;

import org.joda.time.Chronology;

public interface TimedConverter extends Converter {
    Chronology getChronology(Object obj, Chronology chrono);

    long toMillis(Object obj, Chronology chrono);
}
