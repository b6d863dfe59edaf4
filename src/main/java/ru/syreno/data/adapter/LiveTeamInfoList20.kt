/*
 * Converts a JSON element to a list of team infos through the Gson context, as a function object.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import ru.syreno.data.model.sport.SportItem

/**
 * Deserializes a list of team infos for a live event.
 */
object LiveTeamInfoList20 : (JsonDeserializationContext, JsonElement) -> Any? {
    override fun invoke(
        jsonDeserializationContext: JsonDeserializationContext,
        jsonElement: JsonElement
    ): List<SportItem.Event.TeamInfo> {
        // getParameterized builds List<TeamInfo> at runtime. A raw List class would lose the
        // element type to erasure, and Gson would produce maps.
        return jsonDeserializationContext.deserialize(
            jsonElement,
            TypeToken
                .getParameterized(List::class.java, SportItem.Event.TeamInfo::class.java)
                .type
        )
    }
}
