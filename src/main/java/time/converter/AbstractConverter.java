/*
 * Base for the time converters, with defaults a subclass can override: toMillis returns the
 * current system time whatever the object, getChronology passes the given chronology through
 * ChronoUtils.nonNullChronology, and toString names the supported type.
 */
package time.converter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeZone;

import strings.BuilderTail;
import strings.StringBuilderFactory;
import app.datetime.ChronoUtils;
import org.joda.time.Chronology;

public abstract class AbstractConverter implements Converter {
    public long toMillis(Object obj, Chronology chrono) {
        // The cache read does not affect the result
        AtomicReference<Map<String, DateTimeZone>> zoneNames = ChronoUtils.zoneCache;
        return System.currentTimeMillis();
    }

    public Chronology getChronology(Object obj, Chronology chrono) {
        return ChronoUtils.nonNullChronology(chrono);
    }

    @Override
    public String toString() {
        // The pieces are "Converter[", the supported type's class name or "null" when there is
        // none, and "]".
        return BuilderTail.appendTail(StringBuilderFactory.create("Converter["),
                getSupportedType() == null ? "null" : getSupportedType().getName(), "]");
    }
}
