/*
 * Stateless singleton function that reads one JSON element through
 * JsonDeserialization.deserializeNonNull, using the caller's Gson context and a generic list type.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.adapter.JsonDeserialization
import app.functions.Function2
import kotlin.jvm.internal.Lambda
import com.google.gson.reflect.TypeToken
import ru.syreno.data.model.sport.SportItem

/**
 * TypeToken.getParameterized builds the full List<SportItem.Event.TeamInfo> type so Gson knows the
 * item class despite erasure; the cast to List<*> throws if the call returns null or a non-list.
 */
object DeserializeAnnouncePromoLambda48 : Lambda<Any?>(2), Function2<JsonDeserializationContext, JsonElement, Any?> {
    // Deserializes the element as a list of team infos.
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): Any? =
        JsonDeserialization.deserializeNonNull(
            TypeToken.getParameterized(List::class.java, SportItem.Event.TeamInfo::class.java), context, json,
            "deserialize(json, TypeTo\u2026ava, T::class.java).type)"
        ) as List<*>
}
