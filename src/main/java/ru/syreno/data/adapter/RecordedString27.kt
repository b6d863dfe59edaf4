/*
 * Lambda that turns a JSON element into a nullable String through the Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

val RecordedString27 = { context: JsonDeserializationContext, json: JsonElement ->
    context.deserialize<String?>(json, String::class.java)
}
