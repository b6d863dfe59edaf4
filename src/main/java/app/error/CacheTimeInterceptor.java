/*
 * Turns a per-request CACHE_TIME_SEC header into a Cache-Control max-age directive before the
 * request continues down the OkHttp chain; requests without that header pass through unchanged.
 */
package app.error;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheTimeInterceptor implements Interceptor {
    public static final CacheTimeInterceptor INSTANCE = new CacheTimeInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String header = request.header("CACHE_TIME_SEC");
        if (header != null) {
            // The private header is removed so it is never sent; for example CACHE_TIME_SEC: 60
            // becomes max-age 60 seconds, and a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            request = request.newBuilder().removeHeader("CACHE_TIME_SEC").cacheControl(new CacheControl.Builder().maxAge(Integer.parseInt(header), TimeUnit.SECONDS).build()).build();
        }
        Response proceed = chain.proceed(request);
        return proceed;
    }
}
