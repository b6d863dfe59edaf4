/*
 * Deserializes a JSON element into a SelectionWindowAsItem through the Gson context, which selects
 * the adapter for that class, and the singleton is a reusable two-argument converter function.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda
import app.original.selection.SelectionWindowAsItem

object MultiSelectionItemSafeWindow : Lambda<SelectionWindowAsItem?>(2), Function2<JsonDeserializationContext, JsonElement, SelectionWindowAsItem?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): SelectionWindowAsItem? {
        return context.deserialize(element, SelectionWindowAsItem::class.java)
    }
}
