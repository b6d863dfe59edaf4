/*
 * Reads a LocalDate by handing the element and the error reporter to a_2.f, together with a
 * LocalDateDeserializerLambda built around the same element.
 */
package app.adapter;

import app.reporting.ErrorReporter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.joda.time.LocalDate;

import ru.syreno.data.adapter.LocalDateDeserializerLambda;

public final class LocalDateDeserializer extends ErrorReportingDeserializer<LocalDate> {
    public static final LocalDateDeserializer DEFAULT = null;
    /**
     * Joda formatters are immutable and thread-safe, so one static instance can serve every call.
     */
    public static final org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.ISODateTimeFormat.dateParser();

    public LocalDateDeserializer(@NotNull ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public LocalDate deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        return (LocalDate) kotlin.random.a_2.f(context, json, errorReporter,
                new LocalDateDeserializerLambda(json));
    }
}
