/*
 * Converts one JSON element into a Tvis object through the Gson context, packaged as a
 * two-argument function value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.tv.model.Tvis

internal object TvProgramDeserializerLambda9 : Function2<JsonDeserializationContext, JsonElement, Tvis?> {
    override fun invoke(context: JsonDeserializationContext, json: JsonElement): Tvis? {
        // Any adapter registered for Tvis on the same Gson instance applies here.
        return context.deserialize<Tvis>(json, Tvis::class.java)
    }
}
