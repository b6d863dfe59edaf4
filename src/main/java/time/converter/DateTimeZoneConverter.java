/*
 * Claims ReadableInterval as its type and inherits every other behaviour from AbstractConverter.
 */
package time.converter;

import org.joda.time.ReadableInterval;

public class DateTimeZoneConverter extends AbstractConverter {
    public static final DateTimeZoneConverter INSTANCE = new DateTimeZoneConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadableInterval.class;
    }
}
