/*
 * Converts one JSON element into a TvChannelMeta through the Gson context, exposed as a
 * two-argument function value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.tv.model.TvChannelMeta

internal object TvProgramsModelDeserializerLambda0 : Function2<JsonDeserializationContext, JsonElement, TvChannelMeta?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): TvChannelMeta? {
        // Delegating to the context means any adapter registered for TvChannelMeta on the same
        // Gson instance handles the element.
        return context.deserialize<TvChannelMeta>(json, TvChannelMeta::class.java)
    }
}
