/*
 * Reads a JSON array into a list of TvChannel through the Gson context, as a two-argument function
 * value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.tv.model.TvChannel

internal object TvChannelsModelDeserializerLambda2 : Function2<JsonDeserializationContext, JsonElement, List<TvChannel>> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): List<TvChannel> {
        // The parameterized type keeps the element type TvChannel, so Gson builds TvChannel
        // objects rather than generic maps for each entry.
        return context.deserialize<List<TvChannel>>(json, TypeToken.getParameterized(List::class.java, TvChannel::class.java).type)
    }
}
