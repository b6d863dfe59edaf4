/*
 * Turns one JSON element into a TvCategory by delegating to the Gson context, so the context's
 * adapter for TvCategory decides how its fields are read.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.tv.model.TvCategory

object TvCategoryListDeserializeSafe1Item0 :
    (JsonDeserializationContext, JsonElement) -> TvCategory? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): TvCategory? {
        return deserializeSafe.deserialize(it, TvCategory::class.java)
    }
}
