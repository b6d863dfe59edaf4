/*
 * Turns a JSON element into an Int via the Gson context, and asks for the Integer object type so
 * the result can be null.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object TvChannelDeserializeSafe5 : (JsonDeserializationContext, JsonElement) -> Int? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): Int? {
        return deserializeSafe.deserialize(it, Int::class.javaObjectType)
    }
}
