/*
 * Gson context call that yields the given JSON element as a nullable String.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

val LivePromoString67 = { context: JsonDeserializationContext, json: JsonElement ->
    context.deserialize<String?>(json, String::class.java)
}
