/*
 * Claims ReadablePartial as its type and inherits every other behaviour from AbstractConverter.
 */
package time.converter;

import app.datetime.ReadablePartial;

public class DurationConverter extends AbstractConverter {
    public static final DurationConverter INSTANCE = new DurationConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadablePartial.class;
    }
}
