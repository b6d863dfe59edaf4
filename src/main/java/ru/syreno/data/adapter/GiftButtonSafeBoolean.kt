/*
 * Turns a JSON element into a boxed Boolean through the Gson context, using javaObjectType so the
 * declared nullable result type matches.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

object GiftButtonSafeBoolean : Lambda<Boolean?>(2), Function2<JsonDeserializationContext, JsonElement, Boolean?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): Boolean? {
        return context.deserialize(element, Boolean::class.javaObjectType)
    }
}
