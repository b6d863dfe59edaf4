/*
 * Converts a JSON element to a String by handing it to the Gson context, and is exposed as a
 * singleton two-argument function.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

object GiftButtonSafeString : Lambda<String?>(2), Function2<JsonDeserializationContext, JsonElement, String?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): String? {
        return context.deserialize(element, String::class.java)
    }
}
