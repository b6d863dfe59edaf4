/*
 * Function object that reads a TopSelection by delegating to the given Gson deserialization
 * context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.TopSelection

object TopSelectionReader : (JsonDeserializationContext, JsonElement) -> TopSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): TopSelection? =
        context.deserialize<TopSelection>(element, TopSelection::class.java)
}
