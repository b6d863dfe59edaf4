/*
 * Turns a Gson JsonElement into a nullable String by handing it to the given deserialization
 * context's String adapter.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

/**
 * The 2 passed to Lambda is the arity, matching the two parameters of invoke.
 */
class ChannelProgramPromoSafe92 : Lambda<String?>(2), (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(
        deserializeSafe: JsonDeserializationContext,
        it: JsonElement,
    ): String? = deserializeSafe.deserialize(it, String::class.java)

    companion object {
        val instance: (JsonDeserializationContext, JsonElement) -> String? = ChannelProgramPromoSafe92()
    }
}
