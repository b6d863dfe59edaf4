/*
 * Reads a JSON array of TV channels: each element goes through a_2.f with
 * TvChannelListDeserializerLambda1Lambda0, and only non-null channels are kept, in array order.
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
import app.tv.model.TvChannel;
import ru.syreno.data.adapter.TvChannelListDeserializerLambda1Lambda0;

public final class TvChannelListDeserializer extends ErrorReportingDeserializer<List<? extends TvChannel>> {
    public TvChannelListDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public List<TvChannel> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // getAsJsonArray throws IllegalStateException for an object, a primitive or JSON null, so
        // the input must be an array; an empty one gives an empty list.
        JsonArray array = json.getAsJsonArray();
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = array.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            TvChannel channel = kotlin.random.a_2.f(context, next, errorReporter, TvChannelListDeserializerLambda1Lambda0.INSTANCE);
            // Elements that yield null are dropped, so the result can be shorter than the array.
            if (channel != null) {
                arrayList.add(channel);
            }
        }
        return arrayList;
    }
}
