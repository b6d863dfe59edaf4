/*
 * Writes a LocalDateTime as a JSON string. The value is formatted with FORMATTER, and the context
 * serializes the resulting text.
 */
package app.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import org.joda.time.LocalDateTime;

public final class LocalDateTimeSerializer implements
        JsonSerializer<LocalDateTime> {

    /**
     * Full ISO date-and-time printer with fractional seconds, a wider form than the date-only
     * output of LocalDateSerializer.
     */
    public static final org.joda.time.format.DateTimeFormatter FORMATTER =
            org.joda.time.format.ISODateTimeFormat.dateTime();

    @Override
    public JsonElement serialize(LocalDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        String serialized = src.toString(FORMATTER);
        JsonElement result = context.serialize(serialized);
        return result;
    }
}
