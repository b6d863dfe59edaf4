package app.util2;

import android.net.Uri;

import app.error.ErrorProcessor;
import app.monitoring.qos.ReporterHolder;

import errorcodes.ErrorCodes;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import ru.syreno.data.debug.BaseDebugger;

/**
 * ApiUtilsKt's error-response handler, on its own so that the Kotlin forms of handleApiErrors and
 * handleErrorResponse (ApiErrors.kt) reach it without the rest of ApiUtilsKt.
 */
public final class ApiErrorHandling {
    public static final <T> Response<T> handleErrorResponse(Response<T> response, ErrorProcessor errorProcessor, int... iArr) {
        try {
            Intrinsics.checkNotNullParameter(errorProcessor, "processor");
            Intrinsics.checkNotNullParameter(iArr, "handledCodes");
            // Works on a copy, so the caller's array is left as it is.
            int[] handledCodes = Arrays.copyOf(iArr, iArr.length);
            Intrinsics.checkNotNullParameter(handledCodes, "handledCodes");
            okhttp3.Response rawResponse = response.raw();
            // Successful responses are returned unchanged; only error responses are reported.
            if (rawResponse.isSuccessful()) {
                rawResponse = null;
            }
            if (rawResponse != null) {
                String method = rawResponse.request().method();
                String url = rawResponse.request().url().toString();
                int code = rawResponse.code();
                ResponseBody responseBody = response.errorBody();
                String string;
                Pair pair;
                // The error body can be read only once, so it is re-wrapped into a fresh response.
                if (responseBody != null && (string = responseBody.string()) != null) {
                    MediaType contentType = responseBody.contentType();
                    Response rebuilt = Response.error(ResponseBody.Companion.create(string, contentType), response.raw());
                    pair = new Pair<>(rebuilt, string);
                } else {
                    pair = null;
                }
                // With no error body, the original response is kept and the body in the reports is
                // null.
                if (pair == null) {
                    pair = new Pair<>(response, null);
                }
                Response rewrapped = (Response) pair.getFirst();
                String str = (String) pair.getSecond();
                // Codes outside ErrorCodes.KNOWN_ERROR_CODES are reported with method, URL and body.
                // This check ignores handledCodes, so one response can trigger both reports.
                if (!ErrorCodes.KNOWN_ERROR_CODES.contains(code)) {
                    ReporterHolder reporterHolder = errorProcessor.cache;
                    Objects.requireNonNull(reporterHolder);
                    Intrinsics.checkNotNullParameter(method, "method");
                    Intrinsics.checkNotNullParameter(url, "url");
                    reporterHolder.reporter.sendPairs(new Pair("type", "ErrorApiResponse"), new Pair("details", method + ' ' + url + ", code: " + code + ", body: " + str));
                }
                // Codes the caller did not list as handled are reported as unhandled and also sent
                // to the debugger, with the URL percent-encoded there.
                if (!ArraysKt.contains(handledCodes, code)) {
                    ReporterHolder reporterHolder2 = errorProcessor.cache;
                    Objects.requireNonNull(reporterHolder2);
                    Intrinsics.checkNotNullParameter(url, "url");
                    reporterHolder2.reporter.sendPairs(new Pair("type", "UNHANDLED_API_ERROR"), new Pair("reqUrl", url), new Pair("status", Integer.valueOf(code)));
                    BaseDebugger baseDebugger = errorProcessor.profileStore;
                    String encode = Uri.encode(url);
                    Intrinsics.checkNotNullExpressionValue(encode, "encode(url)");
                    Objects.requireNonNull(baseDebugger);
                    Intrinsics.checkNotNullParameter(method, "method");
                    baseDebugger.sendEvent("API_ERROR", new Pair("method", method), new Pair("url", encode), new Pair("code", Integer.valueOf(code)), new Pair("body", str));
                }
                if (rewrapped != null) {
                    response = rewrapped;
                }
            }
            return response;
        } catch (Throwable throwable) {
            // Any failure, including an IOException while reading the body, is rethrown as the
            // same object.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
