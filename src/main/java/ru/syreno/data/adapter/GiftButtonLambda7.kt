/*
 * Converts a JSON element to a String through the Gson context, and is packaged as a singleton
 * two-argument converter function.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

object GiftButtonLambda7 : Lambda<String?>(2), Function2<JsonDeserializationContext, JsonElement, String?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): String? {
        return context.deserialize(element, String::class.java)
    }
}
