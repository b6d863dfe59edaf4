/*
 * Converts one JSON element to a nullable String by delegating to the Gson context, as a function
 * object.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

/**
 * Deserializes a String value for an editorial promo.
 */
object EditorialPromoString43 : (JsonDeserializationContext, JsonElement) -> Any? {
    override fun invoke(
        jsonDeserializationContext: JsonDeserializationContext,
        jsonElement: JsonElement
    ): String? {
        // The return type narrows the function type's Any? to String?.
        return jsonDeserializationContext.deserialize(jsonElement, String::class.java)
    }
}
