/*
 * Deserializes one JSON element into a list of SportItem.Event.TeamInfo through the Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import ru.syreno.data.model.sport.SportItem

object RecordedTeamInfoList : Function2<JsonDeserializationContext, JsonElement, Any?> {

    override fun invoke(t1: JsonDeserializationContext, t2: JsonElement): Any? {
        // The parameterized List<TeamInfo> type carries the element class; a raw List class would
        // leave Gson without it.
        val typeToken = TypeToken.getParameterized(List::class.java, SportItem.Event.TeamInfo::class.java)
        val teams: List<SportItem.Event.TeamInfo> = t1.deserialize(t2, typeToken.type)
        return teams
    }
}
