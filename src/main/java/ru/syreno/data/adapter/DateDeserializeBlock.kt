/*
 * Turns a JSON date string into a java.util.Date, with an empty string giving null.
 */
package ru.syreno.data.adapter

import app.adapter.DateAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.util.Date

class DateDeserializeBlock(private val json: JsonElement): (JsonDeserializationContext, JsonElement) -> Date? {
    override fun invoke(m: JsonDeserializationContext, o: JsonElement): Date? {
        // Reads the constructor's json and ignores both invoke arguments. The string is parsed
        // with DATE_FORMATTER, then wrapped via its millis.
        return this.json.asString?.takeIf { it.isNotEmpty() }?.let { s -> DateAdapter.DATE_FORMATTER.parseDateTime(s).millis }?.let { Date(it) }
    }
}
