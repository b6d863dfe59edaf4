/*
 * A factory that returns the module's ReflectionProvider.Lookup. It reads the field on each get
 * call and throws NullPointerException when the field is null, since a non-@Nullable @Provides
 * result must not be null.
 */
package app.di2;

import dagger.internal.Factory;
import reflect.ReflectionProvider;

import java.util.Objects;

public final class SourceProvider implements Factory<Object> {
    public final BillingTarget module;

    public SourceProvider(BillingTarget module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ReflectionProvider.Lookup lookupProvider = this.module.provider;
        Objects.requireNonNull(lookupProvider, "Cannot return null from a non-@Nullable @Provides method");
        return lookupProvider;
    }
}
