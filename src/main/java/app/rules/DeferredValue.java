/*
 * Exposes a shared INSTANCE whose get() forwards to a delegate built once in the constructor from
 * a ConfigSource wrapped in zzie.
 */
package app.rules;

import com.android.billingclient.api.y_2;
import com.google.android.gms.internal.measurement.zzie;

/**
 * Provides the shared {@link Config2} instance.
 */
public final class DeferredValue implements Provider<Config2>{
    public static final DeferredValue INSTANCE = new DeferredValue();
    public final Provider<Config2> delegate;

    public DeferredValue() {
        ConfigSource source = new ConfigSource();
        zzie<? extends Config2> val = new zzie<>(source);
        delegate = y_2.F(val);
    }


    /**
     * Runs load() on the first get() result and always returns true.
     */
    public static boolean warmUp() {
        INSTANCE.get().load();
        return true;
    }

    @Override
    public final Config2 get() {
        return delegate.get();
    }
}
