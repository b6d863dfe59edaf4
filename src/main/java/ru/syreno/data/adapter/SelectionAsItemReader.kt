/*
 * Function object that reads a SelectionAsItem by passing the element and class to the Gson
 * context's deserialize.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.SelectionAsItem

object SelectionAsItemReader : (JsonDeserializationContext, JsonElement) -> SelectionAsItem? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): SelectionAsItem? =
        context.deserialize<SelectionAsItem>(element, SelectionAsItem::class.java)
}
