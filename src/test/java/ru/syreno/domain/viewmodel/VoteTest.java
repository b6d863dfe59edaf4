/*
 * Checks the player's vote model against a local backend server started fresh for each test. The
 * device token is kept in the ott_preferences shared preferences. vote() wires the model over a
 * rating fetcher, a delete fetcher and a fallback fetcher that reads the device token, all sharing
 * one API provider and one error processor. The tests set a rating and then read back, through the
 * same API, what the server stored.
 */
package ru.syreno.domain.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import api.BackendApi;
import app.content.StartedFromHdCard;
import app.preferences.DeviceTokenPreference;
import backendstub.BackendServer;
import backendstub.StubApi;
import io.reactivex.schedulers.Schedulers;
import purchase.CompletableFetcher;
import purchase.ContentCompletableFetcher;
import purchase.ContentFallbackFetcher;
import purchase.ContentPurchaseLoader;
import purchase.FilmIdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.domain.stat.CollectionStat;

/**
 * A film's vote from the player: without a device token it is the profile's rating (0 takes it back) and marks the film
 * watched; with one it is the film's vote. The backend (its stand-in) keeps each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoteTest {
    private BackendServer server;
    private StubApi stub;
    private DeviceTokenPreference deviceToken;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        stub = new StubApi(server, RuntimeEnvironment.getApplication());
        // This preference object is handed to the fallback fetcher, so setting a token on it
        // changes which path a vote takes.
        deviceToken = new DeviceTokenPreference(RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", Context.MODE_PRIVATE));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The player's vote model over the interactors as the graph builds them (InteractorFactory4), the status system off. */
    private PlayerVoteViewModel vote() {
        CompletableFetcher rate = new CompletableFetcher(stub.provider, 1, stub.processor, stub.errors, stub.logger);
        ContentCompletableFetcher delete = new ContentCompletableFetcher(stub.provider, 1, stub.processor, stub.errors, stub.logger);
        ContentFallbackFetcher userRating = new ContentFallbackFetcher(deviceToken, new FilmIdRequest(stub.provider, 1, stub.processor, stub.errors, stub.logger),
                rate, delete, new ContentPurchaseLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger));
        // The film id given to the model is the same one StartedFromHdCard gets and the API is
        // queried with below.
        return new PlayerVoteViewModel("film-river", null, userRating, delete, rate, () -> false, new CollectionStat(null),
                new StartedFromHdCard("film-river"), Schedulers.trampoline(), Schedulers.trampoline(), null);
    }

    @Test
    public void withoutADeviceTokenTheVoteIsTheProfilesRating() {
        BackendApi api = stub.provider.getApiService();
        PlayerVoteViewModel model = vote();

        // Without a device token, a rating of 8 becomes the profile's rating and also sets the
        // watched mark.
        model.setRating(8);
        shadowOf(Looper.getMainLooper()).idle();
        // The rating state's content turns true once the rating call succeeds.
        assertTrue(model.getRatingState().getValue().content);
        assertEquals(Integer.valueOf(8), api.getContentRating(1, "film-river").blockingFirst().body().getRating());
        assertTrue(api.getContentWatchedMark(1, "film-river").blockingFirst().body().getWatched());

        // A rating of 0 removes the profile's rating, so the server then reports none.
        model.setRating(0);
        assertNull(api.getContentRating(1, "film-river").blockingFirst().body().getRating());
    }

    @Test
    public void withADeviceTokenTheVoteIsTheFilmsVote() {
        // With a device token stored, the fallback fetcher sends the vote as the film's vote.
        deviceToken.setItem("device-token");

        vote().setRating(7);

        BackendApi api = stub.provider.getApiService();
        assertEquals(Integer.valueOf(7), api.getContentVote(1, "film-river").blockingFirst().body().getVote());
        // The profile rating stays unset, so only the film's vote was written.
        assertNull(api.getContentRating(1, "film-river").blockingFirst().body().getRating());
    }
}
