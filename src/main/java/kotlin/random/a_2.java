package kotlin.random;

import app.reporting.ErrorReporter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import kotlin.jvm.functions.Function2;

/**
 * The JSON deserializers' shared steps: a read that reports its failure and gives null instead of
 * failing the whole response, and the reports of missing fields and of items that are skipped.
 */
public final class a_2 {
    private a_2() {
    }

    /** Runs the read; a failure is reported with the element's text and gives null. */
    public static <T> T f(JsonDeserializationContext context, JsonElement json, ErrorReporter errorReporter,
            Function2<? super JsonDeserializationContext, ? super JsonElement, ? extends T> read) {
        try {
            return read.invoke(context, json);
        } catch (Exception e) {
            errorReporter.reportError(e, "Failed to deserialize " + json);
            return null;
        }
    }

    /** The element under a required key; a missing one is reported and gives null. */
    public static JsonElement l(JsonObject json, String key, ErrorReporter errorReporter) {
        JsonElement element = json.get(key);
        if (element == null) {
            errorReporter.reportError(new JsonParseException("Missing required field " + key), json.toString());
        }
        return element;
    }

    /** Reports an item whose type is unknown; the caller skips it. */
    public static void p(JsonElement json, ErrorReporter errorReporter, String what) {
        errorReporter.reportError(new JsonParseException("Unknown " + what), String.valueOf(json));
    }

    /** Reports an item of a known type that is not shown; the caller skips it. */
    public static void o(JsonElement json, ErrorReporter errorReporter, String what) {
        errorReporter.reportError(new JsonParseException("Skipped " + what), String.valueOf(json));
    }
}
