/*
 * Writes a java.util.Date to JSON as an ISO 8601 string without milliseconds, going through a Joda
 * DateTime in the JVM default time zone.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.Date;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class DateTimeSerializer implements JsonSerializer<Date> {
    public static final DateTimeFormatter outputFormatter = ISODateTimeFormat.dateTimeNoMillis();

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        // The instant is placed in the default zone, so the printed offset depends on the JVM:
        // epoch 0 under UTC prints 1970-01-01T00:00:00Z, and any milliseconds are dropped.
        String formatted = new DateTime(date.getTime()).toString(outputFormatter);
        JsonElement serialized = context.serialize(formatted);
        return serialized;
    }
}
