/*
 * Turns a Gson JsonElement into a nullable String by handing it to the given deserialization
 * context's String adapter.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

class ChannelProgramPromoSafe93 : Lambda<String?>(2), (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(
        deserializeSafe: JsonDeserializationContext,
        it: JsonElement,
    ): String? = deserializeSafe.deserialize(it, String::class.java)

    companion object {
        // The instance is typed as a plain function, so callers see only the two-argument
        // signature.
        val instance: (JsonDeserializationContext, JsonElement) -> String? = ChannelProgramPromoSafe93()
    }
}
