/*
 * Supplies FrozenExperiments to dependency injection from a DomikModule. Both get() and the static
 * provideFrozenExperiments return the module's stored value, and a null there raises
 * NullPointerException with a fixed message instead of being passed on.
 */
package com.yandex.passport.a.u.i.di;

import com.yandex.passport.internal.preferences.FrozenExperiments;

import dagger.internal.Factory;

import java.util.Objects;

public final class FrozenExperimentsFactory implements Factory<FrozenExperiments> {

    public final DomikModule module;

    public FrozenExperimentsFactory(DomikModule domikModule) {
        this.module = domikModule;
    }

    public static FrozenExperimentsFactory create(DomikModule domikModule) {
        return new FrozenExperimentsFactory(domikModule);
    }

    public static FrozenExperiments provideFrozenExperiments(DomikModule domikModule) {
        return Objects.requireNonNull(domikModule.getFrozenExperiments(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FrozenExperiments get() {
        return provideFrozenExperiments(this.module);
    }
}
