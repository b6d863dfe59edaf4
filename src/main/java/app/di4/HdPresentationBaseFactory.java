/*
 * Returns a new CountingRecycledViewPool on each get(). The stored module is only checked for null
 * and plays no other part.
 */
package app.di4;

import java.util.Objects;

import dagger.internal.Factory;
import ru.syreno.tv.hd.presentation.base.CountingRecycledViewPool;

public final class HdPresentationBaseFactory implements Factory<Object> {
    public final com.bumptech.glide.load.engine.n_2 module;

    public HdPresentationBaseFactory(com.bumptech.glide.load.engine.n_2 module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new CountingRecycledViewPool();
    }
}
