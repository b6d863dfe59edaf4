/*
 * Turns a Gson JsonElement into a nullable String through the given deserialization context and
 * its String adapter.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

class AnnouncePromoSafe55 : Lambda<String?>(2), (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(
        deserializeSafe: JsonDeserializationContext,
        it: JsonElement,
    ): String? = deserializeSafe.deserialize(it, String::class.java)

    companion object {
        // The class has no fields, so this one shared instance can serve every call.
        val instance: (JsonDeserializationContext, JsonElement) -> String? = AnnouncePromoSafe55()
    }
}
