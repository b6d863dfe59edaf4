/*
 * Builds a GetCommunicationInteractor over a PromotionsLoader whose BackendApi is a proxy serving
 * four fixed promotions, then takes the first communication it emits. Signed in or out is set by
 * the token preference passed to interactor, and each promotion the interactor reports as invalid
 * lands in the shared reported list. The two tests differ only in that token, which decides
 * whether the entry with a logout button may be shown.
 */
package app.loaders;

import static org.junit.Assert.assertEquals;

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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import io.reactivex.Observable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import preferences.Preference;
import promotions.model.Promotions;
import purchase.PromotionsLoader;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import ru.syreno.data.model.promotions.Action;
import ru.syreno.data.model.promotions.PageId;
import ru.syreno.domain.communication.Communication;

/** The communication the splash shows: the first valid promotion, the logout rule, invalid ones reported. */
public class GetCommunicationInteractorTest {
    /**
     * Order matters: signed in, the first two entries must both be passed over for "logout" to
     * win, and signed out, "logout" is passed over too, which leaves "nps".
     */
    private static final String PROMOTIONS = "{\"promotions\":["
            + "{\"id\":\"other\",\"type\":\"BANNER\",\"config\":{\"viewParams\":{\"title\":\"t\"},\"buttons\":[{\"text\":\"b\"}]}},"
            + "{\"id\":\"bad\",\"type\":\"NOTIFICATION\",\"config\":{\"viewParams\":{\"title\":\"t\"}}},"
            + "{\"id\":\"logout\",\"type\":\"NOTIFICATION\",\"config\":{\"viewParams\":{\"title\":\"t\"},"
            + "\"buttons\":[{\"text\":\"b\",\"action\":\"LOGOUT\"}]}},"
            + "{\"id\":\"nps\",\"type\":\"NPS\",\"config\":{\"viewParams\":{\"title\":\"t\",\"text\":\"x\"}}}]}";

    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<Throwable> reported = new ArrayList<>();

    /**
     * The registered deserializer reads each action as a string and turns it into a page action
     * with that PageId, so "LOGOUT" becomes a page action rather than raw text.
     */
    private GetCommunicationInteractor interactor(String token) {
        // The app's action deserializer is not in the build yet: a page action is given by its page id.
        Promotions promotions = new GsonBuilder().registerTypeAdapter(Action.class, (JsonDeserializer<Action>) (json, type, context) ->
                new Action.Page(PageId.valueOf(json.getAsString()), null, null)).create().fromJson(PROMOTIONS, Promotions.class);
        // The dynamic proxy answers every BackendApi method, whatever its arguments, with one
        // successful response wrapping the parsed promotions, so the loader never reaches the
        // network.
        BackendApi api = (BackendApi) Proxy.newProxyInstance(BackendApi.class.getClassLoader(), new Class<?>[]{BackendApi.class},
                (proxy, method, args) -> Observable.just(Response.success(promotions)));
        RetrofitProvider provider = new RetrofitProvider() {
            public Retrofit getRetrofit() { return null; }
            public BackendApi getApiService() { return api; }
        };
        // Errors pass through unchanged. A non-success response would become an HttpException, but
        // the proxy only returns successes.
        ErrorAdapter errors = new ErrorAdapter() {
            public <T> Throwable fromResponse(Response<T> response) { return new HttpException(response); }
            public Throwable toError(Throwable th) { return th; }
        };
        MetricaEventReporter reporter = new MetricaEventReporter();
        // The device id is fixed and writes are ignored, so both debuggers always see "device-1".
        ui.selection.ValueHolder<String> deviceId = new ui.selection.ValueHolder<String>() {
            public String getItem() { return "device-1"; }
            public void setItem(String item) { }
        };
        // The event sink drops everything, and the processor's last callback ignores its input, so
        // loading errors leave no trace the tests check.
        ErrorProcessor processor = new ErrorProcessor(new ReporterHolder(new EventSink() {
            public void send(java.util.Map<String, ?> params) { }
            public void sendPairs(kotlin.Pair<String, ?>... pairs) { }
        }), new DefaultDebugger(reporter, deviceId),
                new ErrorDebugger(reporter, deviceId), (error, message) -> { });
        PromotionsLoader loader = new PromotionsLoader(provider, 1, processor, errors, new HttpLogger((error, message) -> { }),
                "tv", "1", "1");
        // The third argument is the only callback that records anything: each throwable it
        // receives is added to reported. The fourth holder carries the auth token that makes the
        // user signed in or out, and the fifth always holds null.
        return new GetCommunicationInteractor(loader, () -> true, (error, message) -> reported.add(error), holder(token), holder(null));
    }

    /**
     * The value is fixed when the preference is created, and accept ignores writes, so anything
     * the interactor stores is never read back.
     */
    private static Preference<String> holder(String value) {
        return new Preference<String>() {
            public void accept(String item) { }
            public String getItem() { return value; }
        };
    }

    /** Signed out, a promotion with a logout button is skipped; of the rest only the invalid one is reported. */
    @Test
    public void signedOutSkipsTheLogoutPromotion() {
        // blockingFirst waits for the first emitted communication. With a null token "logout" is
        // passed over, and neither "other" nor "bad" is taken, so the NPS entry comes first.
        Communication communication = interactor(null).invoke().blockingFirst();
        assertEquals("nps", communication.getId());
        assertEquals(Communication.CommunicationType.NPS, communication.getType());
        // Across all four entries exactly one throwable reaches the callback, even though three of
        // them are not shown.
        assertEquals(1, reported.size());
    }

    /** Signed in, the first valid promotion is the notification with the logout button. */
    @Test
    public void signedInShowsTheFirstValidPromotion() {
        Communication communication = interactor("token").invoke().blockingFirst();
        assertEquals("logout", communication.getId());
        assertEquals(Communication.CommunicationType.NOTIFICATION, communication.getType());
    }
}
