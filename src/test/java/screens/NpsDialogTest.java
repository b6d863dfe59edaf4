/*
 * Starts the NPS dialog activity without a launch link, under an Application whose injector builds
 * its view model as the graph would. The factory is built over the deep link package's router with
 * reporters that do nothing, and the navigator is a NavigatorImpl over the utils DeepLinkRouter.
 * Pressing back and draining the main looper must start the home activity, which the test reads
 * from the shadow's record of started intents.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.google.gson.Gson;

import app.android.res.NavigatorImpl;
import app.analytics.DeepLinkAnalytics;
import app.di4.NpsDialogModule;
import app.di4.NpsDialogViewModelFactory;
import app.di4.NpsDialogViewModelProvider;
import app.reporting.EventReporter;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import deeplink.DeepLinkRouter;
import deeplink.IntentHolderFactory;
import utm.UtmProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.domain.stat.DeepLinkStat;
import session.AnalyticsSession;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.NpsDialogViewModel;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.syreno.tv.presentation.nps.dialog.NpsDialogActivity;
import ru.syreno.tv.utils.DestinationIntents;
import ru.syreno.tv.utils.LogoutDestinationHandler;

/** The NPS thank-you dialog: Back does not just close it but goes on from the launch link, here home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NpsDialogTest.InjectingApp.class)
public class NpsDialogTest {

    /** Injects the dialog as the graph would: the view model from its factory, the navigator over the app's router. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                NpsDialogActivity activity = (NpsDialogActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                // The event reporter and the analytics sink discard everything, so the test
                // observes only which activity gets started.
                NpsDialogViewModelFactory models = new NpsDialogViewModelFactory(new DeepLinkRouter(new UtmProviderImpl(new Gson()),
                        new DeepLinkStat(new EventReporter() {
                            public void reportEvent(String event, java.util.Map<String, ?> attributes) { }
                            public void reportEventWithPairs(String event, kotlin.Pair<String, ?>... attributes) { }
                        }), new DeepLinkAnalytics(new EvgenAnalytics((name, params) -> { }, () -> null, () -> new AnalyticsSession(1)))), IntentHolderFactory.InstanceHolder.INSTANCE.get());
                // Two classes named DeepLinkRouter are in play: the imported one from the deeplink
                // package feeds the factory, and the one from ru.syreno.tv.utils, written out in
                // full, feeds the navigator.
                NavigatorImpl navigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(DestinationIntents.instance,
                        LogoutDestinationHandler.INSTANCE), activity);
                // The activity supplier returns the instance under injection; the provider's
                // result is cast to NpsDialogViewModel and set on the activity's field.
                activity.viewModel = (NpsDialogViewModel) new NpsDialogViewModelProvider(new NpsDialogModule(), () -> activity, () -> models,
                        () -> navigator).get();
            };
        }
    }

    @Test
    public void backWithoutLaunchLinkOpensHome() {
        NpsDialogActivity activity = Robolectric.buildActivity(NpsDialogActivity.class).setup().get();
        activity.onBackPressed();
        // The navigation triggered by back is posted to the main looper; idling it lets the start
        // happen before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records started intents instead of launching them, so getNextStartedActivity
        // returns the home intent without any home activity being created.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HdHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
