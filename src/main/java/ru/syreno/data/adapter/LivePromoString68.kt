/*
 * Decodes a JSON element into a nullable String by passing it to Gson's context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

val LivePromoString68 = { context: JsonDeserializationContext, json: JsonElement ->
    context.deserialize<String?>(json, String::class.java)
}
