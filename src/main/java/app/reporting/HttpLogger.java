/*
 * Formats OkHttp requests and responses, and Retrofit error responses, as multi-line KEY=value
 * text, and passes Retrofit failures to an ErrorReporter. Each formatter builds an indented
 * template and passes it through trimIndent; the combined formatters embed the output of
 * formatRequest and formatResponse. formatHeaders prints one header per line and masks the values
 * of names in sensitiveHeaders, compared without regard to case.
 */
package app.reporting;

import java.io.IOException;
import java.util.Set;

import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public final class HttpLogger {

    /**
     * Header names whose values formatHeaders masks.
     */
    public static final Set<String> sensitiveHeaders = wj.a_2.E("Authorization");

    public final ErrorReporter errorReporter;

    public HttpLogger(@NotNull ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    public final String formatRequest(final Request request) {
        final Object body = request.body();
        // A null body prints as an empty string; otherwise the body object is concatenated as it
        // is, without its content being read.
        final String str = "\n            REQUEST_METHOD=" + request.method() +
                "\n            REQUEST_URL=" + request.url() +
                "\n            REQUEST_HEADERS=" + formatHeaders(request.headers()) +
                "\n            REQUEST_CACHE_CONTROLS=" + request.cacheControl() +
                "\n            REQUEST_BODY=" + (body == null ? "" : body) +
                "\n        ";
        // trimIndent drops a blank first and last line and removes the smallest indentation shared
        // by the non-blank lines.
        return StringsKt.trimIndent(str);
    }

    public final String formatResponse(final Response response, final DateTime time) {
        final String str = "\n            RESPONSE_TIME=" + time +
                "\n            RESPONSE_CODE=" + response.code() +
                "\n            RESPONSE_MESSAGE=" + response.message() +
                "\n            RESPONSE_HEADERS=" + formatHeaders(response.headers()) +
                "\n        ";
        return StringsKt.trimIndent(str);
    }

    public final String formatRequestException(
            final Request request,
            final DateTime requestTime,
            final Throwable error,
            final DateTime responseTime
    ) {
        final String formatRequest = formatRequest(request);
        String message = error.getMessage();
        // A throwable with no message gets an empty EXCEPTION_MESSAGE instead of the text "null".
        if (message == null) {
            message = "";
        }
        final String str = "\n            REQUEST EXCEPTION:\n            REQUEST_TIME=" + requestTime +
                "\n            " + formatRequest +
                "\n            RESPONSE_TIME=" + responseTime +
                "\n            EXCEPTION_MESSAGE=" + message +
                "\n        ";
        return StringsKt.trimIndent(str);
    }

    public final String formatRequestResponse(
            final Request request,
            final DateTime time,
            final Response response,
            final DateTime responseTime
    ) throws IOException {
        final String formatRequest = formatRequest(request);
        final String formatResponse = formatResponse(response, responseTime);

        String responseText;
        final ResponseBody body = response.body();
        if (body != null) {
            final MediaType contentType = body.contentType();
            // Only bodies whose main type is text are read: text/plain is included, while
            // application/json is summarised as "Content type: application, Content subtype:
            // json".
            if (kotlin.jvm.internal.Intrinsics.areEqual(contentType == null ? null : contentType.type(), "text")) {
                // string() consumes the body, so the caller cannot read it again afterwards; an
                // IOException here propagates out of this method.
                responseText = body.string();
            } else {
                // With no content type this reads "Content type: null, Content subtype: null".
                responseText = "Content type: " + (contentType == null ? null : contentType.type()) + ", " +
                        "Content subtype: " + (contentType == null ? null : contentType.subtype());
            }
        } else {
            responseText = null;
        }
        // A response without a body gets an empty RESPONSE_BODY.
        if (responseText == null) {
            responseText = "";
        }

        final String str = "\n            REQUEST_TIME=" + time +
                "\n            " + formatRequest +
                "\n            " + formatResponse +
                "\n            RESPONSE_BODY=" + responseText +
                "\n        ";
        return StringsKt.trimIndent(str);
    }

    public final String formatRetrofitException(
            final Request request,
            final retrofit2.Response<?> retrofitResponse,
            final DateTime responseTime
    ) {
        final String formatRequest = formatRequest(request);
        // Code, message and headers come from the raw OkHttp response, while the printed body is
        // Retrofit's converted body, which is empty for error responses because Retrofit's body()
        // is null there.
        final Response rawResponse = retrofitResponse.raw();
        final String formatResponse = formatResponse(rawResponse, responseTime);
        Object responseBody = retrofitResponse.body();
        if (responseBody == null) {
            responseBody = "";
        }

        final StringBuilder builder = new StringBuilder();
        final String str = "\n            RETROFIT RESPONSE EXCEPTION:\n            " + formatRequest +
                "\n            " + formatResponse + "\n            RESPONSE_BODY=";
        builder.append(str);
        builder.append(responseBody);
        builder.append("\n        ");
        return StringsKt.trimIndent(builder.toString());
    }

    /**
     * Exceptions from formatting or from the reporter are swallowed; a null Retrofit response
     * sends the throwable with a null message.
     */
    public final void reportRetrofitError(@NotNull final Throwable throwable, @Nullable final retrofit2.Response<?> response) {
        try {
            final String message;
            if (response == null) {
                message = null;
            } else {
                // The request is taken from the raw response, and the response time is the current
                // time at reporting.
                message = formatRetrofitException(response.raw().request(), response, new DateTime());
            }
            errorReporter.reportError(throwable, message);
        } catch (Exception unused) {
        }
    }

    public final String formatHeaders(final Headers headers) {
        final StringBuilder buildString = new StringBuilder();
        // Headers are walked by index, so a repeated name prints one line per value.
        for (int i = 0, size = headers.size(); i < size; i++) {
            final String name = headers.name(i);

            buildString.append(name);
            buildString.append(": ");
            String value = headers.value(i);
            // Header names are case-insensitive
            boolean sensitive = false;
            // Scans sensitiveHeaders with equalsIgnoreCase, so "authorization" is masked just like
            // "Authorization".
            for (final String header : sensitiveHeaders) {
                if (header.equalsIgnoreCase(name)) {
                    sensitive = true;
                    break;
                }
            }
            if (sensitive) {
                if (mn.k_2.D(value) > 10) {
                    // Keep the first 10 characters and mask the rest
                    final int length = value.length();
                    if (length < 10) {
                        // Guards the substring below by requiring at least ten characters.
                        throw new IndexOutOfBoundsException("End index (" + length + ") is less than start index (10).");
                    }
                    // The last append copies from length to length and adds nothing, so "Bearer
                    // abcdef123" becomes "Bearer abc***".
                    value = new StringBuilder().append(value, 0, 10).append("***").append(value, length, value.length()).toString();
                } else {
                    // In this branch the whole value becomes "***", which also hides its length.
                    value = "***";
                }
            }
            buildString.append(value);

            // Each header ends with a newline, so the result ends with one when headers exist and
            // is empty when there are none.
            buildString.append('\n');
        }
        return buildString.toString();
    }
}
