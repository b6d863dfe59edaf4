/*
 * Retrofit converter factory that supplies EnumConverter for enum classes. Any other type,
 * parameterized types included, gets null, so Retrofit moves on to later factories.
 */
package app.android.res;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class EnumConverterFactory extends retrofit2.Converter.Factory {
    public static final EnumConverterFactory INSTANCE = new EnumConverterFactory();

    @Override
    public retrofit2.Converter<?, String> stringConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        if (type instanceof Class) {
            return ((Class) type).isEnum() ? EnumConverter.INSTANCE : null;
        }
        return null;
    }
}
