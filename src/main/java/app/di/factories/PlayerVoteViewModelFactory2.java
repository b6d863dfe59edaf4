/*
 * Provides the player vote fragment's PlayerVoteViewModel with its navigator set. get() resolves
 * the fragment, the view-model factory and the navigator, then null-checks them and the module. It
 * fetches the model from the fragment's ViewModelProvider by class and calls setNavigator before
 * returning it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.PlayerVoteViewModel;
import vote.PlayerVoteFragment;

public final class PlayerVoteViewModelFactory2 implements Factory {

    public final PlayerVoteModule module;
    public final javax.inject.Provider<PlayerVoteFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    /**
     * No provider is called here; the work is deferred to get().
     */
    public PlayerVoteViewModelFactory2(PlayerVoteModule playerVoteModule, javax.inject.Provider<PlayerVoteFragment> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = playerVoteModule;
        this.fragmentProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        PlayerVoteModule playerVoteModule = this.module;
        PlayerVoteFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.viewModelFactoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(playerVoteModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // When the fragment already holds a PlayerVoteViewModel, the factory is not used and that
        // instance is returned. Either way the navigator from this call is set on it, so the
        // latest get() wins.
        BaseBaseViewModel playerVoteViewModel = (PlayerVoteViewModel) new ViewModelProvider(fragment, factory).get(PlayerVoteViewModel.class);
        playerVoteViewModel.setNavigator(navigator);
        return playerVoteViewModel;
    }
}
