/*
 * Adds client identification, client time, language and credential headers to each outgoing OkHttp
 * request, then passes it down the chain. Config values and the token are read again on every
 * call, so a changed language or token applies from the next request on. The token's type selects
 * the form of credential: an OAuth header, a set of custom headers, or no credential at all for
 * any other type, including null.
 */
package network2;

import com.yandex.music.sdk.network.HttpClient;

import app.utils.DateFormats;

import app.network3.AuthTokenHolder;
import app.network3.NetworkConfig;

import java.io.IOException;
import java.util.Date;

import kotlin.Pair;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {
    public final NetworkConfig config;
    public final AuthTokenHolder tokenProvider;

    public HeadersInterceptor(NetworkConfig config, AuthTokenHolder tokenProvider) {
        this.config = config;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String deviceHeader;
        String clientHeader;
        String language;
        // A failure while reading the config, including from the device header's getValue, is
        // rethrown as IOException, the only checked exception intercept may throw, so OkHttp
        // treats it as a failed request.
        try {
            deviceHeader = (String) config.deviceHeader.getValue();
            clientHeader = config.clientId;
            language = config.language;
        } catch (Exception e) {
            throw new IOException(e);
        }

        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any value already set under the same name rather than adding a second
        // one.
        builder.header("Accept", "application/json");
        builder.header("X-Yandex-Music-Client", clientHeader);
        builder.header("X-Yandex-Music-Device", deviceHeader);
        // The client's current time is taken when the request is sent, not when it was built.
        builder.header("X-Yandex-Music-Client-Now", DateFormats.ISO_FORMAT.formatHolder.get().format(new Date()));
        builder.header("Accept-Language", language);

        HttpClient.Authorization auth = tokenProvider.getToken();
        if (auth instanceof HttpClient.Authorization.OAuth) {
            builder.header("Authorization", "OAuth " + ((HttpClient.Authorization.OAuth) auth).getToken());
        } else if (auth instanceof HttpClient.Authorization.Custom) {
            // Custom pairs are applied in order, so a later pair overrides an earlier one with the
            // same name, and any of them can override the headers set above.
            for (Pair<String, String> pair : ((HttpClient.Authorization.Custom) auth).getHeaders()) {
                builder.header(pair.getFirst(), pair.getSecond());
            }
        }

        Response response = chain.proceed(builder.build());

        return response;
    }
}
