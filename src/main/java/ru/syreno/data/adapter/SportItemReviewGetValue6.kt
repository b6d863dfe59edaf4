/*
 * Reads a JSON element as a String by delegating to the supplied Gson context and its registered
 * String adapter.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object SportItemReviewGetValue6 : (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): String? {
        return deserializeSafe.deserialize(it, String::class.java)
    }
}
