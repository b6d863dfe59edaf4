/*
 * Checks background sign-out. LogoutScheduler stores device and auth tokens in preferences and
 * queues work under LOGOUT_WORK_TAG; LogoutWorker, given an AccountRemovalTask, drains the stored
 * tokens. Before each test a Retrofit API over a local server, an error processor whose sinks
 * discard everything, and token preferences in the "logout" file are built. The test application's
 * workerInjector sets a worker's executor from a static field, so WorkerApp.executor must be set
 * before InjectingWorkerFactory builds a worker. A lost connection makes the worker ask for a
 * retry and another error makes it fail, with the stored tokens kept in both cases.
 */
package ru.syreno.tv.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import api.BackendApi;
import api.RetrofitProvider;
import app.auth.AccountRemovalTask;
import app.auth.LogoutScheduler;
import app.debug.DefaultDebugger;
import app.debug.ErrorDebugger;
import app.debug.MetricaEventReporter;
import app.error.ErrorProcessor;
import app.monitoring.qos.EventSink;
import app.monitoring.qos.ReporterHolder;
import app.preferences.AuthTokensForLogoutPreference;
import app.preferences.DeviceTokensForLogoutPreference;
import app.work.HasWorkerInjector;
import app.work.InjectingWorkerFactory;
import backendstub.BackendServer;
import dagger.android.AndroidInjector;
import io.reactivex.Observable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import purchase.DeviceTokenRequest;
import purchase.FilmTokenLoader;
import purchase.GetDeviceIdInteractor;
import purchase.OAuthRequestLoader;
import purchase.TokenSubscriptionLoader;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.syreno.data.exception.NoNetworkConnectionException;
import ui.selection.ValueHolder;

/**
 * Sign-out in the background: the scheduler stores the ids and queues the worker, which the app's
 * worker factory injects and which drains the ids at the backend stand-in; errors retry or fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LogoutWorkerTest.WorkerApp.class)
public class LogoutWorkerTest {
    /** The application's side of the worker injection, as App hands it to InjectingWorkerFactory. */
    public static class WorkerApp extends Application implements HasWorkerInjector {
        /**
         * Static because the test runner creates the application instance; each test sets it
         * before a worker is built.
         */
        static AccountRemovalTask executor;

        @Override
        public AndroidInjector<ListenableWorker> workerInjector() {
            // The injector casts whatever worker it gets, so it serves LogoutWorker only.
            return worker -> ((LogoutWorker) worker).logoutExecutor = executor;
        }
    }

    private BackendServer server;
    private RetrofitProvider provider;
    private ErrorProcessor processor;
    private DeviceTokensForLogoutPreference deviceTokens;
    private AuthTokensForLogoutPreference authTokens;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        // Plain Retrofit with RxJava2 call adaptation and Gson conversion, pointed at the local
        // server's URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        BackendApi api = retrofit.create(BackendApi.class);
        provider = new RetrofitProvider() {
            public Retrofit getRetrofit() { return retrofit; }
            public BackendApi getApiService() { return api; }
        };
        // Always reports device-1 and ignores writes.
        ValueHolder<String> deviceId = new ValueHolder<String>() {
            public void setItem(String item) {
            }

            public String getItem() {
                return "device-1";
            }
        };
        MetricaEventReporter reporter = new MetricaEventReporter();
        // Both sink methods and the final error callback do nothing, so reports from the processor
        // have no effect here.
        processor = new ErrorProcessor(new ReporterHolder(new EventSink() {
            public void send(Map<String, ?> params) {
            }

            @SafeVarargs
            public final void sendPairs(Pair<String, ?>... pairs) {
            }
        }), new DefaultDebugger(reporter, deviceId),
                new ErrorDebugger(reporter, deviceId), (error, message) -> { });
        // Both token preferences are built over the same logout preferences file.
        SharedPreferences preferences = context.getSharedPreferences("logout", Context.MODE_PRIVATE);
        deviceTokens = new DeviceTokensForLogoutPreference(preferences);
        authTokens = new AuthTokensForLogoutPreference(preferences);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the executor over the two token preferences; the device id source is what the tests
     * vary, and its errors decide the worker's result.
     */
    private AccountRemovalTask executor(GetDeviceIdInteractor deviceId) {
        return new AccountRemovalTask(deviceTokens, authTokens, null,
                new FilmTokenLoader(deviceId, new DeviceTokenRequest(provider, 1, processor)),
                new TokenSubscriptionLoader(deviceId, new OAuthRequestLoader(provider, 1, processor)));
    }

    @Test
    public void scheduledLogoutDrainsTheStoredIds() throws Exception {
        // Set before WorkManager starts, so the injector has an executor ready whenever the
        // factory builds a worker.
        WorkerApp.executor = executor(() -> Observable.just("device-1"));
        WorkManager.initialize(context, new Configuration.Builder().setWorkerFactory(new InjectingWorkerFactory()).build());

        // Storing both tokens and queuing the work happen in this one call.
        new LogoutScheduler(deviceTokens, authTokens).applyLabels(context, "device-token", "auth-token");

        assertEquals(Collections.singleton("device-token"), deviceTokens.getItem());
        assertEquals(Collections.singleton("auth-token"), authTokens.getItem());
        List<WorkInfo> queued = WorkManager.getInstance(context).getWorkInfosByTag("LOGOUT_WORK_TAG").get();
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        // The network constraint holds the work here; the app's worker factory builds and injects it.
        LogoutWorker worker = (LogoutWorker) new InjectingWorkerFactory().createWorker(context, LogoutWorker.class.getName(), parameters());
        // createWork emits a single result; success here comes with both stored sets drained.
        assertEquals(ListenableWorker.Result.success(), worker.createWork().blockingGet());
        assertTrue(((Set<?>) deviceTokens.getItem()).isEmpty());
        assertTrue(((Set<?>) authTokens.getItem()).isEmpty());
    }

    private static WorkerParameters parameters() {
        // A fresh random id, empty input, no tags and a task executor that runs each task on the
        // calling thread; the trailing collaborators are left null.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
    }

    /**
     * Builds the worker directly and sets its executor by hand, bypassing the factory, with a
     * device id source that fails with the given error.
     */
    private ListenableWorker.Result run(Throwable error) {
        LogoutWorker worker = new LogoutWorker(context, parameters());
        worker.logoutExecutor = executor(() -> Observable.error(error));
        return worker.createWork().blockingGet();
    }

    @Test
    public void lostConnectionRetriesAndOtherErrorsFailKeepingTheIds() {
        // One token is stored first, so a failing run can be seen to keep it.
        deviceTokens.add("device-token");

        // NoNetworkConnectionException gives retry.
        assertEquals(ListenableWorker.Result.retry(), run(new NoNetworkConnectionException()));
        // Any other error tried here gives failure.
        assertEquals(ListenableWorker.Result.failure(), run(new IllegalStateException("no device id")));
        // Neither failing run removed the stored token.
        assertEquals(Collections.singleton("device-token"), deviceTokens.getItem());
    }
}
