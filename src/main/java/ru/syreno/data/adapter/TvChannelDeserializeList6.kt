/*
 * Turns a JSON element into a list of Advertisement objects by passing it to the Gson context
 * along with a fully parameterized list type.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken as TypeFactory
import app.tv.model.Advertisement

object TvChannelDeserializeList6: (JsonDeserializationContext, JsonElement) -> List<Advertisement> {
    override fun invoke(deserializeNonNull: JsonDeserializationContext, it: JsonElement): List<Advertisement> {
        // Building List<Advertisement> with the type factory keeps the element type, which
        // List::class.java on its own would lose to erasure.
        val type = TypeFactory.getParameterized(List::class.java, Advertisement::class.java).type
        return deserializeNonNull.deserialize(it, type)
    }
}
