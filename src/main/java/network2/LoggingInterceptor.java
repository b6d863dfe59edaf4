/*
 * Forwards OkHttp requests in one of two modes chosen by the constructor. Mode 0 passes everything
 * through untouched. Mode 1 sends unsuccessful responses through logResponse. It also warns an
 * ErrorListener about I/O failures other than unknown host, socket, timeout or interrupt and TLS
 * handshake errors, then rethrows them. sink holds the collaborator for the mode, so its cast in
 * each branch depends on mode matching the constructor used.
 */
package network2;

import app.payments.config.ErrorListener;

import app.utils.BufferedResponseBody;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Objects;

import javax.net.ssl.SSLHandshakeException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoggingInterceptor implements Interceptor {

    /**
     * 0 selects pass-through; any other value selects error reporting.
     */
    public final int mode;
    /**
     * A Predicate in mode 0, an ErrorListener (which may be null) in mode 1.
     */
    public final Object sink;

    public LoggingInterceptor() {
        this.mode = 0;
        this.sink = new Predicate();
    }

    public LoggingInterceptor(ErrorListener errorListener) {
        this.mode = 1;
        this.sink = errorListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        switch (this.mode) {
            case 0:
                // Passes the request through unchanged.
                Objects.requireNonNull((Predicate) this.sink);
                response = chain.proceed(chain.request());
                return response;
            default:
                Request request = chain.request();
                try {
                    Response response1 = chain.proceed(request);
                    if (!response1.isSuccessful()) {
                        response = logResponse(response1);
                    } else {
                        response = response1;
                    }
                } catch (IOException e) {
                    // Connectivity-type failures are rethrown silently; other IOExceptions warn
                    // only when a listener was supplied.
                    if (!(e instanceof UnknownHostException || e instanceof SocketException || e instanceof InterruptedIOException || e instanceof SSLHandshakeException) && ((ErrorListener) this.sink) != null) {
                        ((ErrorListener) this.sink).onWarning("NetworkTransport error", e);
                    }
                    // The original exception still reaches the caller after the warning.
                    throw e;
                }
                return response;
        }
    }

    
    /**
     * Returns the response unchanged when there is no listener; otherwise it may return a rebuilt
     * response whose body has been wrapped.
     */
    public Response logResponse(Response response) throws IOException {
        ErrorListener listener = (ErrorListener) sink;
        if (listener != null) {
            ResponseBody originalBody = response.body();
            // The body is wrapped in BufferedResponseBody before string() is called below; an
            // already wrapped body is not wrapped again.
            if (!(originalBody instanceof BufferedResponseBody)) {
                BufferedResponseBody newBody = new BufferedResponseBody(originalBody);
                response = response.newBuilder()
                    .body(newBody)
                    .build();
            }

            String responseBodyString;
            try {
                responseBodyString = response.body().string();
            } catch (IOException e) {
                listener.onWarning("failed to read body", e);
                // An unreadable body is logged as "null" instead of failing the request.
                responseBodyString = null;
            }

            // trimIndent removes the shared leading spaces and the blank first and last lines,
            // leaving a compact multi-line block.
            String mixLog = StringsKt.trimIndent("\n     Response:{\n" +
                "     code: " + response.code() +
                "\n     message: " + response.message() +
                "\n     headers: " + response.headers() +
                "\n     body: " + responseBodyString +
                "}\n     ");

            int code = response.code();
            // 4xx and 5xx are both sent as warnings without a throwable; other unsuccessful codes,
            // such as 3xx, are returned without a log line.
            if (500 <= code && code <= 599) {
                listener.onWarning(mixLog, null);
            } else if (400 <= code && code <= 499) {
                listener.onWarning(mixLog, null);
            }
        }

        return response;
    }
}
