package deferred;

import components.DeferredRegistry;
import inject.Provider;

/**
 * A value that may arrive later: read it now through get, or register a listener that receives
 * the provider once the value is there.
 */
public interface DeferredProvider<T> extends Provider<T>, DeferredRegistry<T> {

    /**
     * Hears once the deferred value is available; the provider hands out that value.
     */
    interface Listener<T> {
        void onAnalyticsReady(Provider<T> provider);
    }
}
