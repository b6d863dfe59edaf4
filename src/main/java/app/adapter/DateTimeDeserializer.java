/*
 * Turns a JSON element into a Joda DateTime: the element, the Gson context and the inherited error
 * reporter go to a_2.f together with a DateTimeDeserializeBlock built over the same element, and
 * the result is cast to DateTime.
 */
package app.adapter;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import app.reporting.ErrorReporter;
import ru.syreno.data.adapter.DateTimeDeserializeBlock;

public final class DateTimeDeserializer extends ErrorReportingDeserializer<DateTime> {
    public static final DateTimeDeserializer Companion = null;
    /**
     * Joda's ISO 8601 parser, which accepts date-time text in which the time part and the zone
     * offset may be left out.
     */
    public static final DateTimeFormatter inputFormatter = ISODateTimeFormat.dateTimeParser();

    public DateTimeDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public DateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return (DateTime) kotlin.random.a_2.f(context, json, errorReporter, new DateTimeDeserializeBlock(json));
    }
}
