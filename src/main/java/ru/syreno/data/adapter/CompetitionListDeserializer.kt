/*
 * Decodes a JSON element into List<SportItem.Competition> through the calling Gson context, so
 * adapters registered there apply.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeHelper
import ru.syreno.data.model.sport.SportItem

/**
 * The parameterized type names Competition as the element class for Gson.
 */
val CompetitionListDeserializer: JsonDeserializationContext.(JsonElement) -> List<SportItem.Competition> = {
    deserialize(it, TypeHelper.getParameterized(List::class.java, SportItem.Competition::class.java).type)
}
