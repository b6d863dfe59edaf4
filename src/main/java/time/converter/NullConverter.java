/*
 * Reports null as its type and keeps AbstractConverter's defaults, so toMillis gives the current
 * time.
 */
package time.converter;

public class NullConverter extends AbstractConverter implements TimedConverter {
    public static final NullConverter INSTANCE = new NullConverter();

    @Override
    public Class<?> getSupportedType() {
        return null;
    }
}
