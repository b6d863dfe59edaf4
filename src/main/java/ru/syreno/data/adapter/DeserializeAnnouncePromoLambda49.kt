/*
 * Stateless singleton function that reads one JSON element as a Boolean by passing the caller's
 * Gson context to JsonFieldParsing.deserializeAs.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.adapter.JsonFieldParsing
import app.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * javaObjectType passes the boxed java.lang.Boolean class, not primitive boolean, and the element
 * fills both value slots.
 */
object DeserializeAnnouncePromoLambda49 : Lambda<Any?>(2), Function2<JsonDeserializationContext, JsonElement, Any?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): Any? =
        JsonFieldParsing.deserializeAs(context, "\$this\$deserializeSafe", json, "it", json, Boolean::class.javaObjectType)
}
