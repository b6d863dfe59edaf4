/*
 * Turns a JSON element into a String by handing it to the Gson context, which picks the String
 * adapter to use.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object SportItemTeamDeserializeSafe84 : (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): String? {
        return deserializeSafe.deserialize(it, String::class.java)
    }
}
