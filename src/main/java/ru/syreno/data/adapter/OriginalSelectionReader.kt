/*
 * Reads an OriginalSelection from the given element through the Gson context, adding no
 * validation, so malformed input behaves as the context decides.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.OriginalSelection

object OriginalSelectionReader : (JsonDeserializationContext, JsonElement) -> OriginalSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): OriginalSelection? =
        context.deserialize<OriginalSelection>(element, OriginalSelection::class.java)
}
