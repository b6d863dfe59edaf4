/*
 * Claims Orderable as its type; everything else comes from AbstractConverter.
 */
package time.converter;

import app.datetime.Orderable;

public class IntervalConverter extends AbstractConverter {
    public static final IntervalConverter INSTANCE = new IntervalConverter();

    @Override
    public Class<?> getSupportedType() {
        return Orderable.class;
    }
}
