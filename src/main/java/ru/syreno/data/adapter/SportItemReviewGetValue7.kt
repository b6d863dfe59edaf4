/*
 * Reads a JSON element as an Int through the Gson context, and asks for the boxed Integer type so
 * the result can be null.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object SportItemReviewGetValue7 : (JsonDeserializationContext, JsonElement) -> Int? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): Int? {
        return deserializeSafe.deserialize(it, Int::class.javaObjectType)
    }
}
