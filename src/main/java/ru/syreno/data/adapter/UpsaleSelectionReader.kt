/*
 * Reads an UpsaleSelection from the element via the Gson context, exposing the read as a
 * two-argument function.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.UpsaleSelection

object UpsaleSelectionReader : (JsonDeserializationContext, JsonElement) -> UpsaleSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): UpsaleSelection? =
        context.deserialize<UpsaleSelection>(element, UpsaleSelection::class.java)
}
