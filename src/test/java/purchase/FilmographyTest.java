/*
 * Runs ItemByIndexRequest against a BackendServer loaded from the shared backend JSON. It asserts
 * that item 3 comes back as a Filmography with no acting credits and two directing credits, The
 * River then Orbit, in that order.
 */
package purchase;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;
import java.util.stream.Collectors;

import backendstub.BackendServer;
import backendstub.StubApi;
import content.filmography.Filmography;
import content.filmography.PersonFilm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A person's filmography from the backend (its stand-in): the films they play in and those they direct. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmographyTest {

    @Test
    public void aPersonsFilmsAreSplitByRole() throws Exception {
        BackendServer server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        // The finally block stops the server even when an assertion fails, so it never outlives
        // the test.
        try {
            StubApi stub = new StubApi(server, RuntimeEnvironment.getApplication());
            // Builds the request from the StubApi's shared provider, error processor, error
            // adapter and logger, so its calls go to this server.
            ItemByIndexRequest filmography = new ItemByIndexRequest(stub.provider, 1, stub.processor, stub.errors, stub.logger, 0);

            // blockingFirst waits for the first emission and rethrows any error the request ends
            // with.
            Filmography films = filmography.fetchItem(3).blockingFirst();

            assertEquals(List.of(), films.getFilmsWithActor());
            // Only the titles are compared, and as a list, so both their order and their count
            // matter.
            assertEquals(List.of("The River", "Orbit"), films.getFilmsWithDirector().stream().map(PersonFilm::getTitle).collect(Collectors.toList()));
        } finally {
            server.stop();
        }
    }
}
