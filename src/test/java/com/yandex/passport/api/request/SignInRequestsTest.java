package com.yandex.passport.api.request;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.account.Clock;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.device.environment.ResponseParser;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.exceptions.ServerErrorException;
import com.yandex.passport.internal.parcel.ConfirmMethod;
import com.yandex.passport.ui.common.CommonErrors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import passportstub.SignInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The sign-in client's requests to the sign-in server and how its answers are read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInRequestsTest {

    private SignInServer server;
    private PassportRequestBuilder builder;
    private ResponseParser parser;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = SignInServer.start(0);
        builder = new PassportRequestBuilder(server.baseUrl(),
                new DeviceInfoProvider(context, new PassportProperties2.PassportPropertiesBuilder().build()));
        parser = new ResponseParser(new AppAnalyticsTracker(YandexMetricaInternal.getReporter(context, "passport")), new Clock());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Response send(Request request) throws Exception {
        return new OkHttpClient().newCall(request).execute();
    }

    @Test
    public void aRefusedClientTokenIsAnInvalidMasterToken() throws Exception {
        Response response = send(builder.buildClientTokenByMasterTokenRequest("master-token", "client-id", "client-secret"));

        InvalidTokenException refused = assertThrows(InvalidTokenException.class, () -> parser.parseAccessToken(response));
        assertEquals("oauth_token.invalid", new CommonErrors().exceptionToErrorCode(refused).getErrorCode());
        String sent = server.requests().get(0);
        assertTrue(sent, sent.startsWith("/1/token ") && sent.contains("grant_type=x-token")
                && sent.contains("access_token=master-token") && sent.contains("client_id=client-id"));
    }

    @Test
    public void aFailedBackendWhileSendingTheCodeIsAServerError() throws Exception {
        Response response = send(builder.buildConfirmMethodRequest("track-1", "+70001234567", "en", null,
                "ru.syreno.zeasn.tv", ConfirmMethod.BY_SMS, false));

        ServerErrorException failed = assertThrows(ServerErrorException.class, () -> ResponseParser.parseCodeSent(response));
        assertEquals("backend.failed", new CommonErrors().exceptionToErrorCode(failed).getErrorCode());
        String sent = server.requests().get(0);
        assertTrue(sent, sent.contains("track_id=track-1") && sent.contains("confirm_method=by_sms")
                && !sent.contains("country="));
    }
}
