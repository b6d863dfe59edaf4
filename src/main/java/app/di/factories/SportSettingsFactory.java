package app.di.factories;

import java.util.Objects;

import app.sport2.EmptySportStubFragment;
import app.sources.OptionsSource;

/**
 * Builds a SportEmptyStubViewModelFactory for EmptySportStubFragment from the options source. Each
 * get() returns a new instance.
 */
public final class SportSettingsFactory implements dagger.internal.d_2 {
    public final StubModule2 module;
    public final zk.a_2<EmptySportStubFragment> fragmentProvider;
    public final zk.a_2<OptionsSource> sportSettingsProvider;

    public SportSettingsFactory(StubModule2 module, zk.a_2<EmptySportStubFragment> fragmentProvider, zk.a_2<OptionsSource> sportSettingsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.sportSettingsProvider = sportSettingsProvider;
    }

    @Override
    public Object get() {
        var module = this.module;
        var fragment = fragmentProvider.get();
        var sportSettingsProvider = this.sportSettingsProvider.get();
        // Throws NullPointerException for a null module, after both dependencies have been
        // resolved.
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sportSettingsProvider, "sportSettingsProvider");
        return new SportEmptyStubViewModelFactory(sportSettingsProvider);
    }
}
