/*
 * Delegates FeatureSelection parsing to the supplied Gson context, exposing the step as a
 * two-argument function object with a nullable result.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.FeatureSelection

object FeatureSelectionReader : (JsonDeserializationContext, JsonElement) -> FeatureSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): FeatureSelection? =
        context.deserialize<FeatureSelection>(element, FeatureSelection::class.java)
}
