/*
 * Turns a JSON element into a list of TvProgram objects by passing it to the Gson context along
 * with a parameterized list type.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeFactory
import app.tv.model.TvProgram

object TvChannelDeserializeList8 : (JsonDeserializationContext, JsonElement) -> List<TvProgram> {
    override fun invoke(deserializeNonNull: JsonDeserializationContext, it: JsonElement): List<TvProgram> {
        // The parameterized List<TvProgram> type lets Gson deserialize each array entry as a
        // TvProgram instead of as a generic map.
        val type = TypeFactory.getParameterized(List::class.java, TvProgram::class.java).type
        return deserializeNonNull.deserialize(it, type)
    }
}
