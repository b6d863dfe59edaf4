/*
 * Reads a JSON array into a list of Advertisement through the Gson context, packaged as a
 * two-argument function value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.tv.model.Advertisement

internal object TvProgramDeserializerLambda10 : Function2<JsonDeserializationContext, JsonElement, List<Advertisement>> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): List<Advertisement> {
        // Passing the parameterized List type keeps the element type, so Gson builds an
        // Advertisement for each entry instead of a generic map.
        return context.deserialize<List<Advertisement>>(json, TypeToken.getParameterized(List::class.java, Advertisement::class.java).type)
    }
}
