/*
 * Returns one of three fixed values chosen by kind: a boxed Long of 10 for kind 0,
 * AnyOrEqualPredicate.INSTANCE for kind 1, and ResourceFallbacks.INSTANCE for any other kind. The
 * AppModule only has to be non-null, and each call returns the same value for a given kind.
 */
package app.di5;

import appmodule.AppModule;
import java.util.Objects;

import app.android.res.ResourceFallbacks;
import app.error.AnyOrEqualPredicate;

public final class SettingsValueFactory implements dagger.internal.Factory {

    /**
     * Selects the returned value in get; every constructor branch stores the same module.
     */
    public final int kind;

    public final AppModule source;

    public SettingsValueFactory(AppModule source, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0: {
                this.source = source;
                break;
            }
            case 1: {
                this.source = source;
                break;
            }
            default: {
                this.source = source;
                break;
            }
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                AppModule instance = source;
                Objects.requireNonNull(instance);
                // Autoboxed to Long, so callers receive a Long object rather than a primitive.
                return 10L;
            }
            case 1: {
                AppModule instance = source;
                Objects.requireNonNull(instance);
                return AnyOrEqualPredicate.INSTANCE;
            }
            // Any kind other than 0 or 1, including negative values, lands here.
            default: {
                AppModule instance = source;
                Objects.requireNonNull(instance);
                return ResourceFallbacks.INSTANCE;
            }
        }
    }
}
