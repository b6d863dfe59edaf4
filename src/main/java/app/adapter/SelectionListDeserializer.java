/*
 * Reads a whole list of selections through a_2.f with SelectionListReader. When that gives a
 * non-null list, it returns a new list without null entries, so [x, null, y] becomes [x, y]; a
 * null result is returned as null.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import kotlin.collections.CollectionsKt;
import kotlin.random.a_2;

import app.reporting.ErrorReporter;
import ru.syreno.data.adapter.SelectionListReader;

public final class SelectionListDeserializer extends ErrorReportingDeserializer {
    public SelectionListDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        List list = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, SelectionListReader.INSTANCE);
        return list == null ? null : CollectionsKt.filterNotNull(list);
    }
}
