/*
 * Assembles the networking and error-handling objects the app's interactors depend on, wired to a
 * running BackendServer. The Retrofit instance has only the RxJava2 call adapter and the Gson
 * converter, so BackendApi calls return Rx types parsed by plain Gson. The QoS event sink and the
 * log callbacks discard whatever they receive. appGson separately builds the Gson the app's
 * component produces, with no config flags set.
 */
package backendstub;

import android.content.Context;

import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import api.BackendApi;
import api.RetrofitProvider;
import app.debug.DefaultDebugger;
import app.di3.AnnouncesFlagProvider;
import app.di3.ConfigFlagReaderL;
import app.di3.PromoblockFlagProvider;
import app.di3.SportVerticalHighlightsFlagProvider;
import app.di5.RepositoryFactory;
import app.experiments.ExpConfigList;
import app.experiments.ExperimentRegistry;
import app.reporting.YandexMetricaTracker;
import appmodule.AppModule;
import config3.CompositeConfigProvider;
import app.debug.ErrorDebugger;
import app.debug.MetricaEventReporter;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.monitoring.qos.EventSink;
import app.monitoring.qos.ReporterHolder;
import app.preferences.DeviceIdPreference;
import app.reporting.HttpLogger;
import kotlin.Pair;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The backend api and the error handling that the interactors take, pointed at a running backend stand-in. */
public final class StubApi {
    public final RetrofitProvider provider;
    public final ErrorProcessor processor;
    /**
     * fromResponse wraps a failed response in Retrofit's HttpException, and toError hands any
     * other throwable back as it is, so tests see the raw errors.
     */
    public final ErrorAdapter errors = new ErrorAdapter() {
        public <T> Throwable fromResponse(Response<T> response) { return new HttpException(response); }
        public Throwable toError(Throwable th) { return th; }
    };
    /**
     * The callback ignores everything the logger passes to it.
     */
    public final HttpLogger logger = new HttpLogger((error, message) -> { });

    public StubApi(BackendServer server, Context context) {
        // The base url is the server's own, so BackendApi's relative paths resolve against it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        BackendApi api = retrofit.create(BackendApi.class);
        // Both getters return the single instances built above, so every caller shares one
        // Retrofit and one api.
        provider = new RetrofitProvider() {
            public Retrofit getRetrofit() { return retrofit; }
            public BackendApi getApiService() { return api; }
        };
        MetricaEventReporter reporter = new MetricaEventReporter();
        // Mode 0 is Context.MODE_PRIVATE, and the preferences come from the "ott_preferences" file
        // of the given context.
        DeviceIdPreference deviceId = new DeviceIdPreference(context.getSharedPreferences("ott_preferences", 0));
        // The event sink drops every event and the last argument ignores its arguments; the two
        // debuggers share one reporter and one device-id preference.
        processor = new ErrorProcessor(new ReporterHolder(new EventSink() {
            public void send(Map<String, ?> params) { }
            public void sendPairs(Pair<String, ?>... pairs) { }
        }), new DefaultDebugger(reporter, deviceId), new ErrorDebugger(reporter, deviceId), (error, message) -> { });
    }

    /** The app's Gson as the component builds it (RepositoryFactory case 6), its config flags read from an empty config. */
    public static Gson appGson() {
        // An empty provider list, so every flag provider below reads from no config source.
        CompositeConfigProvider config = new CompositeConfigProvider(List.of());
        // The factory's get() result is cast to Gson, and each dependency is passed as a lambda or
        // constructor reference rather than as a built instance.
        return (Gson) new RepositoryFactory(new AppModule(), () -> new ExperimentRegistry(ExpConfigList.configs.toArray(new Pair[0])),
                () -> new AnnouncesFlagProvider(config), () -> new PromoblockFlagProvider(config), () -> new ConfigFlagReaderL(config),
                () -> new SportVerticalHighlightsFlagProvider(config), YandexMetricaTracker::new, 6).get();
    }
}
