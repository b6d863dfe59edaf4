/*
 * Reads a JSON element as a String through the Gson context, packaged as a two-argument function
 * value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

internal object TvProgramDeserializerLambda1 : Function2<JsonDeserializationContext, JsonElement, String?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): String? {
        // The context's registered String adapter performs the conversion.
        return context.deserialize<String>(json, String::class.java)
    }
}
