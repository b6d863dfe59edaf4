/*
 * Delegates PromoSelection parsing to the Gson deserialization context, wrapping the call as a
 * function of context and element.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.PromoSelection

object PromoSelectionReader : (JsonDeserializationContext, JsonElement) -> PromoSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): PromoSelection? =
        context.deserialize<PromoSelection>(element, PromoSelection::class.java)
}
