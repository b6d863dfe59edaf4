/*
 * Reads a LocalDateTime by handing the element and the error reporter to a_2.f, together with a
 * LocalDateTimeDeserializerLambda built around the same element.
 */
package app.adapter;

import app.reporting.ErrorReporter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.joda.time.LocalDateTime;

import ru.syreno.data.adapter.LocalDateTimeDeserializerLambda;

public final class LocalDateTimeDeserializer
        extends ErrorReportingDeserializer<LocalDateTime> {
    public static final LocalDateTimeDeserializer DEFAULT = null;
    /**
     * dateTimeParser accepts a wider set of ISO forms than the printer in LocalDateTimeSerializer
     * writes, including date-only text and an optional offset.
     */
    public static final org.joda.time.format.DateTimeFormatter formatter
            = org.joda.time.format.ISODateTimeFormat.dateTimeParser();

    public LocalDateTimeDeserializer(@NotNull ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public LocalDateTime deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        return (LocalDateTime) kotlin.random.a_2.f(context, json, errorReporter,
                new LocalDateTimeDeserializerLambda(json));
    }
}
