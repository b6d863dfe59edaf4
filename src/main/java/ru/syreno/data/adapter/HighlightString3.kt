/*
 * Converts one JSON element to a nullable String by delegating to the Gson context, as a function
 * object.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

/**
 * Deserializes a String value for a highlight.
 */
object HighlightString3 : (JsonDeserializationContext, JsonElement) -> Any? {
    override fun invoke(
        jsonDeserializationContext: JsonDeserializationContext,
        jsonElement: JsonElement
    ): String? {
        // Gson's own String handling does all of the parsing here.
        return jsonDeserializationContext.deserialize(jsonElement, String::class.java)
    }
}
