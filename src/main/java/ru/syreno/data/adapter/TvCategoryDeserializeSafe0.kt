/*
 * Reads a JSON element as an Int via the Gson context, requesting the boxed Integer type so null
 * is a possible result.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object TvCategoryDeserializeSafe0 : (JsonDeserializationContext, JsonElement) -> Int? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): Int? {
        return deserializeSafe.deserialize(it, Int::class.javaObjectType)
    }
}
