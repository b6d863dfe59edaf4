/*
 * Function object delegating MultiSelection reading to the Gson context; the nullable return
 * passes through whatever the context yields for the element.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.MultiSelection

object MultiSelectionReader : (JsonDeserializationContext, JsonElement) -> MultiSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): MultiSelection? =
        context.deserialize<MultiSelection>(element, MultiSelection::class.java)
}
