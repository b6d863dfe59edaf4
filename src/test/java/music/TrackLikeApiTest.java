/*
 * Builds the Retrofit like API against a local backend server loaded from a JSON data file, with
 * Gson converting the bodies. It checks that like, dislike and their removals are accepted for a
 * known track, and that a like for an unknown one is refused with 404. setUp starts a new server
 * on a free port for each test and tearDown stops it.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import api.tracks.LikeApiHolder;
import api.tracks.TrackLikeApi;
import backendstub.BackendServer;
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId;
import network.ApiResponse;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Track likes and dislikes go to the music backend (its stand-in here) in the music API's envelope. */
public class TrackLikeApiTest {
    private BackendServer server;
    private TrackLikeApi api;

    @Before
    public void setUp() throws IOException {
        // Port 0 picks a free port, so the Retrofit base URL is read back from the server.
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create()).build();
        api = new LikeApiHolder(retrofit.create(TrackLikeApi.class)).api;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void likeAndDislikeOfAKnownTrackAreAccepted() throws IOException {
        // The id built from "102" and "album-1" is the one removeLike later removes by "102", and
        // "7" is passed the same way in every call.
        Response<ApiResponse<kotlin.Unit>> like = api.addLike("7", new MisaLixAlbumId("102", "album-1")).execute();
        assertTrue(like.isSuccessful());
        // An accepted call's envelope carries no error.
        assertNull(like.body().getError());
        assertTrue(api.addDislike("7", new MisaLixAlbumId("103", null)).execute().isSuccessful());
        assertTrue(api.removeLike("7", "102").execute().isSuccessful());
        assertTrue(api.removeDislike("7", "103").execute().isSuccessful());
    }

    @Test
    public void likeOfAnUnknownTrackIsRefused() throws IOException {
        // The backend's data has no such track, so the like comes back unsuccessful with code 404.
        Response<ApiResponse<kotlin.Unit>> like = api.addLike("7", new MisaLixAlbumId("no-such-track", null)).execute();
        assertFalse(like.isSuccessful());
        assertEquals(404, like.code());
    }
}
