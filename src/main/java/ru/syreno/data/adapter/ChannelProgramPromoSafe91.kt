/*
 * Turns a Gson JsonElement into a nullable String by handing it to the given deserialization
 * context's String adapter.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

class ChannelProgramPromoSafe91 : Lambda<String?>(2), (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(
        deserializeSafe: JsonDeserializationContext,
        it: JsonElement,
    ): String? = deserializeSafe.deserialize(it, String::class.java)

    companion object {
        // The class has no fields, so this one shared instance can serve every call.
        val instance: (JsonDeserializationContext, JsonElement) -> String? = ChannelProgramPromoSafe91()
    }
}
