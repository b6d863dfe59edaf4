/*
 * Converts a JSON element to a Joda LocalDate by delegating to the Gson context, which applies
 * whatever LocalDate adapter it has registered.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda
import org.joda.time.LocalDate

object GiftButtonLambda4 : Lambda<LocalDate?>(2), Function2<JsonDeserializationContext, JsonElement, LocalDate?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): LocalDate? {
        return context.deserialize(element, LocalDate::class.java)
    }
}
