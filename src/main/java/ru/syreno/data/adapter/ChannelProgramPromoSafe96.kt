/*
 * Turns a Gson JsonElement into a nullable TvProgram through the given deserialization context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda
import app.tv.model.TvProgram

class ChannelProgramPromoSafe96 : Lambda<TvProgram?>(2), (JsonDeserializationContext, JsonElement) -> TvProgram? {
    override fun invoke(
        deserializeSafe: JsonDeserializationContext,
        it: JsonElement,
    ): TvProgram? = deserializeSafe.deserialize(it, TvProgram::class.java)

    companion object {
        val instance: (JsonDeserializationContext, JsonElement) -> TvProgram? = ChannelProgramPromoSafe96()
    }
}
