/*
 * Reads a JSON array of TV categories, passing each element through a_2.f with
 * TvCategoryListDeserializeSafe1Item0 and keeping only the non-null results, in array order.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import app.reporting.ErrorReporter;
import app.tv.model.TvCategory;
import ru.syreno.data.adapter.TvCategoryListDeserializeSafe1Item0;

public final class TvCategoryListDeserializer extends ErrorReportingDeserializer<List<? extends TvCategory>> {
    public TvCategoryListDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public List<TvCategory> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Anything but an array makes getAsJsonArray throw IllegalStateException; [] yields an
        // empty list.
        JsonArray array = json.getAsJsonArray();
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = array.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            TvCategory category = kotlin.random.a_2.f(context, next, errorReporter, TvCategoryListDeserializeSafe1Item0.INSTANCE);
            // A null result is skipped rather than added, so the list can be shorter than the
            // array: three elements with one null result give two categories.
            if (category != null) {
                arrayList.add(category);
            }
        }
        return arrayList;
    }
}
