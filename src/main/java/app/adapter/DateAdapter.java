/*
 * Deserializes a JSON element into a java.util.Date. After null checks on Gson's arguments, it
 * hands the element, the Gson context and the inherited error reporter to a shared helper,
 * together with a DateDeserializeBlock built over the same element.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.Date;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

import app.reporting.ErrorReporter;

import ru.syreno.data.adapter.DateDeserializeBlock;

public final class DateAdapter extends ErrorReportingDeserializer {
    public static final DateAdapter NONE = null;
    /**
     * Joda-Time ISO parser that accepts a date with or without a following time part.
     */
    public static final org.joda.time.format.DateTimeFormatter DATE_FORMATTER = org.joda.time.format.ISODateTimeFormat.dateOptionalTimeParser();

    /**
     * The reporter reaches the base class before the null check below runs.
     */
    public DateAdapter(ErrorReporter errorReporter) {
        super(errorReporter);
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
    }

    @Override // com.google.gson.JsonDeserializer
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // The same element is passed both as the value and into DateDeserializeBlock.
        // Whatever a_2.f returns, null included, is returned after the Date cast.
        return (Date) kotlin.random.a_2.f(context, json, this.errorReporter, new DateDeserializeBlock(json));
    }
}
