/*
 * Decodes a JSON element through Gson's context into a boxed, nullable Boolean.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

val LivePromoBoolean62 = { context: JsonDeserializationContext, json: JsonElement ->
    context.deserialize<Boolean?>(json, Boolean::class.javaObjectType)
}
