package navigation;

import g0.l_2;

import java.util.HashMap;
import java.util.Objects;

import ru.syreno.navigation.FeatureInitializerNotFoundException;

public class FeatureRouter extends g0.c_2 {

    /**
     * Keyed by a screen's exact runtime class. A subclass of a registered class finds no
     * initializer.
     */
    public final HashMap<Class<? extends l_2>, FeatureInitializer<l_2, l_2>>
            routeInitializers = new HashMap<>();

    public final void flushQueue() {
        // Both commands are posted together as one array, in this order.
        g0.e_2[] commandsArray = {new g0.b_2(null), new g0.a_2()};
        g0.f_2 commandBuffer = a;
        // Throws NullPointerException here if a has not been set, before anything is posted.
        Objects.requireNonNull(commandBuffer);
        commandBuffer.c.post(new androidx.browser.trusted.c_2(commandBuffer, commandsArray));
    }

    /**
     * Throws FeatureInitializerNotFoundException when no initializer is registered for the
     * screen's class, or when the initializer returns null. On success the built screen is posted,
     * not run in this call.
     */
    /** Opens the screen: the Kotlin callers' name for initializeFeature. */
    public final void navigateTo(l_2 screen) {
        initializeFeature(screen);
    }

    public final void initializeFeature(l_2 screen) {
        try {
            g0.e_2[] commandsArray = new g0.e_2[1];

            // Get the initializer for the screen type
            FeatureInitializer<l_2, l_2> initializer = this.routeInitializers.get(screen.getClass());

            // Use the initializer to create the proper screen, if available
            l_2 initializedScreen = initializer != null ? initializer.create(screen) : null;

            // If no initializer was registered or it created no screen, throw an exception
            if (initializedScreen == null) {
                throw new FeatureInitializerNotFoundException(screen);
            } else {
                // Queue the initialized screen for execution
                commandsArray[0] = new g0.g_2(initializedScreen);
                g0.f_2 commandBuffer = a;
                Objects.requireNonNull(commandBuffer);
                commandBuffer.c.post(new androidx.browser.trusted.c_2(commandBuffer, commandsArray));
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, so callers see the not-found exception
            // itself rather than a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @FunctionalInterface
    public interface FeatureInitializer<Destination extends l_2, Impl extends l_2> {
        /**
         * May return null to signal that no screen could be built. initializeFeature then throws.
         */
        Impl create(Destination destination);
    }
}
