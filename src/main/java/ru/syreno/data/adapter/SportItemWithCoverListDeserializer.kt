/*
 * Decodes a JSON element into List<SportItem.SportItemWithCover> through the calling Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeHelper
import ru.syreno.data.model.sport.SportItem

/**
 * Gson picks each element's adapter from the SportItemWithCover class named in this parameterized
 * type.
 */
val SportItemWithCoverListDeserializer: JsonDeserializationContext.(JsonElement) -> List<SportItem.SportItemWithCover> = {
    deserialize(it, TypeHelper.getParameterized(List::class.java, SportItem.SportItemWithCover::class.java).type)
}
