/*
 * Treats a Long as epoch milliseconds as it stands, ignoring the chronology; a null Long throws on
 * unboxing.
 */
package time.converter;

import org.joda.time.Chronology;

public class LongConverter extends AbstractConverter implements TimedConverter {
    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public long toMillis(Object obj, Chronology chrono) {
        return ((Long) obj).longValue();
    }

    @Override
    public Class<?> getSupportedType() {
        return Long.class;
    }
}
