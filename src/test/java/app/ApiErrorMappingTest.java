/*
 * Exercises ApiModule's error mapping under Robolectric, with real token preferences backed by the
 * app's shared preferences. setUp stores a device token and an auth token. It then builds the
 * module with a callback that counts how often it runs. Each test feeds one error to toError or
 * fromResponse and checks the mapped type, the tokens that remain and the count. HTTP errors are
 * built with an empty text body and the requested status.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParseException;

import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import app.android.res.ApiModule;
import app.auth.PassportProductionEnvironment;
import app.passport.PassportAccountRepositoryImpl;
import app.passport.PassportFilterFactory;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.PassportUidPreference;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;
import ru.syreno.data.exception.DeviceOrAuthTokenIsInvalidException;
import ru.syreno.data.exception.DeviceTokenWasFrozenException;
import ru.syreno.data.exception.FatalApiException;
import ru.syreno.data.exception.SystemTimeMayBeInvalidException;

/** The API's errors as the app maps them: 401 and 403 clear the stored tokens, broken bodies are fatal, a certificate failure blames the clock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiErrorMappingTest {
    private DeviceTokenPreference deviceToken;
    private AuthTokenPreference authToken;
    private int unauthorized;
    private ApiModule errors;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Both token preferences share this store, so the assertions read exactly what the module
        // cleared.
        SharedPreferences preferences = context.getSharedPreferences("ott_preferences", Context.MODE_PRIVATE);
        deviceToken = new DeviceTokenPreference(preferences);
        authToken = new AuthTokenPreference(preferences);
        deviceToken.setItem("device-token");
        authToken.setItem("auth-token");
        PassportAccountRepositoryImpl accounts = new PassportAccountRepositoryImpl(context, PassportProductionEnvironment.INSTANCE,
                new PassportFilterFactory(), new PassportUidPreference(preferences));
        // The callback only counts calls; it returns Unit because the module takes a Kotlin
        // function.
        errors = new ApiModule(accounts, () -> {
            unauthorized++;
            return kotlin.Unit.INSTANCE;
        }, deviceToken, authToken);
    }

    /**
     * Wraps a Retrofit error response with the given status code in an HttpException.
     */
    private static HttpException http(int code) {
        okhttp3.Response raw = new okhttp3.Response.Builder().request(new Request.Builder().url("http://localhost/profile").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("status").build();
        return new HttpException(Response.error(ResponseBody.create(MediaType.parse("text/plain"), ""), raw));
    }

    @Test
    public void unauthorizedClearsBothTokens() {
        HttpException error = http(401);

        // Status 401 maps to DeviceOrAuthTokenIsInvalidException, clears both tokens and runs the
        // callback once.
        Throwable mapped = errors.toError(error);

        assertTrue(mapped instanceof DeviceOrAuthTokenIsInvalidException);
        assertNull(deviceToken.getItem());
        assertNull(authToken.getItem());
        assertEquals(1, unauthorized);
    }

    @Test
    public void forbiddenClearsOnlyTheDeviceToken() {
        // fromResponse takes the Retrofit response itself. Status 403 clears only the device token
        // and also runs the callback once.
        Throwable mapped = errors.fromResponse(http(403).response());

        assertTrue(mapped instanceof DeviceTokenWasFrozenException);
        assertNull(deviceToken.getItem());
        assertEquals("auth-token", authToken.getItem());
        assertEquals(1, unauthorized);
    }

    @Test
    public void otherStatusesAndErrorsPassUnchanged() {
        HttpException error = http(500);
        IllegalStateException other = new IllegalStateException();

        // An error that is not mapped comes back as the same object, with no token cleared and no
        // callback run.
        assertSame(error, errors.toError(error));
        assertSame(other, errors.toError(other));
        assertEquals("device-token", deviceToken.getItem());
        assertEquals(0, unauthorized);
    }

    @Test
    public void aBrokenBodyIsFatal() {
        // A Gson parse failure is turned into FatalApiException.
        assertTrue(errors.toError(new JsonParseException("bad")) instanceof FatalApiException);
    }

    @Test
    public void onlyTheNestedCertificateChainBlamesTheClock() {
        SSLHandshakeException handshake = new SSLHandshakeException("handshake");
        // In this chain the handshake is caused by a CertificateException, which wraps a
        // CertPathValidatorException, which itself wraps a second CertPathValidatorException.
        handshake.initCause(new CertificateException(new CertPathValidatorException(new CertPathValidatorException("expired"))));
        SSLHandshakeException shallow = new SSLHandshakeException("handshake");
        shallow.initCause(new CertificateException(new CertPathValidatorException("expired")));

        // Only the deeper chain maps to SystemTimeMayBeInvalidException; the chain with a single
        // CertPathValidatorException comes back unchanged.
        assertTrue(errors.toError(handshake) instanceof SystemTimeMayBeInvalidException);
        assertSame(shallow, errors.toError(shallow));
    }
}
