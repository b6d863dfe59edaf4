/*
 * Builds a FeatureItem from a JSON element by delegating entirely to the Gson deserialization
 * context it is given.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.FeatureItem

object FeatureItemReader : (JsonDeserializationContext, JsonElement) -> FeatureItem? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): FeatureItem? =
        context.deserialize<FeatureItem>(element, FeatureItem::class.java)
}
