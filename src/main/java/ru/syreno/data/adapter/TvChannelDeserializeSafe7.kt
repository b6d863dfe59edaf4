/*
 * Reads a JSON element as a Tvis object, leaving the field mapping to whatever adapter the
 * context's Gson holds for that class.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.tv.model.Tvis

object TvChannelDeserializeSafe7 : (JsonDeserializationContext, JsonElement) -> Tvis? {
    override fun invoke(deserializeSafe: JsonDeserializationContext, it: JsonElement): Tvis? {
        return deserializeSafe.deserialize(it, Tvis::class.java)
    }
}
