/*
 * Deserializes a JSON element into a Map through the Gson context, and the singleton serves as a
 * reusable two-argument converter function.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

object GiftButtonLambda0 : Lambda<Map<String?, String?>?>(2), Function2<JsonDeserializationContext, JsonElement, Map<String?, String?>?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): Map<String?, String?>? {
        return context.deserialize(element, Map::class.java)
    }
}
