/*
 * Drives AuthBackendClient and ResponseParser against a SignInServer stub that is started fresh
 * for each test on a free port. The tests check which requests are sent, how refusals become
 * exceptions, and how CommonErrors turns those exceptions into screen error codes. One test goes
 * through LoginValidationViewModel and its ClientChooser. Another passes a single JSON login reply
 * to three parse methods to confirm that the tokens stay out of the stored user info.
 */
package com.yandex.passport.api.request;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.account.ClientCredentials;
import com.yandex.passport.account.Clock;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.MasterToken;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.api.Passport;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.auth.flow.LoginValidationViewModel;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.analytics.CallTracker;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.device.environment.ResponseParser;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.exceptions.ServerErrorException;
import com.yandex.passport.internal.network.model.LoginResult;
import com.yandex.passport.internal.parcel.ConfirmMethod;
import com.yandex.passport.ui.common.CommonErrors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import passportstub.SignInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The sign-in client's calls to the sign-in server, and how its refusals reach the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInRequestsTest {

    /**
     * setUp rebuilds these before each test, so no recorded requests or client state carry over
     * between tests.
     */
    private SignInServer server;
    private AuthBackendClient client;
    private ResponseParser parser;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port; the client below is pointed at the address
        // the stub reports.
        server = SignInServer.start(0);
        DeviceInfoProvider deviceInfo = new DeviceInfoProvider(context, new PassportProperties2.PassportPropertiesBuilder().build());
        AppAnalyticsTracker tracker = new AppAnalyticsTracker(YandexMetricaInternal.getReporter(context, "passport"));
        parser = new ResponseParser(tracker, new Clock());
        // The client sends its requests to the stub through PassportRequestBuilder and carries
        // "client-id" and "client-secret" as its credentials.
        client = new AuthBackendClient(new OkHttpClient(), new PassportRequestBuilder(server.baseUrl(), deviceInfo),
                new ClientCredentials("client-id", "client-secret"), parser,
                new CallTracker(tracker), deviceInfo, new ContextUtils(context));
    }

    @After
    public void tearDown() {
        // The stub is stopped after every test, including failing ones, so its port is released.
        server.stop();
    }

    @Test
    public void aRefusedClientTokenIsAnInvalidMasterToken() {
        // The stub's refusal of the x-token grant must surface from fetchWebViewToken as
        // InvalidTokenException.
        InvalidTokenException refused = assertThrows(InvalidTokenException.class, () -> client.fetchWebViewToken(
                new MasterToken("master-token"), new ClientCredentials("client-id", "client-secret"),
                null, null, Uri.parse("https://return.example/"), null));

        // CommonErrors must map that refusal to "oauth_token.invalid", the code the screens show
        // for a bad master token.
        assertEquals("oauth_token.invalid", new CommonErrors().exceptionToErrorCode(refused).getErrorCode());
        String sent = server.requests().get(0);
        assertTrue(sent, sent.startsWith("/1/token ") && sent.contains("grant_type=x-token")
                && sent.contains("access_token=master-token"));
    }

    @Test
    public void aLoginTheServerCannotCheckIsShownInvalidWithItsError() throws Exception {
        LoginProperties properties = (LoginProperties) Passport.createPassportLoginPropertiesBuilder()
                .setFilter(Passport.createPassportFilterBuilder().setPrimaryEnvironment(Environment.PRODUCTION).build())
                .build();
        RegTrack track = new RegTrack(properties, RegTrack.RegTrackType.REGISTRATION, "track-1",
                null, null, null, null, null, UnsubscribeMailing.NOT_SHOWED, null, null, Collections.emptyList(), null, null, null, null);
        // Clients are keyed by environment integer, and only PRODUCTION is present, which is why
        // the login properties above filter on PRODUCTION.
        Map<Integer, AuthBackendClient> clients = Collections.singletonMap(Environment.PRODUCTION.getInteger(), client);
        LoginValidationViewModel viewModel = new LoginValidationViewModel(new ClientChooser(clients, Collections.emptyMap()));

        // Validation finishes asynchronously, so the state is polled below rather than read once.
        viewModel.validateLogin(track, "alice");
        ShadowLooper.idleMainLooper();
        // Waits at most 100 × 50 ms, about 5 s, while the result is still PROGRESS. Idling the
        // main looper on each pass lets posted state updates land.
        for (int i = 0; i < 100 && viewModel.getValidationState().getValue().getResult()
                == LoginValidationViewModel.ValidationResult.PROGRESS; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        // A login the server could not check must end as INVALID with "backend.failed", not stay
        // in progress.
        assertEquals(LoginValidationViewModel.ValidationResult.INVALID, viewModel.getValidationState().getValue().getResult());
        assertEquals("backend.failed", viewModel.getValidationState().getValue().getValidationError());
        assertTrue(server.requests().get(0), server.requests().get(0).startsWith("/1/bundle/validate/login/ ")
                && server.requests().get(0).contains("login=alice"));
    }

    @Test
    public void aFailedBackendIsAskedThreeTimesThenIsAServerError() {
        ServerErrorException failed = assertThrows(ServerErrorException.class, () -> client.sendConfirmationCode(
                "track-1", "+70001234567", "en", null, ConfirmMethod.BY_SMS, false));

        assertEquals("backend.failed", new CommonErrors().exceptionToErrorCode(failed).getErrorCode());
        // The client must send the same call three times before giving up with
        // ServerErrorException.
        assertEquals(3, server.requests().size());
        String sent = server.requests().get(0);
        // The first request must carry the track id and the by_sms method, and no country= field
        // for this call.
        assertTrue(sent, sent.contains("track_id=track-1") && sent.contains("confirm_method=by_sms")
                && !sent.contains("country="));
    }

    @Test
    public void aLoginKeepsItsTokensOutOfTheStoredUserInfo() throws Exception {
        String body = "{\"status\":\"\",\"x_token\":\"master-1\",\"access_token\":\"client-1\","
                + "\"uid\":7,\"display_name\":\"Alice\",\"primary_alias_type\":1}";
        // The same body goes through all three parse methods, and each one must keep the tokens
        // out of userInfo.body while still reading uid 7.
        for (LoginResult result : new LoginResult[]{parser.parseAuthWithToken(response(body), "client-id"),
                parser.parseAuthResult(response(body), "client-id"),
                parser.parseAuthResultWithCaptcha(response(body), "alice", "client-secret")}) {
            assertEquals(7, result.userInfo.getUidValue());
            assertFalse(result.userInfo.body, result.userInfo.body.contains("master-1")
                    || result.userInfo.body.contains("client-1"));
        }
    }

    /**
     * Response.Builder requires a request, a protocol, a code and a message. The 200 status makes
     * the parser handle the body as a successful reply.
     */
    private static Response response(String body) {
        return new Response.Builder().request(new Request.Builder().url("https://login.example/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }
}
