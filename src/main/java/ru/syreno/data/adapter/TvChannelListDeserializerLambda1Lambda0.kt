/*
 * Converts one JSON element into a TvChannel, packaged as a two-argument function taking the Gson
 * context and the element.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.tv.model.TvChannel

internal object TvChannelListDeserializerLambda1Lambda0 : Function2<JsonDeserializationContext, JsonElement, TvChannel?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): TvChannel? {
        // Parsing goes through the context, so any adapter registered for TvChannel on the same
        // Gson instance applies.
        return context.deserialize<TvChannel>(json, TvChannel::class.java)
    }
}
