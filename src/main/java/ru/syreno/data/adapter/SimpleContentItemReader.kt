/*
 * Reads a SimpleContentItem by delegating to the Gson context, returned as a nullable value from a
 * context-and-element function.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.SimpleContentItem

object SimpleContentItemReader : (JsonDeserializationContext, JsonElement) -> SimpleContentItem? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): SimpleContentItem? =
        context.deserialize<SimpleContentItem>(element, SimpleContentItem::class.java)
}
