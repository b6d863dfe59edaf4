/*
 * Reads an ExpInfo from a JSON object. The name, the nested configJson object and the testId are
 * pulled out and passed to the inherited deserializeInfo, which builds the result with the
 * registry and reporter given to the superclass.
 */
package app.adapter;

import app.experiments.ExpInfo;
import app.experiments.ExpRegistry;
import app.reporting.ErrorReporter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import ru.syreno.data.adapter.BaseExpInfoDeserializer;

public final class ExpInfoDeserializer extends BaseExpInfoDeserializer {

    public ExpInfoDeserializer(ExpRegistry expRegistry, ErrorReporter errorReporter) {
        super(expRegistry, errorReporter);
    }

    @Override
    @Nullable
    public ExpInfo deserialize(@NotNull JsonElement json, @NotNull Type typeOfT
            , @NotNull JsonDeserializationContext context) {
        // Requires the element to be a JSON object; every field below is then read from it.
        JsonObject jsonObj = JsonHelper.requireJsonObject(json, "json"
                , typeOfT, "typeOfT", context, "context");
        // Each absent key becomes null rather than an error, so deserializeInfo decides what a
        // missing name, config or test id means.
        JsonElement nameRaw = jsonObj.get("name");
        String name = nameRaw == null ? null : nameRaw.getAsString();
        JsonElement configJsonJsonRaw = jsonObj.get("configJson");
        JsonObject configJson = configJsonJsonRaw == null ? null : configJsonJsonRaw.getAsJsonObject();
        JsonElement testIdRaw = jsonObj.get("testId");
        String testId = testIdRaw == null ? null : testIdRaw.getAsString();
        return deserializeInfo(name, configJson,
                testId, context
        );
    }
}
