/*
 * Checks three Retrofit interfaces against a local backend server that answers from a JSON data
 * file: the update check, adding and removing a playlist track, and search suggestions. Each test
 * gets its own server and a Retrofit client built with an RxJava2 call adapter and a Gson
 * converter. The server is stopped after each test.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import backendstub.BackendServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.syreno.data.model.updater.UpdateInfo;
import suggest.SuggestModel;

/** The app's Retrofit interfaces, with the renamed annotations, against the backend stand-in. */
public class ApiInterfacesTest {
    /**
     * Both the server and the update test read this file, so the test's expectations follow the
     * data that is served.
     */
    private static final String DATA = "stubs/backendstub/backend-data.json";
    private BackendServer server;
    private Retrofit retrofit;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start(0, DATA);
        retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateCheckOffersTheNewerVersionOfTheDataFile() throws IOException {
        JsonObject update;
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA))) {
            // Takes the first entry of the file's updates array to learn which target and version
            // code the server offers.
            update = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("updates").get(0).getAsJsonObject();
        }
        String target = update.get("targetId").getAsString();
        long code = update.get("code").getAsLong();
        UpdatesApi api = retrofit.create(UpdatesApi.class);

        // Asking with a code one below the offered code must give a regular update to the offered
        // version, whose download URL ends in the target, a dash and the code; for code 42 that is
        // "-42.apk".
        UpdateInfo info = api.checkUpdate(target, (int) code - 1, "arm64-v8a", 28).blockingFirst().body();
        assertEquals(UpdateInfo.ActionType.UPDATE_REGULAR, info.getActionType());
        assertEquals(code, info.getActualVersion().getCode());
        assertTrue(info.getActualVersion().getFile().getDownloadUrl().endsWith(target + "-" + code + ".apk"));
        // Asking with the offered code itself gives HOLD, since nothing newer exists.
        assertEquals(UpdateInfo.ActionType.HOLD, api.checkUpdate(target, (int) code, "arm64-v8a", 28).blockingFirst().body().getActionType());
    }

    @Test
    public void playlistAddAndRemoveAreSentAsPosts() {
        MusicPlaylistApi api = retrofit.create(MusicPlaylistApi.class);
        // The track's status is read before the add, between the add and the remove, and after the
        // remove, so the test sees each post change the server's state; the track starts out
        // absent.
        assertFalse(api.getPlaylistStatus(1, "102").blockingFirst().body().getExists());
        assertTrue(api.addTrack(1, "102").blockingFirst().isSuccessful());
        assertTrue(api.getPlaylistStatus(1, "102").blockingFirst().body().getExists());
        assertTrue(api.removeTrack(1, "102").blockingFirst().isSuccessful());
        assertFalse(api.getPlaylistStatus(1, "102").blockingFirst().body().getExists());
    }

    @Test
    public void suggestionsFindTheFilmsAndPeopleThatMatchTheQuery() {
        BackendApi api = retrofit.create(BackendApi.class);
        // The query "orb" matches exactly one film and no person; a query that matches nothing
        // gives a result whose isEmpty is true.
        SuggestModel found = api.getSuggestedData(12, 1, "orb", null, null).blockingFirst().body();
        assertEquals(1, found.getFilms().size());
        assertEquals("film-orbit", found.getFilms().get(0).getFilmId());
        assertEquals("Orbit", found.getFilms().get(0).getTitle());
        assertTrue(found.getPersons().isEmpty());
        assertTrue(api.getSuggestedData(12, 1, "no such title", null, null).blockingFirst().body().isEmpty());
    }
}
