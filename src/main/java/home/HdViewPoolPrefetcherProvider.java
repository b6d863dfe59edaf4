/*
 * Dagger factory that builds a new HdViewPoolPrefetcher from the activity and a RecycledViewPool
 * on each get call, after checking the module and both dependencies for null.
 */
package home;

import connect2.HdModule;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.HdViewPoolPrefetcher;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;

public final class HdViewPoolPrefetcherProvider implements dagger.internal.Factory {
    public final HdModule module;
    public final javax.inject.Provider<HdHomeActivity> activityProvider;
    public final javax.inject.Provider<RecyclerView.RecycledViewPool> viewPoolProvider;

    public HdViewPoolPrefetcherProvider(HdModule hdModule, javax.inject.Provider<HdHomeActivity> activityProvider, javax.inject.Provider<RecyclerView.RecycledViewPool> viewPoolProvider) {
        this.module = hdModule;
        this.activityProvider = activityProvider;
        this.viewPoolProvider = viewPoolProvider;
    }

    @Override
    public Object get() {
        HdModule hdModule = this.module;
        HdHomeActivity activity = this.activityProvider.get();
        // The pool comes from its own provider, so whether several prefetchers share one pool
        // depends on that provider's scope.
        RecyclerView.RecycledViewPool viewPool = this.viewPoolProvider.get();
        Objects.requireNonNull(hdModule);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Throws, naming the parameter, when the provider gives null, so no prefetcher is built
        // with a missing pool.
        Intrinsics.checkNotNullParameter(viewPool, "viewPool");
        HdViewPoolPrefetcher hdViewPoolPrefetcher = new HdViewPoolPrefetcher(activity, viewPool);
        return hdViewPoolPrefetcher;
    }
}
