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
object HighlightString1 : (JsonDeserializationContext, JsonElement) -> Any? {
    override fun invoke(
        jsonDeserializationContext: JsonDeserializationContext,
        jsonElement: JsonElement
    ): String? {
        // String::class.java is passed as is because String has no primitive form.
        return jsonDeserializationContext.deserialize(jsonElement, String::class.java)
    }
}
