/*
 * Decodes a JSON element into List<SportItem.Editorial.HighlightEditorial>, building the same type
 * as HighlightEditorialListDeserializer.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeHelper
import ru.syreno.data.model.sport.SportItem

/**
 * Each element goes through whatever adapter the context has for HighlightEditorial.
 */
val HighlightEditorialListDeserializer2: JsonDeserializationContext.(JsonElement) -> List<SportItem.Editorial.HighlightEditorial> = {
    deserialize(it, TypeHelper.getParameterized(List::class.java, SportItem.Editorial.HighlightEditorial::class.java).type)
}
