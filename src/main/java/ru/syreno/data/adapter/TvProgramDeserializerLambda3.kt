/*
 * Reads a JSON element as a java.util.Date through the Gson context, packaged as a two-argument
 * function value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.util.Date

internal object TvProgramDeserializerLambda3 : Function2<JsonDeserializationContext, JsonElement, Date?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): Date? {
        // Parsing follows the Date adapter configured on the context's Gson instance.
        return context.deserialize<Date>(json, Date::class.java)
    }
}
