/*
 * Adds the store, OAuth authorization and user-agent headers to every outgoing request, then lets
 * an optional debug callback add or change headers before the request goes on.
 */
package app.network2;

import app.config2.DebugNetworkConfig;
import app.config2.UrlProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {

    public final DebugNetworkConfig config;
    public final UrlProvider tokenProvider;
    public final String appStore;
    public final String userAgent;

    public HeadersInterceptor(DebugNetworkConfig config,
                              UrlProvider tokenProvider, String appStore, String userAgent) {
        this.config = config;
        this.tokenProvider = tokenProvider;
        this.appStore = appStore;
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("X-Application-Store", appStore);
        // header() replaces any existing value with the same name, so these override headers set
        // earlier in the chain.
        builder.header("Authorization", "OAuth " + tokenProvider.getLabel());
        builder.header("X-User-Agent", userAgent);

        DebugNetworkConfig config = this.config;
        if(config != null) {
            if(config.customHeaderProvider != null) {
                // This runs last, so it can overwrite the standard headers, and it gets the
                // builder along with the unmodified original request.
                config.customHeaderProvider.invoke(builder, request);
            }
        }
        return chain.proceed(builder.build());
    }

}
