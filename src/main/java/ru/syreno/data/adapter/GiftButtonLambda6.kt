/*
 * Deserializes a JSON element into a nullable Boolean via the Gson context, asking for the boxed
 * java.lang.Boolean type through javaObjectType.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda

object GiftButtonLambda6 : Lambda<Boolean?>(2), Function2<JsonDeserializationContext, JsonElement, Boolean?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): Boolean? {
        return context.deserialize(element, Boolean::class.javaObjectType)
    }
}
