package components;

import deferred.DeferredProvider;

/**
 * Takes the listeners of a deferred value; each one hears once the value is available, at once when
 * it already is.
 */
public interface DeferredRegistry<T> {
    void register(DeferredProvider.Listener<T> listener);
}
