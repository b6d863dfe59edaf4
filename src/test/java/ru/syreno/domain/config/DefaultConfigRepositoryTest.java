/*
 * Loads the app config through DefaultConfigRepository, backed by PlatformConfigSupplier over a
 * real Retrofit client. The client talks to a BackendServer started from a modified copy of the
 * shared data. Event sinks, reporters and loggers here discard everything, and the error adapter
 * hands back retrofit HttpExceptions. A single test follows the cache through four stages: empty
 * before loading, filled by the first getBunkerFlow, answered from the cache once the server is
 * gone, and cleared by invalidate. After invalidate, the next request fails.
 */
package ru.syreno.domain.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import api.BackendApi;
import api.RetrofitProvider;
import app.config.ConfigModel;
import app.debug.DefaultDebugger;
import app.debug.ErrorDebugger;
import app.debug.MetricaEventReporter;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.error.ValueHolder;
import app.monitoring.qos.EventSink;
import app.monitoring.qos.ReporterHolder;
import app.reporting.HttpLogger;
import backendstub.BackendServer;
import com.google.gson.Gson;
import java.util.Map;
import kotlin.Pair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import purchase.PlatformConfigSupplier;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app config, loaded from the backend stand-in for this platform, kept until invalidated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultConfigRepositoryTest {
    private BackendServer server;
    private DefaultConfigRepository repository;

    @Before
    public void setUp() throws Exception {
        // Reads the shared data as a JsonObject, so it can be edited before the server is started
        // from it.
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(
                java.nio.file.Files.readString(java.nio.file.Path.of("stubs/backendstub/backend-data.json"))).getAsJsonObject();
        // The gift's dates need the app's date adapters, which this plain Gson lacks.
        data.getAsJsonObject("config").remove("gift");
        // The edited data goes to a temp file, and the server is started from that file, not from
        // the shared one.
        java.nio.file.Path file = java.nio.file.Files.createTempFile("backend", ".json");
        java.nio.file.Files.writeString(file, data.toString());
        server = BackendServer.start(0, file.toString());
        // The server's own url is the base url, so config requests reach only this server.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        BackendApi api = retrofit.create(BackendApi.class);
        // Always returns the same Retrofit and api objects built above.
        RetrofitProvider provider = new RetrofitProvider() {
            public Retrofit getRetrofit() { return retrofit; }
            public BackendApi getApiService() { return api; }
        };
        // Always yields device-1 and ignores writes.
        ui.selection.ValueHolder<String> deviceId = new ui.selection.ValueHolder<String>() {
            public void setItem(String item) {
            }

            public String getItem() {
                return "device-1";
            }
        };
        // Both send methods discard their events, so nothing about reported errors is checked
        // here.
        EventSink sink = new EventSink() {
            public void send(Map<String, ?> params) {
            }

            @SafeVarargs
            public final void sendPairs(Pair<String, ?>... pairs) {
            }
        };
        MetricaEventReporter reporter = new MetricaEventReporter();
        // The processor's error reporter ignores every error.
        ErrorProcessor processor = new ErrorProcessor(new ReporterHolder(sink), new DefaultDebugger(reporter, deviceId),
                new ErrorDebugger(reporter, deviceId), (error, message) -> { });
        // Failed responses become retrofit HttpExceptions, and other errors pass through
        // unchanged.
        ErrorAdapter errors = new ErrorAdapter() {
            public <T> Throwable fromResponse(Response<T> response) {
                return new HttpException(response);
            }

            public Throwable toError(Throwable th) {
                return th;
            }
        };
        // A plain Gson is passed, which is why the config data had to be edited above.
        PlatformConfigSupplier supplier = new PlatformConfigSupplier(provider, 1, processor, errors,
                new HttpLogger((error, message) -> { }), "android-tv", "1", "2", new Gson());
        // The two extra suppliers both return null.
        repository = new DefaultConfigRepository(supplier, () -> null, () -> null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void configIsLoadedOnceAndKeptUntilInvalidated() {
        // Nothing has been loaded yet, so the root JSON is null.
        assertNull(repository.getRootJson());
        // The first request loads the config from the server and fills the cache.
        ValueHolder<ConfigModel> loaded = repository.getBunkerFlow().blockingFirst();
        assertNotNull(loaded.value);
        // The root JSON's platform field reads android-tv.
        assertEquals("android-tv", repository.getRootJson().get("platform").getAsString());

        // With the backend gone, the cached config still answers.
        server.stop();
        // assertSame needs the very object loaded before, not an equal copy.
        assertSame(loaded.value, repository.getBunkerFlow().blockingFirst().value);

        // After invalidate the next request goes to the backend again, and fails without it.
        repository.invalidate();
        // invalidate also drops the root JSON.
        assertNull(repository.getRootJson());
        try {
            // Any RuntimeException passes, because how blockingFirst wraps the failure is not
            // checked.
            repository.getBunkerFlow().blockingFirst();
            fail("loaded without a backend");
        } catch (RuntimeException expected) {
        }
    }
}
