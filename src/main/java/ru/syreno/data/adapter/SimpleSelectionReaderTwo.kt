/*
 * Reads a SimpleSelection exactly as SimpleSelectionReader does, through the Gson context with the
 * element and class.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.SimpleSelection

object SimpleSelectionReaderTwo : (JsonDeserializationContext, JsonElement) -> SimpleSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): SimpleSelection? =
        context.deserialize<SimpleSelection>(element, SimpleSelection::class.java)
}
