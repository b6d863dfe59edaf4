/*
 * Supplies the MusicDeepdiveViewModel scoped to a MusicDeepdiveFragment and attaches a Navigator
 * to it. Each get() resolves the fragment, a ViewModelProvider.Factory and the navigator, and
 * null-checks them. It then fetches the model through a ViewModelProvider bound to the fragment
 * and sets the navigator on it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.MusicDeepdiveViewModel;
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;

public final class MusicDeepdiveViewModelFactory2 implements Factory {
    public final DevicesModule module;
    public final javax.inject.Provider<MusicDeepdiveFragment> fragment;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;
    public final javax.inject.Provider<Navigator> navigator;

    public MusicDeepdiveViewModelFactory2(final DevicesModule module, final javax.inject.Provider<MusicDeepdiveFragment> fragment, final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory, final javax.inject.Provider<Navigator> navigator) {
        this.module = module;
        this.fragment = fragment;
        this.viewModelFactory = viewModelFactory;
        this.navigator = navigator;
    }

    @Override
    public Object get() {
        final DevicesModule devicesModule = this.module;
        final MusicDeepdiveFragment deepdiveFragment = this.fragment.get();
        final ViewModelProvider.Factory factory = this.viewModelFactory.get();
        final Navigator deepdiveNavigator = this.navigator.get();
        Objects.requireNonNull(devicesModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepdiveFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepdiveNavigator, "navigator");
        // When the fragment's ViewModelStore already holds the model, that same instance is
        // returned instead of a new one.
        final BaseBaseViewModel model = new ViewModelProvider(deepdiveFragment, factory).get(MusicDeepdiveViewModel.class);
        // setNavigator runs on every get(), so a model returned again from the store is handed the
        // navigator from the latest call.
        model.setNavigator(deepdiveNavigator);
        return model;
    }
}
