/*
 * Supplies a new MusicPlayerIntentFactory built from the injected Context on every get call, after
 * checking that the held module and the context are both non-null.
 */
package app.di3;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import hd.music.MusicPlayerIntentFactory;

import java.util.Objects;

public final class GlideContextFactory implements dagger.internal.Factory {
    public final com.bumptech.glide.load.engine.n_2 glideModule;
    public final inject.Provider<Context> contextProvider;

    public GlideContextFactory(com.bumptech.glide.load.engine.n_2 glideModule, inject.Provider<Context> contextProvider) {
        this.glideModule = glideModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        com.bumptech.glide.load.engine.n_2 glideModule = this.glideModule;
        // The context is fetched before either check runs, so the provider is queried even when
        // the module is null.
        Context context = this.contextProvider.get();
        Objects.requireNonNull(glideModule);
        Intrinsics.checkNotNullParameter(context, "context");
        return new MusicPlayerIntentFactory(context);
    }

}
