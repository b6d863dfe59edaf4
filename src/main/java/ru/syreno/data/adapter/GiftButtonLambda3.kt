/*
 * Deserializes a JSON element into a Joda LocalDate through the Gson context, so the LocalDate
 * adapter registered with that context does the parsing.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda
import org.joda.time.LocalDate

object GiftButtonLambda3 : Lambda<LocalDate?>(2), Function2<JsonDeserializationContext, JsonElement, LocalDate?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): LocalDate? {
        return context.deserialize(element, LocalDate::class.java)
    }
}
