package screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import api.MapperProvider;
import app.analytics.SportEventAnalytics;
import app.android.res.NavigatorImpl;
import app.di.factories.EmptyModuleC;
import app.di.factories.SportAnnounceStubPresenterFactory;
import app.di.factories.SportAnnounceStubViewModelFactory2;
import app.di3.AnnouncesFlagProvider;
import app.di3.ConfigFlagReaderL;
import app.di3.PromoblockFlagProvider;
import app.di3.SportVerticalHighlightsFlagProvider;
import app.di5.RepositoryFactory;
import app.di5.RetrofitFactory;
import app.experiments.ExpConfigList;
import app.experiments.ExperimentRegistry;
import app.loaders.DrawableLoader;
import app.loaders.SportEventLoader;
import app.reporting.YandexMetricaTracker;
import appmodule.AppModule;
import backendstub.BackendServer;
import backendstub.StubApi;
import config3.CompositeConfigProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import okhttp3.OkHttpClient;
import session.AnalyticsSession;
import start.StartRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.analytics.evgen.Auth;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.analytics.evgen.EvgenInfo;
import ru.syreno.analytics.evgen.PlatformName;
import ru.syreno.analytics.evgen.RegionSource;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.domain.di.module.SportApiProvider;
import ru.syreno.domain.navigation.screens.SportAnnounceStubArgs;
import ru.syreno.domain.sport.SportEventUpdaterImpl;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.SportAnnounceStubViewModel;
import ru.syreno.tv.presentation.sport.SportAnnounceStubActivity;
import ru.syreno.tv.presentation.sport.SportAnnounceStubFragment;
import ru.syreno.tv.utils.DestinationIntents;
import ru.syreno.tv.utils.LogoutDestinationHandler;
import ru.syreno.zeasn.tv.R;

/** A sport event still to come, loaded from the sport api (the backend stand-in), opens its announce screen (StartRunner, as the Gson adapters call kotlin.random.a_2). */
@RunWith(StartRunner.class)
@Config(application = SportAnnounceTest.InjectingApp.class)
public class SportAnnounceTest {
    static final EvgenInfo INFO = new EvgenInfo(Collections.emptyMap(), "device-1", "42", "-1", PlatformName.ZeasnTv, "14",
                "-1", "NO_SUBSCRIPTION", Auth.Yes, false, "", "", RegionSource.DefaultRegion, "", "", "", Collections.emptyList());
    static BackendServer server;
    static SportEventLoader loader;

    /** Injects the fragment as the graph would: the view model from the module's factories over the event updater. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                SportAnnounceStubActivity activity = (SportAnnounceStubActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                EvgenAnalytics evgen = new EvgenAnalytics((name, params) -> { }, () -> INFO, () -> new AnalyticsSession(1));
                NavigatorImpl navigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(DestinationIntents.instance,
                        LogoutDestinationHandler.INSTANCE), activity);
                AndroidInjector.Factory<SportAnnounceStubFragment> factory = fragment -> f -> {
                    SportAnnounceStubPresenterFactory models = new SportAnnounceStubPresenterFactory(new EmptyModuleC(), () -> f,
                            () -> new DrawableLoader(activity), () -> new SportEventUpdaterImpl(loader), () -> new SportEventAnalytics(evgen));
                    f.viewModel = (SportAnnounceStubViewModel) new SportAnnounceStubViewModelFactory2(new EmptyModuleC(), () -> f,
                            () -> (ViewModelProvider.Factory) models.get(), () -> navigator).get();
                };
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                        Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(SportAnnounceStubFragment.class, () -> factory), ImmutableMap.of());
            };
        }
    }

    @After
    public void stop() {
        System.clearProperty("app.backend.url");
        server.stop();
    }

    @Test
    public void anAnnouncedEventShowsItsAnnounce() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        System.setProperty("app.backend.url", server.url());
        CompositeConfigProvider config = new CompositeConfigProvider(List.of());
        Gson gson = (Gson) new RepositoryFactory(new AppModule(), () -> new ExperimentRegistry(ExpConfigList.configs.toArray(new kotlin.Pair[0])),
                () -> new AnnouncesFlagProvider(config), () -> new PromoblockFlagProvider(config), () -> new ConfigFlagReaderL(config),
                () -> new SportVerticalHighlightsFlagProvider(config), YandexMetricaTracker::new, 6).get();
        StubApi stub = new StubApi(server, RuntimeEnvironment.getApplication());
        MapperProvider sportApi = new SportApiProvider(new RetrofitFactory(), OkHttpClient::new, gson, stub.errors);
        loader = new SportEventLoader(sportApi, 1, stub.processor, stub.errors, stub.logger, 1);
        SportItem.Event.Announce announce = (SportItem.Event.Announce) loader.invoke("match-3").blockingFirst();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportAnnounceStubActivity.class)
                .putExtra("SCREEN_ARGS_EXTRA", new SportAnnounceStubArgs(announce));
        SportAnnounceStubActivity activity = Robolectric.buildActivity(SportAnnounceStubActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.name);
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Tides vs Gulls", name.getText().toString());
    }
}
