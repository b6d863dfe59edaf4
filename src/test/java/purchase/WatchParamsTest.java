/*
 * Drives GalteTecRepositoryImpl, built from FilmDetailsSupplier and ContentPurchaseSender over a
 * BackendServer, through its send and get futures. Every event MetricaRecorder gets is cleared
 * before each test, so the events helper sees only that test's entries. The tests check a round
 * trip of languages, a 404 read as null and reported as API_ERROR, and, with the server stopped,
 * two ConnectException errors and no exception from either call.
 */
package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yandex.metrica.MetricaRecorder;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

import backendstub.BackendServer;
import backendstub.StubApi;
import ru.syreno.domain.player.GalteTecRepositoryImpl;
import ru.yandex.video.ott.data.dto.WatchParams;

/** The player's saved audio and subtitle languages, kept by the backend; a failed call reads as none and is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchParamsTest {
    private BackendServer server;
    private GalteTecRepositoryImpl repository;

    @Before
    public void start() throws Exception {
        // MetricaRecorder keeps its entries across tests, so they are cleared before a new server
        // starts.
        MetricaRecorder.clear();
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        StubApi api = new StubApi(server, RuntimeEnvironment.getApplication());
        // Both parts share the StubApi's provider, processor and error adapter, so they go to the
        // same server.
        repository = new GalteTecRepositoryImpl(new FilmDetailsSupplier(api.provider, 1, api.processor, api.errors),
                new ContentPurchaseSender(api.provider, 1, api.processor, api.errors));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns the chosen key from every recorded event with the given name, in recording order.
     * Each entry's json value is parsed as a JSON object, so an API_ERROR whose json holds code
     * 404 gives the list ["404"].
     */
    private List<String> events(String name, String key) throws Exception {
        List<String> values = new java.util.ArrayList<>();
        for (MetricaRecorder.Entry entry : MetricaRecorder.entries().stream().filter(e -> name.equals(e.name)).collect(Collectors.toList())) {
            // getString throws when the key is missing, which fails the test instead of skipping
            // the event.
            values.add(new JSONObject((String) entry.values.get("json")).getString(key));
        }
        return values;
    }

    @Test
    public void sentLanguagesComeBackForTheFilm() throws Exception {
        // get() blocks until the send has finished, so the read below sees the saved languages.
        repository.sendGalteTec(new WatchParams("film-river", "en", "ru")).get();

        assertEquals(new WatchParams("film-river", "en", "ru"), repository.getGalteTec("film-river").get());
    }

    @Test
    public void anErrorAnswerReadsAsNoneAndIsReported() throws Exception {
        // The call for film-none yields null rather than an exception.
        assertNull(repository.getGalteTec("film-none").get());

        // Exactly one API_ERROR event, with code 404, is expected.
        assertEquals(List.of("404"), events("API_ERROR", "code"));
    }

    @Test
    public void withTheServerDownNeitherCallThrowsAndBothLogTheError() throws Exception {
        // The server is stopped before either call, so each one fails to connect.
        server.stop();

        assertNull(repository.getGalteTec("film-river").get());
        // get() returning at all shows that the send swallowed the failure.
        repository.sendGalteTec(new WatchParams("film-river", "en", null)).get();

        // One ConnectException is recorded for the read and one for the send.
        assertEquals(List.of("ConnectException", "ConnectException"), events("ERROR", "exception"));
    }
}
