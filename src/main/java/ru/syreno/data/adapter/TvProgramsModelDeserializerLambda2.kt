/*
 * Reads a JSON array into a list of TvProgram through the Gson context, packaged as a two-argument
 * function value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.tv.model.TvProgram

internal object TvProgramsModelDeserializerLambda2 : Function2<JsonDeserializationContext, JsonElement, List<TvProgram>> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): List<TvProgram> {
        // The parameterized List type keeps TvProgram as the element type, so each entry becomes a
        // TvProgram rather than a generic map.
        return context.deserialize<List<TvProgram>>(json, TypeToken.getParameterized(List::class.java, TvProgram::class.java).type)
    }
}
