/*
 * Gets the WatchNextContextViewModel scoped to an HdContentCardActivity through androidx's
 * ViewModelProvider and an injected factory. It then hands the model the current Navigator before
 * returning it.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import javax.inject.Provider;

import java.util.Objects;

import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.WatchNextContextViewModel;
import ru.syreno.tv.hd.presentation.content.HdContentCardActivity;

public final class WatchNextContextViewModelFactory implements dagger.internal.Factory {
    public final ContentCardModule module;
    public final Provider<HdContentCardActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public WatchNextContextViewModelFactory(ContentCardModule module, Provider<HdContentCardActivity> activityProvider,
            Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        ContentCardModule module = this.module;
        HdContentCardActivity activity = activityProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        // The module is only null-checked and is not used to build the model.
        Objects.requireNonNull(module);
        // Typed as BaseBaseViewModel, so WatchNextContextViewModel must be assignable to it;
        // setNavigator is reached through that type.
        BaseBaseViewModel model = new ViewModelProvider(activity, factory)
                .get(WatchNextContextViewModel.class);
        // Runs on every get(), even when ViewModelProvider returns a model that is already stored,
        // so the navigator passed last replaces any earlier one.
        model.setNavigator(navigator);
        return model;
    }
}
