/*
 * Delegates SimpleSelection reading to the Gson context, wrapped as a function object taking the
 * context and element.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.SimpleSelection

object SimpleSelectionReader : (JsonDeserializationContext, JsonElement) -> SimpleSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): SimpleSelection? =
        context.deserialize<SimpleSelection>(element, SimpleSelection::class.java)
}
