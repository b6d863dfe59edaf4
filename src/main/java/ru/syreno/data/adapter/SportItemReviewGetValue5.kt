/*
 * Turns a JSON element into a String by passing it to the given Gson context, which applies its
 * String adapter.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object SportItemReviewGetValue5 : (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): String? {
        return deserializeSafe.deserialize(it, String::class.java)
    }
}
