/*
 * Turns a Gson JSON array element into a List of TvProgram through the given deserialization
 * context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda
import com.google.gson.reflect.TypeToken
import app.tv.model.TvProgram

class ChannelProgramListSafe90 : Lambda<List<TvProgram>>(2), (JsonDeserializationContext, JsonElement) -> List<TvProgram> {
    override fun invoke(
        deserializeSafe: JsonDeserializationContext,
        it: JsonElement,
    ): List<TvProgram> = deserializeSafe.deserialize<List<TvProgram>>(it,
        TypeToken.getParameterized(List::class.java, TvProgram::class.java).type
    )

    companion object {
        val instance: (JsonDeserializationContext, JsonElement) -> List<TvProgram> = ChannelProgramListSafe90()
    }
}
