/*
 * Checks that a sport event handed to the updater is fetched again only once its delay has passed,
 * and that the fetched event reaches the subscribed listener. Setup starts a local backend server
 * from a JSON data file, points the app.backend.url system property at it and builds the loader
 * over a Retrofit-based API provider. Teardown clears the property and stops the server, so each
 * test gets its own server.
 */
package ru.syreno.domain.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;


import java.util.ArrayList;
import java.util.List;

import api.MapperProvider;
import app.di5.RetrofitFactory;
import app.loaders.SportEventLoader;
import backendstub.BackendServer;
import backendstub.StubApi;
import kotlin.Unit;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartRunner;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.domain.di.module.SportApiProvider;

/** A sport event on screen is asked for again once its update delay has passed, and the answer reaches the screen's listener (StartRunner, as the app's Gson adapters call kotlin.random.a_2). */
@RunWith(StartRunner.class)
@Config(application = Application.class)
public class SportEventUpdatesTest {
    private BackendServer server;
    private SportEventLoader loader;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        // The URL is read back from the started server rather than built from the port argument;
        // stop() clears the property again so later tests do not see this address.
        System.setProperty("app.backend.url", server.url());
        StubApi stub = new StubApi(server, RuntimeEnvironment.getApplication());
        MapperProvider sportApi = new SportApiProvider(new RetrofitFactory(), OkHttpClient::new, StubApi.appGson(), stub.errors);
        loader = new SportEventLoader(sportApi, 1, stub.processor, stub.errors, stub.logger, 1);
    }

    @After
    public void stop() {
        System.clearProperty("app.backend.url");
        server.stop();
    }

    @Test
    public void theEventIsReloadedAfterItsDelayUntilStopped() {
        // blockingFirst waits for the loader's first emission, so the event registered below is
        // the one the server returned for match-3.
        SportItem.Event announce = loader.invoke("match-3").blockingFirst();
        SportEventUpdaterImpl updater = new SportEventUpdaterImpl(loader);
        List<String> updated = new ArrayList<>();
        updater.subscribe(event -> {
            updated.add(event.getId());
            return Unit.INSTANCE;
        });

        updater.updateEvent(announce);
        // createUpdateObservable is asked about given instants in seconds, measured from the
        // updater's own clock right after the event was registered.
        long now = updater.nowSeconds();
        // 59 seconds after registration no update is due yet, so there is no observable at all.
        assertNull(updater.createUpdateObservable(now + 59));
        // At 60 seconds an observable is returned; taking its first item reloads the event and
        // calls the listener.
        updater.createUpdateObservable(now + 60).blockingFirst();
        // Exactly one id arrived, so the 60-second call reloaded once and the 59-second call not
        // at all.
        assertEquals(List.of("match-3"), updated);

        updater.stop();
        // After stop the same 60-second instant gives null again, so no further reload is
        // scheduled.
        assertNull(updater.createUpdateObservable(now + 60));
    }
}
