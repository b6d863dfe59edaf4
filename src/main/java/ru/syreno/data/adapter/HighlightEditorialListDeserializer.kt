/*
 * Decodes a JSON element into List<SportItem.Editorial.HighlightEditorial> by passing it back to
 * the calling Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeHelper
import ru.syreno.data.model.sport.SportItem

/**
 * The parameterized type keeps the element class that raw List::class.java would erase.
 */
val HighlightEditorialListDeserializer: JsonDeserializationContext.(JsonElement) -> List<SportItem.Editorial.HighlightEditorial> = {
    deserialize(it, TypeHelper.getParameterized(List::class.java, SportItem.Editorial.HighlightEditorial::class.java).type)
}
