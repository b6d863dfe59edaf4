/*
 * Converts one JSON element into a TvProgram, packaged as a two-argument function taking the Gson
 * context and the element.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.tv.model.TvProgram

internal object TvProgramListDeserializerLambda1Lambda0 : Function2<JsonDeserializationContext, JsonElement, TvProgram?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): TvProgram? {
        // Parsing goes through the context, so any TvProgram adapter registered on that Gson
        // instance is used.
        return context.deserialize<TvProgram>(json, TvProgram::class.java)
    }
}
