/*
 * Reports failed HTTP exchanges to an optional ErrorListener without changing what the caller
 * receives. intercept sends non-2xx responses through logResponse, which buffers the body with
 * CachedResponseBody so the body can go into the report and still be read by the caller. Transport
 * exceptions other than common connectivity ones are reported and then rethrown.
 */
package app.network2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import app.config2.ErrorListener;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ErrorLoggingInterceptor implements Interceptor {

    public final ErrorListener listener;

    public ErrorLoggingInterceptor(ErrorListener listener) {
        this.listener = listener;
    }

    public final Response logResponse(Response response) throws IOException {
        ErrorListener listener = this.listener;
        if (listener != null) {
            ResponseBody body = response.body();
            if (!(body instanceof CachedResponseBody)) {
                //CHECKSTYLE:OFF
                assert body != null;
                //CHECKSTYLE:ON
                body = new CachedResponseBody(body);
                // The rebuilt response carries the cached body and is the one returned, so the
                // caller can still read the body after it is logged here.
                response = response.newBuilder().body(body).build();
            }
            String result;
            try {
                assert body != null;
                result = body.string();
            } catch (IOException e) {
                // If the body can't be read, the report still goes out, with the body shown as
                // null.
                result = null;
                listener.onError("failed to read body", e);
            }
            String text = "\n" +
                    "     Response:{\n" +
                    "     code: " + response.code() + "\n" +
                    "     message: " + response.message() + "\n" +
                    "     headers: " + response.headers() + "\n" +
                    "     body: " + result + "}\n" +
                    "     ";
            text = StringsKt.trimIndent(text);
            final int code = response.code();
            // Only 4xx and 5xx codes are reported, and other non-2xx codes such as 3xx pass
            // through without a report.
            if (code >= 500 && code < 600) {
                listener.onError(text, null);
            } else if (code >= 400 && code < 500) {
                listener.onError(text, null);
            }
            return response;
        }
        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            return response.isSuccessful() ? response : logResponse(response);
        } catch(IOException e) {
            // Subclasses are filtered too, so timeouts (InterruptedIOException) and refused
            // connections (SocketException), for example, are not reported, and every exception is
            // rethrown.
            if(!(e instanceof UnknownHostException) &&
                    !(e instanceof SocketException) &&
                    !(e instanceof InterruptedIOException) &&
                    !(e instanceof SSLHandshakeException)
            ) {
                ErrorListener listener = this.listener;
                if(listener != null) {
                    listener.onError("NetworkTransport error", e);
                }
            }
            throw e;
        }
    }
}
