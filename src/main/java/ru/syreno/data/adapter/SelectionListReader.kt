/*
 * Reads a list of Selection via the Gson context, building the parameterized List<Selection> type
 * at runtime since a plain class literal loses the element type.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.original.selection.Selection

object SelectionListReader : (JsonDeserializationContext, JsonElement) -> List<Selection<*>> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): List<Selection<*>> =
        context.deserialize(element, TypeToken.getParameterized(List::class.java, Selection::class.java).type)
}
