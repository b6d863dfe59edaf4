/*
 * Stateless singleton function that reads one JSON element as a String by passing the caller's
 * Gson context to JsonFieldParsing.deserializeAs.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.adapter.JsonFieldParsing
import app.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * The element is passed twice, once after each of the two fixed name strings.
 */
object DeserializeAnnouncePromoLambda45 : Lambda<Any?>(2), Function2<JsonDeserializationContext, JsonElement, Any?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): Any? =
        JsonFieldParsing.deserializeAs(context, "\$this\$deserializeSafe", json, "it", json, String::class.java)
}
