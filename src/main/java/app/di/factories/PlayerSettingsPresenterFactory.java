/*
 * Wraps the PlayerSettingsFragment from its provider in a new PlayerSettingsViewModelFactory,
 * after checking the module and the fragment, on every get() call.
 */
package app.di.factories;

import java.util.Objects;

import checks.Checks;
import inject.InstanceProvider;
import player.settings.PlayerSettingsFragment;

public final class PlayerSettingsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersPlaceholderTwo module;
    public final InstanceProvider<PlayerSettingsFragment> fragmentProvider;

    public PlayerSettingsPresenterFactory(
            ProvidersPlaceholderTwo module,
            InstanceProvider<PlayerSettingsFragment> fragmentProvider
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        ProvidersPlaceholderTwo module = this.module;
        PlayerSettingsFragment fragment = fragmentProvider.get();
        Objects.requireNonNull(module);
        Checks.checkNotNullParameter(fragment, "fragment");
        // A fresh factory is created per call, and the fragment is the only value it receives.
        return new PlayerSettingsViewModelFactory(fragment);
    }
}
