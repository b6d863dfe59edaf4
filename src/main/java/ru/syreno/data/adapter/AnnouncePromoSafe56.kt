/*
 * Turns a Gson JsonElement into a nullable String through the given deserialization context and
 * its String adapter.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

class AnnouncePromoSafe56 : Lambda<String?>(2), (JsonDeserializationContext, JsonElement) -> String? {
    override fun invoke(
        deserializeSafe: JsonDeserializationContext,
        it: JsonElement,
    ): String? = deserializeSafe.deserialize(it, String::class.java)

    companion object {
        // The instance is typed as a plain function, so callers see only the two-argument
        // signature.
        val instance: (JsonDeserializationContext, JsonElement) -> String? = AnnouncePromoSafe56()
    }
}
