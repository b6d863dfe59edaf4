/*
 * Reads one JSON element as a String through the Gson context and returns it untyped as Any?.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

object RecordedPromoString72 : Function2<JsonDeserializationContext, JsonElement, Any?> {

    override fun invoke(t1: JsonDeserializationContext, t2: JsonElement): Any? = t1.deserialize<String>(t2, String::class.java)
}
