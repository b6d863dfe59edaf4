/*
 * Builds a feature router through the router view model factory and registers one initializer that
 * maps the Route class to a fixed Details instance. The first test queues a route while no
 * navigator is set, then sets a recording navigator and checks the three commands it gets at once;
 * after the navigator is removed, a flush delivers nothing. The second test checks that a route
 * class with no initializer, or with one that returns null, throws.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import g0.e_2;
import g0.l_2;
import ru.syreno.navigation.FeatureInitializerNotFoundException;

/**
 * A router from the app's factory: a route becomes the screen its initializer builds, and the
 * commands reach the navigator of the resumed host, in order, or wait for it while it is paused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureRouterTest {
    /**
     * Implements l_2 with d returning a fixed string; only its class is used, as the initializer
     * key.
     */
    static final class Route implements l_2 {
        @Override
        public String d() {
            return "route";
        }
    }

    static final class Details implements l_2 {
        @Override
        public String d() {
            return "details";
        }
    }

    /**
     * Filled by the recording navigator, in the order the navigator receives the commands.
     */
    private final List<e_2> applied = new ArrayList<>();
    private final Details details = new Details();

    private FeatureRouter router() {
        RouterViewModel<?> model = new RouterViewModelFactory(new RouterProvider()).create(RouterViewModel.class);
        FeatureRouter router = model.navigator.getRouter();
        // Initializers are keyed by the route's class, so any Route instance maps to the same
        // details object.
        RouterConfigurer configurer = featureRouter -> featureRouter.routeInitializers.put(Route.class, route -> details);
        configurer.configure(router);
        return router;
    }

    @Test
    public void routeOpensTheScreenItsInitializerBuildsOnceTheHostIsResumed() {
        FeatureRouter router = router();
        router.initializeFeature(new Route());
        // Flushing and idling the main looper with no navigator set must deliver nothing, so the
        // commands stay queued.
        router.flushQueue();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(applied.isEmpty());

        // Setting the navigator hands over the queued commands synchronously, so they can be
        // counted without idling.
        router.getNavigatorHolder().setNavigator(commands -> applied.addAll(List.of(commands)));
        assertEquals(3, applied.size());
        assertSame(details, ((g0.g_2) applied.get(0)).a_6);
        assertNull(((g0.b_2) applied.get(1)).a);
        assertTrue(applied.get(2) instanceof g0.a_2);

        router.getNavigatorHolder().removeNavigator();
        // With the navigator removed, a new flush adds nothing, and the count stays at the earlier
        // 3.
        router.flushQueue();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, applied.size());
    }

    @Test
    public void routeWithoutInitializerFails() {
        FeatureRouter router = router();
        // Details has no initializer registered yet, so the lookup fails.
        assertThrows(FeatureInitializerNotFoundException.class, () -> router.initializeFeature(details));
        // An initializer that returns null is treated the same as a missing one.
        router.routeInitializers.put(Details.class, route -> null);
        assertThrows(FeatureInitializerNotFoundException.class, () -> router.initializeFeature(details));
    }
}
