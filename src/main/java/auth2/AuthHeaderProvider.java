package auth2;

import com.yandex.music.sdk.network.HttpClient;

import app.datetime2.DateFormatter;
import formats.DateFormats;
import headers.HeadersProvider;
import app.network3.AuthTokenHolder;
import app.network3.NetworkConfig;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.v_2;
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
        // Asked of config.tokenProvider on every call; nothing is kept here.
        return this.config.tokenProvider.invoke();
    }

    @Override
    public String getAuthorization() {
        String str;
        // No token gives a null header. The b_2 variant becomes "OAuth " plus its value, and the
        // a_3 variant takes the "Authorization" entry looked up through v_2.W.
        HttpClient.a_2 token = this.credentials.getToken();
        if (token == null) {
            str = null;
        } else {
            if (token instanceof HttpClient.a_2.b_2) {
                str = Intrinsics.stringPlus("OAuth ", ((HttpClient.a_2.b_2) token).a_6);
            } else {
                if (!(token instanceof HttpClient.a_2.a_3)) {
                    // Any other token subtype throws, so a new subtype must be handled here.
                    throw new NoWhenBranchMatchedException();
                }
                str = (String) v_2.W(((HttpClient.a_2.a_3) token).a_6).get("Authorization");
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
        DateFormats formats = DateFormatter.formats;
        // Formats the current time on each call.
        return DateFormatter.dateFormat.format(date);
    }

    @Override
    public String getAgeRestriction() {
        // Always "adult", whatever the user or config.
        return "adult";
    }
}
