/*
 * Reads a JSON array into a list of TvProgram. Each element is converted through a_2.f, and
 * elements for which it returns null are skipped. The list can be shorter than the array but never
 * holds nulls.
 */
package app.adapter;

import app.reporting.ErrorReporter;
import app.tv.model.TvProgram;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import ru.syreno.data.adapter.TvProgramListDeserializerLambda1Lambda0;

public final class TvProgramListDeserializer
        extends ErrorReportingDeserializer<List<? extends TvProgram>> {

    public TvProgramListDeserializer(@NotNull ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public List<? extends TvProgram> deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        // getAsJsonArray throws if the element is not an array; an empty array gives an empty
        // list.
        JsonArray jsonArray = json.getAsJsonArray();
        ArrayList<TvProgram> programs = new ArrayList<>();
        for (JsonElement it : jsonArray) {

            TvProgram deserialized = kotlin.random.a_2.f(context, it, errorReporter,
                    TvProgramListDeserializerLambda1Lambda0.INSTANCE);

            // For example, three elements whose second yields null produce a two-item list in
            // array order.
            if (deserialized == null) {
                continue;
            }
            programs.add(deserialized);
        }
        return programs;
    }
}
