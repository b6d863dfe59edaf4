/*
 * Supplies the view-model factory for the empty sport stub fragment. get() resolves the fragment
 * and the options source and null-checks them and the module. It then wraps the options source in
 * a new SportEmptyStubViewModelFactory on each call.
 */
package app.di.factories;

import java.util.Objects;

import app.sport2.EmptySportStubFragment;
import app.sources.OptionsSource;

public final class SportSettingsFactory implements dagger.internal.Factory {
    public final StubModule2 module;
    public final javax.inject.Provider<EmptySportStubFragment> fragmentProvider;
    public final javax.inject.Provider<OptionsSource> sportSettingsProvider;

    public SportSettingsFactory(StubModule2 module, javax.inject.Provider<EmptySportStubFragment> fragmentProvider, javax.inject.Provider<OptionsSource> sportSettingsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.sportSettingsProvider = sportSettingsProvider;
    }

    @Override
    public Object get() {
        var module = this.module;
        var fragment = fragmentProvider.get();
        // The local shares the field's name but holds the resolved OptionsSource, not its
        // provider.
        var sportSettingsProvider = this.sportSettingsProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sportSettingsProvider, "sportSettingsProvider");
        return new SportEmptyStubViewModelFactory(sportSettingsProvider);
    }
}
