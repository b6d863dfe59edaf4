/*
 * Dagger factory returning a fresh CountingRecycledViewPool on every get(); the module is
 * null-checked but passes nothing to the pool.
 */
package app.di4;

import java.util.Objects;

import util.SystemStateHandlerSelector;

import ru.syreno.tv.hd.presentation.base.CountingRecycledViewPool;

public final class HdPresenterFactory implements dagger.internal.Factory {
    public final SystemStateHandlerSelector module;

    public HdPresenterFactory(SystemStateHandlerSelector module) {
        this.module = module;
    }

    @Override
    public Object get() {
        SystemStateHandlerSelector module = this.module;
        Objects.requireNonNull(module);
        return new CountingRecycledViewPool();
    }
}
