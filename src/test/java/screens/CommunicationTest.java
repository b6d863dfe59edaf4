/*
 * Opens CommunicationActivity for a communication parsed from JSON and checks its title. It then
 * presses Back and checks both the analytics event names and the next activity started.
 * InjectingApp wires real classes into CommunicationViewModelFactory2 for the fragment:
 * EvgenAnalytics whose sender appends each event name to the static events list, a DeepLinkRouter
 * with a no-op EventReporter, and a NavigatorImpl over the app's router. The events list is static
 * because the injector lambda and the test both use it, which is why reset clears it before each
 * test.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.CommunicationAnalytics;
import app.analytics.DeepLinkAnalytics;
import app.android.res.NavigatorImpl;
import app.di.factories.CommunicationViewModelFactoryProvider;
import app.di.factories.CommunicationModule;
import app.di.factories.CommunicationViewModelFactory2;
import app.loaders.DrawableLoader;
import app.reporting.EventReporter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import deeplink.DeepLinkRouter;
import deeplink.IntentHolderFactory;
import session.AnalyticsSession;
import utm.UtmProviderImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.analytics.evgen.Auth;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.analytics.evgen.EvgenInfo;
import ru.syreno.analytics.evgen.PlatformName;
import ru.syreno.analytics.evgen.RegionSource;
import ru.syreno.domain.communication.Communication;
import ru.syreno.domain.model.UserId;
import ru.syreno.domain.navigation.screens.CommunicationArgs;
import ru.syreno.domain.stat.DeepLinkStat;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.CommunicationViewModel;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.syreno.tv.presentation.communication.CommunicationActivity;
import ru.syreno.tv.presentation.communication.CommunicationFragment;
import ru.syreno.tv.utils.DestinationIntents;
import ru.syreno.tv.utils.LogoutDestinationHandler;
import ru.syreno.zeasn.tv.R;

/** A communication opens with its texts; Back rejects it, reports the close and goes on home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommunicationTest.InjectingApp.class)
public class CommunicationTest {
    /**
     * Returned by the info supplier for every event. The test asserts only event names, so none of
     * these values are checked.
     */
    static final EvgenInfo INFO = new EvgenInfo(Collections.emptyMap(), "device-1", "42", "-1", PlatformName.ZeasnTv, "14",
                "-1", "NO_SUBSCRIPTION", Auth.Yes, false, "", "", RegionSource.DefaultRegion, "", "", "", Collections.emptyList());
    /**
     * Receives only each event's name; its parameters are dropped.
     */
    static final List<String> events = new ArrayList<>();

    /** Injects the screen as the graph would: the view model from the module's factories, the navigator over the app's router. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                CommunicationActivity activity = (CommunicationActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                // The sender keeps names only. The info and session suppliers return INFO and a
                // new AnalyticsSession on every call.
                EvgenAnalytics evgen = new EvgenAnalytics((name, params) -> events.add(name), () -> INFO, () -> new AnalyticsSession(1));
                // Both EventReporter methods ignore their calls, so deep link statistics are
                // discarded.
                DeepLinkRouter deepLinks = new DeepLinkRouter(new UtmProviderImpl(new Gson()), new DeepLinkStat(new EventReporter() {
                    public void reportEvent(String event, java.util.Map<String, ?> attributes) { }
                    public void reportEventWithPairs(String event, kotlin.Pair<String, ?>... attributes) { }
                }), new DeepLinkAnalytics(evgen));
                // The navigator is bound to this activity, so the activities it starts appear in
                // this activity's shadow as started intents.
                NavigatorImpl navigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(DestinationIntents.instance,
                        LogoutDestinationHandler.INSTANCE), activity);
                // Each fragment gets its own provider. Its fragment supplier returns f, and the
                // remaining suppliers build the loader, router, analytics and intent holder on
                // demand.
                AndroidInjector.Factory<CommunicationFragment> factory = fragment -> f -> {
                    CommunicationViewModelFactoryProvider models = new CommunicationViewModelFactoryProvider(new CommunicationModule(), () -> f,
                            () -> new DrawableLoader(activity), () -> deepLinks, () -> new CommunicationAnalytics(evgen),
                            IntentHolderFactory.InstanceHolder.INSTANCE::get);
                    // The outer factory takes the activity, the inner factory and the navigator;
                    // its result is cast to CommunicationViewModel.
                    f.viewModel = (CommunicationViewModel) new CommunicationViewModelFactory2(new CommunicationModule(), () -> activity,
                            () -> (ViewModelProvider.Factory) models.get(), () -> navigator).get();
                };
                // Only CommunicationFragment has an injector; the string-keyed map is an empty
                // ImmutableMap.
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                        Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(CommunicationFragment.class, () -> factory), ImmutableMap.of());
            };
        }
    }

    @Before
    public void reset() {
        events.clear();
    }

    @Test
    public void backRejectsTheCommunicationAndOpensHome() {
        // Gson fills the Communication straight from JSON, so these keys must match the model's
        // serialized names. viewParams.title is the text later expected in R.id.title, and there
        // is a single "Later" button.
        Communication communication = new Gson().fromJson("{\"id\":\"spring\",\"type\":\"NOTIFICATION\","
                + "\"config\":{\"viewParams\":{\"title\":\"Spring offer\",\"text\":\"Films for the weekend\"},\"buttons\":[{\"text\":\"Later\"}]}}", Communication.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunicationActivity.class)
                .putExtra("SCREEN_ARGS_EXTRA", new CommunicationArgs(communication, new UserId(7)));
        CommunicationActivity activity = Robolectric.buildActivity(CommunicationActivity.class, intent).setup().get();
        // Idling runs the UI updates posted during setup before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Spring offer", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Showing the screen records Communications.Showed and Back records Communications.Closed,
        // with no other event in between.
        assertEquals(List.of("Communications.Showed", "Communications.Closed"), events);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After Back, the next started activity is HdHomeActivity.
        assertEquals(HdHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
