/*
 * Delegates to the given Gson context to read a JSON element as a nullable String.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

val LivePromoString60 = { context: JsonDeserializationContext, json: JsonElement ->
    context.deserialize<String?>(json, String::class.java)
}
