/*
 * Builds a real Retrofit client with RxJava2 and Gson against a BackendServer on which every order
 * is refused with 402. The ErrorProcessor is wired so that its events and reports land in two
 * lists the tests inspect. The error adapter hands back a retrofit HttpException, so a failed call
 * surfaces to the test with its status code. Each test drives one loader or interactor from start
 * to end. The tests cover payment, promocode activation and validation, the notification fallback
 * when the data holds none, and the watch-next offer.
 */
package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import api.BackendApi;
import api.RetrofitProvider;
import app.debug.DefaultDebugger;
import app.debug.ErrorDebugger;
import app.debug.MetricaEventReporter;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.monitoring.qos.EventSink;
import app.monitoring.qos.ReporterHolder;
import app.payment.ActivatePromocodeResult;
import app.reporting.HttpLogger;
import backendstub.BackendServer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.syreno.data.interactor.SubscriptionPromocodeActivationInteractor;
import ru.syreno.data.interactor.ValidateSubscriptionPromocodeInteractor;
import ru.syreno.data.model.notification.NotificationModel;
import ru.syreno.data.model.payment.PaymentInfo;
import ui.selection.ValueHolder;
import watchnext.WatchNextItemModel;

/**
 * Film payment and promocode activation against the backend stand-in, where every order stays unpaid;
 * the next notification after sign-in and the title offered to watch next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentRequestsTest {
    /**
     * Reassigned by noPendingNotificationGivesTheDefaultModel, so tearDown stops whichever server
     * is running last.
     */
    private BackendServer server;
    private RetrofitProvider provider;
    private ErrorProcessor processor;
    /**
     * Each entry is one event that the sink received through sendPairs, keyed by the pair names,
     * for example type, status and reqUrl.
     */
    private final List<Map<String, Object>> apiErrors = new ArrayList<>();
    /**
     * Errors handed to the ErrorProcessor's last argument; a test expects it to stay empty when a
     * refusal is handled.
     */
    private final List<Throwable> reported = new ArrayList<>();
    /**
     * fromResponse wraps the failed response in retrofit's HttpException, and toError passes
     * errors through unchanged, so catch blocks can read e.code() and e.response().
     */
    private final ErrorAdapter errors = new ErrorAdapter() {
        public <T> Throwable fromResponse(Response<T> response) {
            return new HttpException(response);
        }

        public Throwable toError(Throwable th) {
            return th;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        // Uses the server's own url, so every request in a test goes to the local server and to
        // nothing else.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        BackendApi api = retrofit.create(BackendApi.class);
        // A provider that always returns the same Retrofit and api instances, shared by every
        // loader that a test builds.
        provider = new RetrofitProvider() {
            public Retrofit getRetrofit() { return retrofit; }
            public BackendApi getApiService() { return api; }
        };
        // Always yields device-1 and ignores writes, so whatever device id the debuggers read is
        // fixed.
        ValueHolder<String> deviceId = new ValueHolder<String>() {
            public void setItem(String item) {
            }

            public String getItem() {
                return "device-1";
            }
        };
        EventSink sink = new EventSink() {
            // Plain send calls are dropped, so only events sent as pairs reach apiErrors.
            public void send(Map<String, ?> params) {
            }

            @SafeVarargs
            public final void sendPairs(Pair<String, ?>... pairs) {
                // Later pairs with the same name overwrite earlier ones in the event map.
                Map<String, Object> event = new HashMap<>();
                for (Pair<String, ?> pair : pairs) {
                    event.put(pair.getFirst(), pair.getSecond());
                }
                apiErrors.add(event);
            }
        };
        MetricaEventReporter reporter = new MetricaEventReporter();
        // The last lambda records each reported error in the reported list and discards the
        // message.
        processor = new ErrorProcessor(new ReporterHolder(sink), new DefaultDebugger(reporter, deviceId),
                new ErrorDebugger(reporter, deviceId), (error, message) -> reported.add(error));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void filmPaymentIsRefusedAndReportedAsAnUnhandledApiError() {
        PaymentInfoLoader payment = new PaymentInfoLoader(provider, 1, processor, 7, "tag");

        // PaymentInfoLoader emits the failed Response itself rather than an error, so the test
        // reads isSuccessful and code from it.
        Response<PaymentInfo> response = payment.invoke("order-1", null, null).blockingFirst();

        assertFalse(response.isSuccessful());
        assertEquals(402, response.code());
        // get() throws NoSuchElementException when no UNHANDLED_API_ERROR event was sent, which
        // fails the test.
        Map<String, Object> unhandled = apiErrors.stream().filter(e -> "UNHANDLED_API_ERROR".equals(e.get("type"))).findFirst().get();
        assertEquals(402, unhandled.get("status"));
        // The actual reqUrl is passed as the assertion message, so a failure shows which url was
        // recorded.
        assertTrue(String.valueOf(unhandled.get("reqUrl")), String.valueOf(unhandled.get("reqUrl")).endsWith("/v1/payments"));
    }

    @Test
    public void promocodeActivationFailsWithThePaymentError() {
        List<Throwable> logged = new ArrayList<>();
        // Every error this logger gets is appended to logged, which is checked for exactly one
        // entry at the end.
        HttpLogger networkErrors = new HttpLogger((error, message) -> logged.add(error));
        PaymentCardPromocodeRequest activation = new PaymentCardPromocodeRequest(provider, 1, processor, errors, networkErrors,
                () -> "hardware-1", "source", () -> "utm_source=tv", "tag");

        try {
            // The 402 comes out of blockingFirst as the adapter's HttpException; reaching fail
            // means a result came back instead.
            ActivatePromocodeResult result = activation.activate("page", 42L, "PROMO", false, null).blockingFirst();
            fail("activated: " + result);
        } catch (HttpException e) {
            assertEquals(402, e.code());
            // The query mark shows that the activation sends its parameters in the url of the
            // /v1/subscription-promocodes request.
            assertTrue(e.response().raw().request().url().toString().contains("/v1/subscription-promocodes?"));
        }
        assertEquals(1, logged.size());
    }

    @Test
    public void aRefusedSubscriptionPromocodeWithAnApiErrorIsHandledNotReportedAsUnhandled() {
        // The activation and validation interactors each get a logger that ignores everything, so
        // only the processor's outputs are checked.
        SubscriptionPromocodeActivationInteractor activation = new SubscriptionPromocodeActivationInteractor(provider, 1, processor, errors,
                new HttpLogger((error, message) -> { }));

        try {
            fail("activated: " + activation.invoke("SPRING").blockingFirst());
        } catch (HttpException e) {
            assertEquals(402, e.code());
        }
        ValidateSubscriptionPromocodeInteractor validation = new ValidateSubscriptionPromocodeInteractor(provider, 1, processor, errors,
                new HttpLogger((error, message) -> { }), () -> "device-1");
        try {
            fail("validated: " + validation.invoke("SPRING", false).blockingFirst());
        } catch (HttpException e) {
            assertEquals(402, e.code());
        }
        // Both refusals carried an API error, and the test requires that neither produced an
        // UNHANDLED_API_ERROR event nor an entry in reported.
        assertFalse(apiErrors.stream().anyMatch(e -> "UNHANDLED_API_ERROR".equals(e.get("type"))));
        assertTrue(reported.isEmpty());
    }

    @Test
    public void noPendingNotificationGivesTheDefaultModel() throws Exception {
        // Reads the shared data into a JsonObject, drops the notification key and writes the
        // result to a temp file.
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(
                java.nio.file.Files.readString(java.nio.file.Path.of("stubs/backendstub/backend-data.json"))).getAsJsonObject();
        data.remove("notification");
        java.nio.file.Path file = java.nio.file.Files.createTempFile("backend", ".json");
        java.nio.file.Files.writeString(file, data.toString());
        server.stop();
        // Restarting on the old port keeps the Retrofit base url built in setUp valid for the new
        // server.
        server = BackendServer.start(server.port(), file.toString());
        NotificationModelSupplier notifications = new NotificationModelSupplier(provider, 1, processor, errors, "android-tv", "1.0");

        // With no notification in the data, the supplier emits the DEFAULT model rather than an
        // error.
        assertEquals(NotificationModel.Companion.getDEFAULT(), notifications.invoke().blockingFirst());
    }

    @Test
    public void watchNextOffersOneOtherTitle() {
        ContentBundleSupplier watchNext = new ContentBundleSupplier(provider, 1, processor, errors,
                new HttpLogger((error, message) -> { }), 1);

        // toList gathers every emission until completion, so the size check counts all offered
        // items.
        List<WatchNextItemModel> items = watchNext.invoke("film-river").toList().blockingGet();

        assertEquals(1, items.size());
        // The item offered must not be the title just watched.
        assertNotEquals("film-river", items.get(0).getContentId());
    }
}
