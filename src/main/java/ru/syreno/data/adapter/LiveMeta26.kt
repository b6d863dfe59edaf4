/*
 * Hands a JSON element to the Gson deserialization context and returns it decoded as a nullable
 * SportItem.Event.LiveMeta.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import ru.syreno.data.model.sport.SportItem

val LiveMeta26 = { context: JsonDeserializationContext, json: JsonElement ->
    context.deserialize<SportItem.Event.LiveMeta?>(json, SportItem.Event.LiveMeta::class.java)
}
