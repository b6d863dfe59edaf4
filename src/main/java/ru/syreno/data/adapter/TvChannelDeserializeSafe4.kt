/*
 * Reads a JSON element as an Int through the Gson context, using the boxed Integer type so a null
 * result can be returned.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object TvChannelDeserializeSafe4 : (JsonDeserializationContext, JsonElement) -> Int? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): Int? {
        return deserializeSafe.deserialize(it, Int::class.javaObjectType)
    }
}
