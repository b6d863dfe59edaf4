/*
 * Reads a JSON array of experiment configs in which each object carries its own "exp_name"; each
 * object goes to the inherited deserializeConfig, and only non-null entries are collected, in
 * array order.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.experiments.ExpConfigEntry;
import app.experiments.ExpRegistry;
import app.reporting.ErrorReporter;
import ru.syreno.data.adapter.BaseExpConfigDeserializer;

public final class ExpConfigListDeserializer extends BaseExpConfigDeserializer {
    public ExpConfigListDeserializer(ExpRegistry expRegistry, ErrorReporter errorReporter) {
        super(expRegistry, errorReporter);
    }

    @Override
    public List<ExpConfigEntry> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        ExpConfigEntry entry;
        // getAsJsonArray throws IllegalStateException if the input is not an array; an empty array
        // gives an empty list.
        JsonArray array = json.getAsJsonArray();
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = array.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            JsonObject jsonObject = next.getAsJsonObject();
            // the experiment name is taken out of the object, the rest is read as its config
            JsonElement nameElement = jsonObject.remove("exp_name");
            String name = nameElement == null ? null : nameElement.getAsString();
            entry = deserializeConfig(name, jsonObject, context);
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        return arrayList;
    }
}
