/*
 * Parses the string in the constructor's json field, not the invoke arguments, with
 * LocalDateDeserializer's formatter as a date-time, then drops the time part to return a
 * LocalDate.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda
import org.joda.time.LocalDate
import app.adapter.LocalDateDeserializer

class LocalDateDeserializerLambda(val json: JsonElement) : Lambda<LocalDate?>(2), Function2<JsonDeserializationContext, JsonElement, LocalDate?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): LocalDate? {
        // An empty string means no date
        return json.asString
            ?.takeIf { it.isNotEmpty() }
            ?.let { LocalDateDeserializer.formatter.parseLocalDateTime(it).toLocalDate() }
    }
}
