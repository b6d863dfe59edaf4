/*
 * Reads a JSON element as an Int through the Gson context, exposed as a two-argument function
 * value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

internal object TvProgramDeserializerLambda0 : Function2<JsonDeserializationContext, JsonElement, Int?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): Int? {
        // javaObjectType asks for the boxed Integer, so the nullable Int? result type fits.
        return context.deserialize<Int>(json, Int::class.javaObjectType)
    }
}
