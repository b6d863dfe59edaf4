package app.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import app.gson.EnumTypeAdapter;

public final class EnumTypeAdapterFactory
        implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(@NotNull Gson gson, @NotNull TypeToken<T> typeToken) {
        EnumTypeAdapter adapter;
        Class<Enum> enumClass = Enum.class;
        Class rawType = typeToken.getRawType();

        // Only subtypes of Enum get an adapter, and Enum itself is excluded. Any other type
        // returns null, so Gson falls through to its next factory.
        if(enumClass.isAssignableFrom(rawType) && !Intrinsics.areEqual(rawType, Enum.class)) {

            // constants with a body are subclasses of their enum
            if(!rawType.isEnum()) {
                rawType = rawType.getSuperclass();
            }
            // EnumTypeAdapter always receives the declaring enum class, never a constant's own
            // subclass.
            adapter = new EnumTypeAdapter(rawType);
        } else {
            adapter = null;
        }
        return (TypeAdapter<T>) adapter;
    }
}
