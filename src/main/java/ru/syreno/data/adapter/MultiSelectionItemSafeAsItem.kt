/*
 * Deserializes a JSON element into a SelectionAsItem by delegating to the Gson context, and is
 * packaged as a singleton two-argument function for callers that take converters.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda
import app.original.selection.SelectionAsItem

object MultiSelectionItemSafeAsItem : Lambda<SelectionAsItem?>(2), Function2<JsonDeserializationContext, JsonElement, SelectionAsItem?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): SelectionAsItem? {
        return context.deserialize(element, SelectionAsItem::class.java)
    }
}
