/*
 * Dagger factory that serves two bindings through selector. With 0 it returns the
 * ChildModeHomePagesProvider from its provider; with any other value it returns the provider's
 * value as a SystemStateHandler. In both cases the value passes through unchanged after null
 * checks, which binds an implementation to the type the component requests.
 */
package home;

import java.util.Objects;

import connect2.HdModule;

import homepages.ChildModeHomePagesProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.systemstate.SystemStateHandler;

public final class ServiceProvider implements dagger.internal.Factory {
    public final HdModule module;
    public final javax.inject.Provider<ChildModeHomePagesProvider> implProvider;
    // Picks which binding this factory provides.
    public final int selector;

    /**
     * The provider is raw because its element type depends on i; both branches store the same
     * fields.
     */
    public ServiceProvider(HdModule hdModule, javax.inject.Provider provider, int i) {
        this.selector = i;
        if (i != 1) {
            this.module = hdModule;
            this.implProvider = provider;
        } else {
            this.module = hdModule;
            this.implProvider = provider;
        }
    }

    @Override
    public Object get() {
        switch (selector) {
            case 0:
                HdModule hdModule = this.module;
                ChildModeHomePagesProvider impl = (ChildModeHomePagesProvider) this.implProvider.get();
                Objects.requireNonNull(hdModule);
                Intrinsics.checkNotNullParameter(impl, "impl");
                return impl;
            // Reached for any selector other than 0. The cast throws ClassCastException if the
            // provider's value is not a SystemStateHandler.
            default:
                HdModule hdModule2 = this.module;
                SystemStateHandler systemStateHandlerImpl = (SystemStateHandler) (Object) this.implProvider.get();
                Objects.requireNonNull(hdModule2);
                Intrinsics.checkNotNullParameter(systemStateHandlerImpl, "systemStateHandler");
                return systemStateHandlerImpl;
        }
    }
}
