/*
 * Builds one selection item from a JSON object: the "type" string picks a SelectionType, and only
 * four item types lead to a reader passed to a_2.f along with the context and error reporter.
 * Content and announce items whose "contentType" is "channel" go to a_2.o instead of being read.
 * Every other type goes to a_2.p, and both of these paths return null.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import kotlin.random.a_2;

import app.original.selection.PromoItemBase;
import app.original.selection.SimpleContentItem;
import app.reporting.ErrorReporter;
import ru.syreno.data.adapter.SimpleContentItemReader;
import ru.syreno.data.adapter.FeatureItemReader;
import ru.syreno.data.adapter.SelectionAsItemReader;
import ru.syreno.data.model.selections.SelectionType;

public final class SelectionItemDeserializer extends ErrorReportingDeserializer {
    public SelectionItemDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        SelectionType selectionType;
        String str;
        JsonElement jsonElement2 = jsonElement.getAsJsonObject().get("type");
        // Starting as null means any branch that does not assign it, including both rejection
        // paths, returns null.
        PromoItemBase promoItemBase = null;
        if (jsonElement2 == null || (str = jsonElement2.getAsString()) == null) {
            selectionType = null;
        } else {
            selectionType = SelectionType.Companion.findByTypeName(str);
        }
        // ITEM_CONTENT and ITEM_ANNOUNCE share SimpleContentItemReader. The cast result can be
        // assigned to PromoItemBase because SimpleContentItem is assignable to it.
        if (selectionType == SelectionType.ITEM_CONTENT || selectionType == SelectionType.ITEM_ANNOUNCE) {
            // Channel content items are reported and skipped
            JsonElement jsonElement3 = jsonElement.getAsJsonObject().get("contentType");
            // A missing contentType compares as null, so such an item is read normally; only the
            // exact string "channel" is rejected.
            if (Objects.equals(jsonElement3 == null ? null : jsonElement3.getAsString(), "channel")) {
                a_2.o(jsonElement, this.errorReporter, "selection item channel");
            } else {
                promoItemBase = (SimpleContentItem) a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, SimpleContentItemReader.INSTANCE);
            }
        } else if (selectionType == SelectionType.ITEM_FEATURE) {
            promoItemBase = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, FeatureItemReader.INSTANCE);
        } else {
            if (selectionType == SelectionType.ITEM_SELECTION) {
                promoItemBase = a_2.f(jsonDeserializationContext, jsonElement, this.errorReporter, SelectionAsItemReader.INSTANCE);
            } else {
                // A missing type, an unmatched type name and any non-item SelectionType all end
                // here with the label "selection item".
                a_2.p(jsonElement, this.errorReporter, "selection item");
            }
        }
        return promoItemBase;
    }
}
