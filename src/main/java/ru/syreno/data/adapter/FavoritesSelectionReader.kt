/*
 * Function object that hands a JSON element to the Gson context to build a FavoritesSelection,
 * using whatever adapter the context resolves for that class.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.FavoritesSelection

object FavoritesSelectionReader : (JsonDeserializationContext, JsonElement) -> FavoritesSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): FavoritesSelection? =
        context.deserialize<FavoritesSelection>(element, FavoritesSelection::class.java)
}
