/*
 * Turns one JSON element into a Boolean through the Gson deserialization context, returning it as
 * Any? to fit the shared Function2 shape.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object RecordedPromoBoolean75 : Function2<JsonDeserializationContext, JsonElement, Any?> {

    // Boxed java.lang.Boolean, not the primitive class
    override fun invoke(t1: JsonDeserializationContext, t2: JsonElement): Any? = t1.deserialize<Boolean>(t2, Boolean::class.javaObjectType)
}
