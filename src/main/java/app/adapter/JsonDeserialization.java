/*
 * Deserializes a JSON element to the type held by a TypeToken through the Gson context. A null
 * result throws, and message is used as the expression name in the error.
 */
package app.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class JsonDeserialization {

    @NotNull
    public static <T> T deserializeNonNull(@NotNull TypeToken<T> typeToken, @NotNull JsonDeserializationContext context, @NotNull JsonElement json, @NotNull String message) {
        T result = context.deserialize(json ,typeToken.getType());
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
