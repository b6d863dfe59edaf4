/*
 * Passes a JSON element to Gson's deserialization context and returns a nullable String.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

val LiveString25 = { context: JsonDeserializationContext, json: JsonElement ->
    context.deserialize<String?>(json, String::class.java)
}
