/*
 * Runs the sign-out activity under an Application whose injector wires it by hand. It sets an
 * empty system state handler, a deauthorize flow that records its arguments, and an event reporter
 * that records event names. It builds the view model through the module's factory provider, with a
 * SettingsNavigator over a FeatureRouter, and binds that router's navigator holder to the
 * activity's lifecycle. The test clicks the first button and drains the main looper, then expects
 * the activity to be finishing, nothing deauthorized, and exactly the view and no-click events.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.android.res.DeauthorizeFlow;
import app.di4.LogoutModule;
import app.di4.LogoutViewModelFactoryProvider;
import app.navigation.SettingsNavigator;
import app.reporting.EventReporter;
import navigation.FeatureRouter;
import ru.syreno.domain.stat.EventStat;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.LogoutViewModel;
import ru.syreno.navigation.LifecycleAwareNavigatorHolder;
import ru.syreno.tv.presentation.user.LogoutActivity;
import ru.syreno.zeasn.tv.R;

/** The sign-out screen: No closes it through the router (Yes: ProgramScreensTest.yesOnTheSignOutScreenTakesTheAccountOffTheDevice). */
@RunWith(RobolectricTestRunner.class)
@Config(application = LogoutActivityTest.InjectingApp.class)
public class LogoutActivityTest {
    /**
     * Static, because Robolectric creates the Application and its injector rather than the test;
     * both lists are emptied in reset before each test.
     */
    static final List<DeauthorizeFlow.Args> deauthorized = new ArrayList<>();
    static final List<String> events = new ArrayList<>();
    /**
     * Replaced in reset before each test; the injector reads it only when the activity is
     * injected, so it must be set before the activity is built.
     */
    static FeatureRouter router;

    /** Injects the activity as the graph does: the view model from its factory, the router's holder on its lifecycle. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                LogoutActivity activity = (LogoutActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                DeauthorizeFlow flow = args -> {
                    deauthorized.add(args);
                    return Observable.just(Unit.INSTANCE);
                };
                EventStat stat = new EventStat(new EventReporter() {
                    @Override
                    public void reportEvent(String event, Map<String, ?> attributes) {
                        events.add(event);
                    }

                    @Override
                    public void reportEventWithPairs(String event, Pair<String, ?>... attributes) {
                        events.add(event);
                    }
                });
                // Each dependency is handed to the provider as a supplier lambda over the locals
                // above. Its result is held as Object and cast to a ViewModelProvider factory on
                // the next line.
                Object factory = new LogoutViewModelFactoryProvider(new LogoutModule(), () -> activity, () -> flow, () -> stat, () -> new SettingsNavigator(router)).get();
                activity.viewModel = new ViewModelProvider(activity, (ViewModelProvider.Factory) factory).get(LogoutViewModel.class);
                // No closes the screen through the router, so the router's navigator holder has to
                // follow this activity's lifecycle for that close to reach it.
                activity.getLifecycle().addObserver(new LifecycleAwareNavigatorHolder(activity, router.getNavigatorHolder()));
            };
        }
    }

    @Before
    public void reset() {
        deauthorized.clear();
        events.clear();
        router = new FeatureRouter();
    }

    private ViewGroup buttons(LogoutActivity activity) {
        return activity.findViewById(R.id.button_group);
    }

    @Test
    public void noClosesTheScreenWithoutSigningOut() {
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();

        buttons(activity).getChildAt(0).performClick();
        // Work the click posts to the main looper runs here, before the assertions read its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertTrue(deauthorized.isEmpty());
        // The order is fixed: the view event recorded when the screen shows comes first, then the
        // click's event.
        assertEquals(Arrays.asList("D:ExitProfileView", "A:ExitProfileNoClick"), events);
    }
}
