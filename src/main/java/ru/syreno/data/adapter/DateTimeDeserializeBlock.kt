/*
 * Turns a JSON date-time string into a Joda DateTime, with an empty string giving null.
 */
package ru.syreno.data.adapter

import app.adapter.DateTimeDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import org.joda.time.DateTime

class DateTimeDeserializeBlock(private val json: JsonElement): (JsonDeserializationContext, JsonElement) -> DateTime? {
    override fun invoke(m: JsonDeserializationContext, o: JsonElement): DateTime? {
        // The element parsed is the one passed to the constructor, not either invoke argument.
        return this.json.asString?.takeIf { it.isNotEmpty() }?.let { s -> DateTimeDeserializer.inputFormatter.parseDateTime(s) }
    }
}
