/*
 * Decodes a JSON element into List<SportItem.Event.LiveEvent> by passing it back to the calling
 * Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeHelper
import ru.syreno.data.model.sport.SportItem

/**
 * The parameterized type keeps the element class that raw List::class.java would erase.
 */
val LiveEventListDeserializer: JsonDeserializationContext.(JsonElement) -> List<SportItem.Event.LiveEvent> = {
    deserialize(it, TypeHelper.getParameterized(List::class.java, SportItem.Event.LiveEvent::class.java).type)
}
