/*
 * Parses the string held in the constructor's json field with LocalDateTimeDeserializer's
 * formatter into a Joda LocalDateTime, and does not read the context or element passed to invoke.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda
import org.joda.time.LocalDateTime
import app.adapter.LocalDateTimeDeserializer

class LocalDateTimeDeserializerLambda(val json: JsonElement) : Lambda<LocalDateTime?>(2), Function2<JsonDeserializationContext, JsonElement, LocalDateTime?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): LocalDateTime? {
        // An empty string means no date
        return json.asString
            ?.takeIf { it.isNotEmpty() }
            ?.let { LocalDateTimeDeserializer.formatter.parseLocalDateTime(it) }
    }
}
