/*
 * Reports failed HTTP exchanges to analytics without changing their outcome. For an unsuccessful
 * response the body is copied into memory with CachedResponseBody, and that copied response is
 * passed to the reporter and returned to the caller. IOExceptions fall into three groups. Unknown
 * host is only logged, without the query string. Socket, timeout or interrupt and TLS handshake
 * errors go to AppMetrica as Network_Other_Error. All others go as Network_Transport_Error. Each
 * exception is rethrown after it is reported.
 */
package network2;

import com.yandex.music.sdk.analytics.AppMetricaEngine;
import com.yandex.music.sdk.network.interceptors.NetworkErrorReporter;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class NetworkErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response originalResponse = chain.proceed(request);
            if (!originalResponse.isSuccessful()) {
                ResponseBody originalBody = originalResponse.body();
                // The cached body can be read by the reporter and again by the caller, because
                // each source() call returns a fresh copy.
                Response response = originalBody instanceof CachedResponseBody
                    ? originalResponse
                    : originalResponse.newBuilder()
                        .body(new CachedResponseBody(originalBody))
                        .build();

                int code = originalResponse.code();
                // Unsuccessful codes outside 400–599, such as 3xx, still get the cached body but
                // are not reported.
                if (400 <= code && code < 500) {
                    NetworkErrorReporter.INSTANCE.reportClientError(code, request, response);
                } else if (500 <= code && code < 600) {
                    NetworkErrorReporter.INSTANCE.reportBackendError(code, request, response);
                }

                return response;
            } else {
                return originalResponse;
            }
        } catch (IOException e) {
            if (e instanceof UnknownHostException) {
                String url = request.url().toString();
                // Drop the query part of the url.
                String path = CollectionsKt.firstOrNull(StringsKt.split(url, new String[]{"?"}, false, 0));
                Logger.tree.log("Network_Lost_Error: " + request.method() + ' ' + (path != null ? path : url) + " --> " + e.getClass().getSimpleName() + "(" + e.getMessage() + ")");
            } else if (e instanceof SocketException || e instanceof InterruptedIOException || e instanceof SSLHandshakeException) {
                // The same name is used for an error report and for an event carrying the method,
                // the full url including its query, and the exception text.
                AppMetricaEngine.INSTANCE.getReporter().reportError2("Network_Other_Error", e);
                AppMetricaEngine.INSTANCE.getReporter().reportEvent2("Network_Other_Error", MapsKt.mapOf(TuplesKt.to("method", request.method()), TuplesKt.to("url", request.url().toString()), TuplesKt.to("error", e.toString())));
            } else {
                AppMetricaEngine.INSTANCE.getReporter().reportError2("Network_Transport_Error", e);
                AppMetricaEngine.INSTANCE.getReporter().reportEvent2("Network_Transport_Error", MapsKt.mapOf(TuplesKt.to("method", request.method()), TuplesKt.to("url", request.url().toString()), TuplesKt.to("error", e.toString())));
            }

            // Reporting never swallows the failure; the caller sees the original exception.
            throw e;
        }
    }

    /**
     * Reads the whole body into memory once, closes the original, and then serves any number of
     * independent reads from that copy. Memory use grows with the size of the body.
     */
    public static final class CachedResponseBody extends ResponseBody {
        
        public final MediaType contentType;
        public final Buffer buffer;
        public final long length;

        public CachedResponseBody(ResponseBody originalBody) throws IOException {
            this.buffer = new Buffer();
            this.contentType = originalBody.contentType();

            try {
                // readAll returns the number of bytes copied, which becomes contentLength in place
                // of whatever the original declared.
                length = originalBody.source().readAll(this.buffer);
            } finally {
                // The original is closed even when reading fails, and the constructor's exception
                // then propagates to intercept.
                originalBody.close();
            }
        }

        @Override
        public long contentLength() {
            return length;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public BufferedSource source() {
            // A clone has its own read position, so every reader starts at the first byte and the
            // stored buffer is never drained.
            return buffer.clone();
        }
    }
}
