/*
 * Passes a JSON element to the Gson context to decode a nullable SportItem.Event.LiveMeta, the
 * same call that LiveMeta26 makes.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import ru.syreno.data.model.sport.SportItem

val LivePromoLiveMeta69 = { context: JsonDeserializationContext, json: JsonElement ->
    context.deserialize<SportItem.Event.LiveMeta?>(json, SportItem.Event.LiveMeta::class.java)
}
