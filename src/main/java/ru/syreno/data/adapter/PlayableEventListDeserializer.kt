/*
 * Decodes a JSON element into List<SportItem.Event.PlayableEvent> through the calling Gson
 * context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeHelper
import ru.syreno.data.model.sport.SportItem

/**
 * Without the parameterized type, Gson would not know to build PlayableEvent elements.
 */
val PlayableEventListDeserializer: JsonDeserializationContext.(JsonElement) -> List<SportItem.Event.PlayableEvent> = {
    deserialize(it, TypeHelper.getParameterized(List::class.java, SportItem.Event.PlayableEvent::class.java).type)
}
