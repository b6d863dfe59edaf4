/*
 * Reads a JSON element as an Int through the Gson context, packaged as a two-argument function
 * value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

internal object TvProgramDeserializerLambda7 : Function2<JsonDeserializationContext, JsonElement, Int?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): Int? {
        // javaObjectType selects the boxed Integer, matching the nullable Int? result.
        return context.deserialize<Int>(json, Int::class.javaObjectType)
    }
}
