/*
 * Parses a string into epoch milliseconds with Joda's ISO date-time parser, set to the given
 * chronology.
 */
package time.converter;

import org.joda.time.Chronology;

public class StringConverter extends AbstractConverter implements TimedConverter {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public long toMillis(Object obj, Chronology chrono) {
        String str = (String) obj;
        // Text the ISO parser rejects makes parseMillis throw IllegalArgumentException.
        return org.joda.time.format.ISODateTimeFormat.dateTimeParser().withChronology(chrono).parseMillis(str);
    }

    @Override
    public Class<?> getSupportedType() {
        return String.class;
    }
}
