/*
 * Decodes a JSON element into List<SportItem.ChannelProgram> by passing it back to the calling
 * Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeHelper
import ru.syreno.data.model.sport.SportItem

/**
 * Without the parameterized type, Gson would not know to build ChannelProgram elements.
 */
val ChannelProgramListDeserializer: JsonDeserializationContext.(JsonElement) -> List<SportItem.ChannelProgram> = {
    deserialize(it, TypeHelper.getParameterized(List::class.java, SportItem.ChannelProgram::class.java).type)
}
