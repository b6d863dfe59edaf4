/*
 * Converts one JSON element to a nullable Int through the Gson context, as a function object.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

/**
 * Deserializes an Integer value for a live event.
 */
object LiveInteger21 : (JsonDeserializationContext, JsonElement) -> Any? {
    override fun invoke(
        jsonDeserializationContext: JsonDeserializationContext,
        jsonElement: JsonElement
    ): Int? {
        // javaObjectType requests the boxed java.lang.Integer, so the result fits Int?.
        return jsonDeserializationContext.deserialize(jsonElement, Int::class.javaObjectType)
    }
}
