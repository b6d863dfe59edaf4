/*
 * Decodes a JSON element through Gson's context as a boxed Integer, typed as nullable Int.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

val LivePromoInt64 = { context: JsonDeserializationContext, json: JsonElement ->
    context.deserialize<Int?>(json, Int::class.javaObjectType)
}
