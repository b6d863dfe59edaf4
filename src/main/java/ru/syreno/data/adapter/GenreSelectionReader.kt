/*
 * Reads a GenreSelection by asking the Gson context for the adapter it resolves for that class; no
 * checks are added here.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.GenreSelection

object GenreSelectionReader : (JsonDeserializationContext, JsonElement) -> GenreSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): GenreSelection? =
        context.deserialize<GenreSelection>(element, GenreSelection::class.java)
}
