/*
 * Wraps Gson's context deserialization of ChannelProgramsSelection in a function object, so the
 * read can be passed around as a (context, element) value.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.original.selection.ChannelProgramsSelection

object ChannelProgramsSelectionReader : (JsonDeserializationContext, JsonElement) -> ChannelProgramsSelection? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): ChannelProgramsSelection? =
        context.deserialize<ChannelProgramsSelection>(element, ChannelProgramsSelection::class.java)
}
