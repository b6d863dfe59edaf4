package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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
import app.reporting.HttpLogger;
import backendstub.BackendServer;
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
import ru.syreno.data.model.notification.NotificationModel;
import ui.selection.ValueHolder;
import watchnext.WatchNextItemModel;

/** The next notification after sign-in and the title offered to watch next, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NextContentRequestsTest {
    private BackendServer server;
    private RetrofitProvider provider;
    private ErrorProcessor processor;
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
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        BackendApi api = retrofit.create(BackendApi.class);
        provider = new RetrofitProvider() {
            public Retrofit getRetrofit() { return retrofit; }
            public BackendApi getApiService() { return api; }
        };
        ValueHolder<String> deviceId = new ValueHolder<String>() {
            public void setItem(String item) {
            }

            public String getItem() {
                return "device-1";
            }
        };
        EventSink sink = new EventSink() {
            public void send(Map<String, ?> params) {
            }

            @SafeVarargs
            public final void sendPairs(Pair<String, ?>... pairs) {
            }
        };
        MetricaEventReporter reporter = new MetricaEventReporter();
        processor = new ErrorProcessor(new ReporterHolder(sink), new DefaultDebugger(reporter, deviceId),
                new ErrorDebugger(reporter, deviceId), (error, message) -> { });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noPendingNotificationGivesTheDefaultModel() {
        NotificationModelSupplier notifications = new NotificationModelSupplier(provider, 1, processor, errors, "android-tv", "1.0");

        assertEquals(NotificationModel.Companion.getDEFAULT(), notifications.invoke().blockingFirst());
    }

    @Test
    public void watchNextOffersOneOtherTitle() {
        ContentBundleSupplier watchNext = new ContentBundleSupplier(provider, 1, processor, errors,
                new HttpLogger((error, message) -> { }), 1);

        List<WatchNextItemModel> items = watchNext.invoke("film-river").toList().blockingGet();

        assertEquals(1, items.size());
        assertNotEquals("film-river", items.get(0).getContentId());
    }
}
