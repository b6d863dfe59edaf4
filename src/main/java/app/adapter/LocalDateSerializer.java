/*
 * Writes a LocalDate as a JSON string. The date is formatted with FORMATTER, and the context turns
 * the text into a JSON primitive.
 */
package app.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import org.joda.time.LocalDate;

public final class LocalDateSerializer implements
        JsonSerializer<LocalDate> {

    public static final org.joda.time.format.DateTimeFormatter FORMATTER =
            org.joda.time.format.ISODateTimeFormat.yearMonthDay();

    @Override
    public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
        // yearMonthDay prints a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        String serialized = src.toString(FORMATTER);
        JsonElement result = context.serialize(serialized);
        return result;
    }
}
