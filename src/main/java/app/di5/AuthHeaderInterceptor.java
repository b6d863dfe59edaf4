/*
 * Adds credentials to outgoing OkHttp requests that carry neither a "device-token" nor an
 * "Authorization" header. For a signed-in account it looks up an auth token through
 * AccountRepository, sends it as an OAuth header and records the result in AuthTokenPreference.
 * With no current account it sends the stored device token instead. Requests that already have
 * either header pass through untouched, so callers can set credentials themselves.
 */
package app.di5;

import com.yandex.passport.api.PassportUid;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.passport.AccountRepository;
import app.preferences.AuthTokenPreference;
import app.preferences.BasePreference;
import app.preferences.DeviceTokenPreference;
import app.text2.StringUtils;
import ru.syreno.domain.di.module.NetworkModule$provideAuthInterceptor$1$1$1$1;

public final class AuthHeaderInterceptor implements Interceptor {
    /**
     * The three collaborators are read on every intercept call, so the headers reflect the account
     * and tokens current at send time.
     */
    public final AccountRepository passportHelper;
    public final DeviceTokenPreference deviceTokenPreference;
    public final AuthTokenPreference authTokenPreference;

    public AuthHeaderInterceptor(AccountRepository passportHelper, DeviceTokenPreference deviceTokenPreference, AuthTokenPreference authTokenPreference) {
        this.passportHelper = passportHelper;
        this.deviceTokenPreference = deviceTokenPreference;
        this.authTokenPreference = authTokenPreference;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        AccountRepository passportHelper = this.passportHelper;
        BasePreference deviceTokenPreference = this.deviceTokenPreference;
        BasePreference authTokenPreference = this.authTokenPreference;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passportHelper, "$passportHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceTokenPreference, "$deviceTokenPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTokenPreference, "$authTokenPreference");
        // Each checkNotNullParameter throws if its value is null, so a null collaborator fails
        // here before the request is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        if (request.header("device-token") == null && request.header("Authorization") == null) {
            // Signed-in users get an OAuth header, anonymous ones the device token
            Request.Builder builder = request.newBuilder();
            PassportUid uid = passportHelper.getCurrentUid();
            String string = null;
            if (uid != null) {
                String token = passportHelper.getAuthToken(uid, new NetworkModule$provideAuthInterceptor$1$1$1$1(passportHelper));
                if (token != null) {
                    String string2 = token;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string2, "auth");
                    // When StringUtils.startsWith reports that the token already begins with
                    // "OAuth ", the token is sent unchanged; otherwise the prefix and token go
                    // through a.e_2.a first.
                    builder.addHeader("Authorization", StringUtils.startsWith(string2, "OAuth ", false, 2) ? string2 : a.e_2.a("OAuth ", string2));
                    string = string2;
                }
                // Runs for every signed-in request and stores the token, or null when none came
                // back; such a request then goes out with no credential header at all.
                authTokenPreference.accept(string);
            }
            if (uid == null) {
                String item = (String) deviceTokenPreference.getItem();
                if (item != null) {
                    builder.addHeader("device-token", item);
                }
            }
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
