/*
 * Converts one JSON element to a nullable Boolean through the Gson context, as a function object.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

/**
 * Deserializes a Boolean value for an editorial promo.
 */
object EditorialPromoBoolean : (JsonDeserializationContext, JsonElement) -> Any? {
    override fun invoke(
        jsonDeserializationContext: JsonDeserializationContext,
        jsonElement: JsonElement
    ): Boolean? {
        // javaObjectType requests the boxed java.lang.Boolean, which matches the Boolean? return.
        return jsonDeserializationContext.deserialize(jsonElement, Boolean::class.javaObjectType)
    }
}
