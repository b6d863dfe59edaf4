/*
 * Reads a ReadableInstant's milliseconds and, when no chronology is given, uses the instant's own
 * chronology through ChronoUtils.nonNullChronology.
 */
package time.converter;

import app.datetime.ChronoUtils;
import org.joda.time.Chronology;
import org.joda.time.ReadableInstant;

public class PeriodConverter extends AbstractConverter implements TimedConverter {
    public static final PeriodConverter INSTANCE = new PeriodConverter();

    @Override
    public long toMillis(Object obj, Chronology chrono) {
        return ((ReadableInstant) obj).getMillis();
    }

    @Override
    public Class<?> getSupportedType() {
        return ReadableInstant.class;
    }

    @Override
    public Chronology getChronology(Object obj, Chronology chrono) {
        // A non-null chronology argument is returned unchanged, even if it differs from the
        // instant's own.
        return chrono == null ? ChronoUtils.nonNullChronology(((ReadableInstant) obj).getChronology()) : chrono;
    }
}
