/*
 * Decodes JSON into a List of SportItem.Event.TeamInfo through Gson's context.
 * TypeToken.getParameterized builds the generic List type at runtime, so Gson knows the element
 * class despite type erasure.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import ru.syreno.data.model.sport.SportItem

val LivePromoTeamInfoList61: (JsonDeserializationContext, JsonElement) -> List<SportItem.Event.TeamInfo> =
    { context, json ->
        context.deserialize(
            json,
            TypeToken.getParameterized(List::class.java, SportItem.Event.TeamInfo::class.java).type
        )
    }
