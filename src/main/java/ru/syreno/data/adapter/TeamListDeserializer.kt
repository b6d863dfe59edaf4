/*
 * Decodes a JSON element into List<SportItem.Team> by passing it back to the calling Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeHelper
import ru.syreno.data.model.sport.SportItem

/**
 * The parameterized type names Team as the element class for Gson.
 */
val TeamListDeserializer: JsonDeserializationContext.(JsonElement) -> List<SportItem.Team> = {
    deserialize(it, TypeHelper.getParameterized(List::class.java, SportItem.Team::class.java).type)
}
