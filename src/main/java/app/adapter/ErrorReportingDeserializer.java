/*
 * Base for Gson deserializers that holds one ErrorReporter, fixed at construction, which
 * subclasses pass to their parsing helpers.
 */
package app.adapter;

import com.google.gson.JsonDeserializer;

import app.reporting.ErrorReporter;

public abstract class ErrorReportingDeserializer<T> implements JsonDeserializer<T> {
    public final ErrorReporter errorReporter;

    public ErrorReportingDeserializer(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }
}
