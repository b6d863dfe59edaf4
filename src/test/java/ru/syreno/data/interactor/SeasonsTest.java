/*
 * Runs GetSeasonsInteractor over a ContentInfoLoader against a BackendServer, asking for
 * series-harbour. It checks that the seasons come in the order 1, 2 and that the first season
 * lists its episodes Low Tide then Fog.
 */
package ru.syreno.data.interactor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;
import java.util.stream.Collectors;

import backendstub.BackendServer;
import backendstub.StubApi;
import purchase.ContentInfoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.data.model.content.Season;

/** The episodes screen's seasons: a series' seasons and their episodes, in order, from the backend (its stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeasonsTest {

    @Test
    public void aSeriesListsItsSeasonsWithTheirEpisodes() throws Exception {
        BackendServer server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        // The finally block stops the server even if an assertion fails.
        try {
            StubApi stub = new StubApi(server, RuntimeEnvironment.getApplication());
            // The interactor's only source is the loader, built from the StubApi's shared parts.
            List<Season> seasons = new GetSeasonsInteractor(new ContentInfoLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger, 1))
                    .invoke("series-harbour").blockingFirst();

            // Comparing lists checks both the season numbers and their order.
            assertEquals(List.of(1, 2), seasons.stream().map(Season::getNumber).collect(Collectors.toList()));
            // Episode titles are compared in order for the first season only.
            assertEquals(List.of("Low Tide", "Fog"), seasons.get(0).getEpisodes().stream().map(e -> e.getTitle()).collect(Collectors.toList()));
        } finally {
            server.stop();
        }
    }
}
