/*
 * Turns a Gson JsonElement into a nullable Date through the given deserialization context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.util.Date
import kotlin.jvm.internal.Lambda

class ChannelProgramPromoSafe94 : Lambda<Date?>(2), (JsonDeserializationContext, JsonElement) -> Date? {
    override fun invoke(
        deserializeSafe: JsonDeserializationContext,
        it: JsonElement,
    ): Date? = deserializeSafe.deserialize(it, Date::class.java)

    companion object {
        val instance: (JsonDeserializationContext, JsonElement) -> Date? = ChannelProgramPromoSafe94()
    }
}
