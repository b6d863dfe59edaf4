/*
 * Turns a JSON element into a String by delegating to the Gson context passed in, using its String
 * adapter.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object SportTeamDeserializeSafe0 : (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): String? {
        return deserializeSafe.deserialize(it, String::class.java)
    }
}
