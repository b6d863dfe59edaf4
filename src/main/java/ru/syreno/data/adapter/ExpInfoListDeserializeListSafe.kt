/*
 * Deserializes a JSON element into a list of ExpModel through the supplied Gson context.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import app.experiments.ExpModel
import com.google.gson.reflect.TypeToken

object ExpInfoListDeserializeListSafe: (JsonDeserializationContext, JsonElement) -> List<ExpModel?> {
    override fun invoke(m: JsonDeserializationContext, o: JsonElement): List<ExpModel?> {
        // A parameterized List type is built because List::class alone loses the element type to
        // erasure.
        return m.deserialize(o, TypeToken.getParameterized(List::class.java, ExpModel::class.java).type)
    }
}
