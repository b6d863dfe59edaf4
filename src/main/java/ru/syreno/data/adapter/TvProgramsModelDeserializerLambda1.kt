/*
 * Reads a JSON element as a java.util.Date through the Gson context, packaged as a two-argument
 * function value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.util.Date

internal object TvProgramsModelDeserializerLambda1 : Function2<JsonDeserializationContext, JsonElement, Date?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): Date? {
        // The date format is whatever the context's Gson instance uses for Date.
        return context.deserialize<Date>(json, Date::class.java)
    }
}
