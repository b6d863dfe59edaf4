/*
 * Builds the TV api from the app's own RetrofitFactory, an OkHttpClient supplier, StubApi's app
 * Gson and the StubApi error adapter. ContentFetcher wraps it and reads the channel grid from a
 * BackendServer. The test checks the channel titles and their order, the titles and times of the
 * first channel's programmes, and that the start channel is the first channel. StartRunner
 * replaces the usual Robolectric runner for this class.
 */
package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;
import java.util.stream.Collectors;

import app.di5.RetrofitFactory;
import app.tv.model.TvChannel;
import app.tv.model.TvChannelsModel;
import backendstub.BackendServer;
import backendstub.StubApi;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartRunner;

import ru.syreno.domain.di.module.TvApiProvider;

/** The TV channel grid: the channels with their programmes and the start channel, through the app's TV api and Gson (backend stand-in; StartRunner, as the Gson adapters call kotlin.random.a_2). */
@RunWith(StartRunner.class)
@Config(application = Application.class)
public class TvChannelsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        // Sets app.backend.url to this server's address for the length of each test.
        System.setProperty("app.backend.url", server.url());
    }

    @After
    public void stop() {
        // The property is cleared before the server stops, so a later test in the same JVM never
        // sees this address.
        System.clearProperty("app.backend.url");
        server.stop();
    }

    @Test
    public void channelsComeWithTheirProgrammesAndTheStartChannel() {
        StubApi stub = new StubApi(server, RuntimeEnvironment.getApplication());
        // This is the app's Gson, not a plain one, since the programme times must be read by its
        // adapters.
        ContentFetcher channels = new ContentFetcher(new TvApiProvider(new RetrofitFactory(), OkHttpClient::new, StubApi.appGson(), stub.errors),
                1, stub.processor, stub.errors, stub.logger, 1, () -> false);

        TvChannelsModel model = channels.fetch(null, 10800, true).blockingFirst();

        // Titles are compared as a list, so both the order and the count of channels are checked.
        assertEquals(List.of("Channel One", "Cinema"), model.channels.stream().map(c -> c.title).collect(Collectors.toList()));
        TvChannel first = model.channels.get(0);
        // containsAll only checks that every programme title is one of the three; it checks
        // neither order nor that all three appear.
        assertTrue(List.of("Morning News", "Weather", "Talk Show").containsAll(first.programs.stream().map(p -> p.title).collect(Collectors.toList())));
        // The start time must come before the end time, which fails if the times were not read or
        // were swapped.
        assertTrue(first.programs.get(0).startTime.before(first.programs.get(0).endTime));
        // The start channel id must equal the content id of the first channel.
        assertEquals(first.contentId, model.startChannelId);
    }
}
