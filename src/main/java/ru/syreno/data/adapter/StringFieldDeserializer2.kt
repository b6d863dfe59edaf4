/*
 * Reads a JSON element as a nullable String through the calling Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

private val StringFieldDeserializer2: JsonDeserializationContext.(JsonElement) -> String? = {
    deserialize<String>(it, String::class.java)
}
