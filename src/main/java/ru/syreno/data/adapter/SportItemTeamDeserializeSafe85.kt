/*
 * Reads a JSON element as a String through the provided Gson context, so the context's String
 * adapter decides the conversion.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object SportItemTeamDeserializeSafe85 : (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): String? {
        return deserializeSafe.deserialize(it, String::class.java)
    }
}
