/*
 * Supplies request header values for HeadersProvider. The access token and client id come from
 * NetworkConfig, and the Authorization value comes from the token held in AuthTokenHolder. The
 * date is the current time and the age restriction is a constant. The token and date getters read
 * their sources again on every call, so a changed token or a new moment shows up in the next
 * request without rebuilding this object.
 */
package auth2;

import com.yandex.music.sdk.network.HttpClient;

import app.datetime2.DateFormatter;
import app.utils.DateFormats;
import headers.HeadersProvider;
import app.network3.AuthTokenHolder;
import app.network3.NetworkConfig;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthHeaderProvider implements HeadersProvider {
    public final NetworkConfig config;
    public final AuthTokenHolder credentials;

    public AuthHeaderProvider(NetworkConfig config, AuthTokenHolder credentials) {
        this.config = config;
        this.credentials = credentials;
    }

    @Override
    public String getAccessToken() {
        // Invokes the config's token function on each call, so no token value is cached here.
        return this.config.tokenProvider.invoke();
    }

    @Override
    public String getAuthorization() {
        String str;
        // No token gives a null header. An OAuth token becomes "OAuth " plus its value, and a
        // Custom one gives its "Authorization" header.
        HttpClient.Authorization token = this.credentials.getToken();
        if (token == null) {
            str = null;
        } else {
            if (token instanceof HttpClient.Authorization.OAuth) {
                str = Intrinsics.stringPlus("OAuth ", ((HttpClient.Authorization.OAuth) token).getToken());
            } else {
                if (!(token instanceof HttpClient.Authorization.Custom)) {
                    // Reached only for a token that is neither OAuth nor Custom, which makes the
                    // call fail instead of returning a value.
                    throw new NoWhenBranchMatchedException();
                }
                // Returns null when the Custom headers have no "Authorization" key, the same
                // result as when no token is held.
                str = MapsKt.toMap(((HttpClient.Authorization.Custom) token).getHeaders()).get("Authorization");
            }
        }
        return str;
    }

    @Override
    public String getClientId() {
        return this.config.clientId;
    }

    @Override
    public String getDate() {
        Date date = new Date();
        // Formats the moment of this call with the formatter from DateFormats.ISO_FORMAT, so each
        // request carries its own timestamp.
        return DateFormats.ISO_FORMAT.formatHolder.get().format(date);
    }

    @Override
    public String getAgeRestriction() {
        return "adult";
    }
}
