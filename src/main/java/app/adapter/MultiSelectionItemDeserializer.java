/*
 * Chooses how to read a SelectionItem from the JSON type field. The type name is looked up as a
 * SelectionType. ITEM_SELECTION and ITEM_SELECTION_WINDOW each go through a_2.f with their own
 * reader. A missing type, or any other result, is passed to a_2.p with a label and yields null.
 */
package app.adapter;

import app.original.selection.SelectionItem;
import app.reporting.ErrorReporter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import ru.syreno.data.adapter.MultiSelectionItemSafeAsItem;
import ru.syreno.data.adapter.MultiSelectionItemSafeWindow;
import ru.syreno.data.model.selections.SelectionType;

public final class MultiSelectionItemDeserializer
        extends ErrorReportingDeserializer<SelectionItem> {

    public MultiSelectionItemDeserializer(@NotNull ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public SelectionItem deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        SelectionItem item;
        // getAsJsonObject throws if the element is not an object, before any type check runs.
        JsonElement typeJson = json.getAsJsonObject().get("type");
        String typeRaw = typeJson != null ? typeJson.getAsString() : null;

       // A missing type field skips the lookup entirely and falls into the else branch.
       SelectionType type = typeRaw != null ? SelectionType.Companion.findByTypeName(typeRaw) : null;
        if(type == SelectionType.ITEM_SELECTION) {

             item = (SelectionItem) kotlin.random.a_2.f(context, json, errorReporter,
                     MultiSelectionItemSafeAsItem.INSTANCE);
        } else if(type == SelectionType.ITEM_SELECTION_WINDOW) {
             item = (SelectionItem) kotlin.random.a_2.f(context, json, errorReporter,
                     MultiSelectionItemSafeWindow.INSTANCE);
        } else {
            // Returning null rather than throwing leaves the caller to handle unknown item types.
            kotlin.random.a_2.p(json, errorReporter, "multiselection item");
            item = null;
        }
        return item;
    }
}
