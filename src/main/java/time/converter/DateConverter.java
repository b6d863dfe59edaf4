/*
 * Reads a java.util.Date as its epoch milliseconds, ignoring the chronology; getChronology uses
 * the inherited default.
 */
package time.converter;

import java.util.Date;

import org.joda.time.Chronology;

public final class DateConverter extends AbstractConverter implements TimedConverter {
    public static final DateConverter INSTANCE = new DateConverter();

    @Override
    public long toMillis(Object obj, Chronology chrono) {
        return ((Date) obj).getTime();
    }

    @Override
    public Class<?> getSupportedType() {
        return Date.class;
    }
}
