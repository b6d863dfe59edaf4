/*
 * Checks that the context and json arguments are non-null, naming them by the given strings on
 * failure. It then deserializes the separate element argument to the given class. The json
 * argument is only checked, never read.
 */
package app.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsonFieldParsing {

    @NotNull
    public static <T> T deserializeAs(@NotNull JsonDeserializationContext context, @NotNull String contextName
            , @NotNull JsonElement json, @NotNull String jsonName
            , @Nullable JsonElement element, @NotNull Class<T> type
    ) {

        Intrinsics.checkNotNullParameter(context, contextName);

        Intrinsics.checkNotNullParameter(json, jsonName);

        return context.deserialize(element, type);

    }
}
