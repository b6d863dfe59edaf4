/*
 * Decodes a JSON element into List<SportItem.Event.Announce> by passing it back to the calling
 * Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeHelper
import ru.syreno.data.model.sport.SportItem

/**
 * The parameterized type keeps the element class that a raw List::class.java would erase.
 */
val AnnounceListDeserializer: JsonDeserializationContext.(JsonElement) -> List<SportItem.Event.Announce> = {
    deserialize(it, TypeHelper.getParameterized(List::class.java, SportItem.Event.Announce::class.java).type)
}
