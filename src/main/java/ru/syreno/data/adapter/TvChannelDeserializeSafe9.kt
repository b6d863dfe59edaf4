/*
 * Turns a JSON element into a WatchingOption by delegating to the Gson context, so the adapter
 * registered for WatchingOption decides how it is read.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import watchoption.WatchingOption

object TvChannelDeserializeSafe9 : (JsonDeserializationContext, JsonElement) -> WatchingOption? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): WatchingOption? {
        return deserializeSafe.deserialize(it, WatchingOption::class.java)
    }
}
