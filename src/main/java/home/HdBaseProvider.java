/*
 * Dagger factory that returns a new CountingRecycledViewPool on each get call, after checking that
 * the module it holds is non-null.
 */
package home;

import connect2.HdModule;

import java.util.Objects;

import ru.syreno.tv.hd.presentation.base.CountingRecycledViewPool;

public final class HdBaseProvider implements dagger.internal.Factory {
    public final HdModule module;

    public HdBaseProvider(HdModule hdModule) {
        this.module = hdModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        CountingRecycledViewPool pool = new CountingRecycledViewPool();
        return pool;
    }
}
