/*
 * Builds a TvCategory from a JSON object with required "id", "title" and "logoUrl", read in that
 * order through a_2.f with one block per field. A missing key or a null from a_2.f stops the chain
 * and the method returns null, so no partly filled category is ever created.
 */
package app.adapter;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.reporting.ErrorReporter;
import app.tv.model.TvCategory;
import ru.syreno.data.adapter.TvCategoryDeserializeSafe0;
import ru.syreno.data.adapter.TvCategoryDeserializeSafe1;
import ru.syreno.data.adapter.TvCategoryDeserializeSafe2;

public final class TvCategoryDeserializer extends ErrorReportingDeserializer<TvCategory> {
    public TvCategoryDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public TvCategory deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = JsonHelper.requireJsonObject(json, "json", type, "typeOfT", context, "context");
        JsonElement idElement = jsonObject.get("id");
        TvCategory category = null;
        // The id arrives boxed; the null check below guards the later intValue unboxing.
        Integer id = idElement == null ? null : kotlin.random.a_2.f(context, idElement, errorReporter, TvCategoryDeserializeSafe0.INSTANCE);
        if (id != null) {
            JsonElement titleElement = jsonObject.get("title");
            String title = titleElement == null ? null : kotlin.random.a_2.f(context, titleElement, errorReporter, TvCategoryDeserializeSafe1.INSTANCE);
            if (title != null) {
                JsonElement logoUrlElement = jsonObject.get("logoUrl");
                String logoUrl = logoUrlElement == null ? null : kotlin.random.a_2.f(context, logoUrlElement, errorReporter, TvCategoryDeserializeSafe2.INSTANCE);
                // Only with all three values non-null is a category built; for example
                // {"id":3,"title":"Kids"} without "logoUrl" returns null instead.
                if (logoUrl != null) {
                    // mask 8 leaves the fourth constructor argument at its default
                    category = new TvCategory(id.intValue(), title, logoUrl, 0, 8);
                }
            }
        }
        return category;
    }
}
