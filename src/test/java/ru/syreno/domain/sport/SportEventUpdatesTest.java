package ru.syreno.domain.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import api.MapperProvider;
import app.di3.AnnouncesFlagProvider;
import app.di3.ConfigFlagReaderL;
import app.di3.PromoblockFlagProvider;
import app.di3.SportVerticalHighlightsFlagProvider;
import app.di5.RepositoryFactory;
import app.di5.RetrofitFactory;
import app.experiments.ExpConfigList;
import app.experiments.ExperimentRegistry;
import app.loaders.SportEventLoader;
import app.reporting.YandexMetricaTracker;
import appmodule.AppModule;
import backendstub.BackendServer;
import backendstub.StubApi;
import config3.CompositeConfigProvider;
import kotlin.Unit;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.domain.di.module.SportApiProvider;

/** A sport event on screen is asked for again once its update delay has passed, and the answer reaches the screen's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportEventUpdatesTest {
    private BackendServer server;
    private SportEventLoader loader;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        System.setProperty("app.backend.url", server.url());
        CompositeConfigProvider config = new CompositeConfigProvider(List.of());
        Gson gson = (Gson) new RepositoryFactory(new AppModule(), () -> new ExperimentRegistry(ExpConfigList.configs.toArray(new kotlin.Pair[0])),
                () -> new AnnouncesFlagProvider(config), () -> new PromoblockFlagProvider(config), () -> new ConfigFlagReaderL(config),
                () -> new SportVerticalHighlightsFlagProvider(config), YandexMetricaTracker::new, 6).get();
        StubApi stub = new StubApi(server, RuntimeEnvironment.getApplication());
        MapperProvider sportApi = new SportApiProvider(new RetrofitFactory(), OkHttpClient::new, gson, stub.errors);
        loader = new SportEventLoader(sportApi, 1, stub.processor, stub.errors, stub.logger, 1);
    }

    @After
    public void stop() {
        System.clearProperty("app.backend.url");
        server.stop();
    }

    @Test
    public void theEventIsReloadedAfterItsDelayUntilStopped() {
        SportItem.Event announce = loader.invoke("match-3").blockingFirst();
        SportEventUpdaterImpl updater = new SportEventUpdaterImpl(loader);
        List<String> updated = new ArrayList<>();
        updater.subscribe(event -> {
            updated.add(event.getId());
            return Unit.INSTANCE;
        });

        updater.updateEvent(announce);
        long now = updater.nowSeconds();
        assertNull(updater.createUpdateObservable(now + 59));
        updater.createUpdateObservable(now + 60).blockingFirst();
        assertEquals(List.of("match-3"), updated);

        updater.stop();
        assertNull(updater.createUpdateObservable(now + 60));
    }
}
