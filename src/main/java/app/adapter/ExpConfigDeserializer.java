/*
 * Reads one experiment config entry from a JSON object with an optional "name" string and an
 * optional "config" object, and hands both, null where absent, to the inherited deserializeConfig
 * along with the Gson context.
 */
package app.adapter;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.experiments.ExpConfigEntry;
import app.experiments.ExpRegistry;
import app.reporting.ErrorReporter;
import ru.syreno.data.adapter.BaseExpConfigDeserializer;

public final class ExpConfigDeserializer extends BaseExpConfigDeserializer {
    public ExpConfigDeserializer(ExpRegistry expRegistry, ErrorReporter errorReporter) {
        super(expRegistry, errorReporter);
    }

    @Override
    public ExpConfigEntry deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        String name;
        JsonObject jsonObject = JsonHelper.requireJsonObject(json, "json", type, "typeOfT", context, "context");
        JsonElement nameElement = jsonObject.get("name");
        if (nameElement == null) {
            name = null;
        } else {
            // A "name" set to JSON null still reaches this branch, where getAsString throws; only
            // a missing key gives a null name.
            name = nameElement.getAsString();
        }
        JsonElement configElement = jsonObject.get("config");
        // getAsJsonObject throws IllegalStateException when "config" holds anything but an object,
        // JSON null included.
        return deserializeConfig(name, configElement == null ? null : configElement.getAsJsonObject(), context);
    }
}
