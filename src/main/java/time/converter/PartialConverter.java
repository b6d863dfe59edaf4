/*
 * Claims ReadableDuration as its type and inherits every other behaviour from AbstractConverter.
 */
package time.converter;

import org.joda.time.ReadableDuration;

public class PartialConverter extends AbstractConverter {
    public static final PartialConverter INSTANCE = new PartialConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadableDuration.class;
    }
}
