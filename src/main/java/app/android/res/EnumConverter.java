/*
 * Retrofit string converter that turns an enum constant into the value of the @SerializedName
 * annotation on its constant field. A constant without the annotation converts to null.
 */
package app.android.res;

import com.google.gson.annotations.SerializedName;

public final class EnumConverter implements retrofit2.Converter {
    public static final EnumConverter INSTANCE = new EnumConverter();

    @Override
    public final Object convert(Object o) {
        Enum value = (Enum) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "value");
        try {
            // Each enum constant is a public field named by name(), which is how getField finds
            // it.
            SerializedName serializedName0 = value.getClass().getField(value.name()).getAnnotation(SerializedName.class);
            return serializedName0 == null ? null : serializedName0.value();
        } catch (NoSuchFieldException noSuchFieldException0) {
            // A missing field is passed to a helper, and the conversion yields null instead of
            // throwing.
            xz.a_2.a.e(noSuchFieldException0);
            return null;
        }
    }
}
