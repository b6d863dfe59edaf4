/*
 * Decodes a JSON element into PagingMeta through the calling Gson context, typing the result as
 * nullable.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import ru.syreno.data.model.selections.PagingMeta

val PagingMetaDeserializer: JsonDeserializationContext.(JsonElement) -> PagingMeta? = {
    deserialize<PagingMeta>(it, PagingMeta::class.java)
}
