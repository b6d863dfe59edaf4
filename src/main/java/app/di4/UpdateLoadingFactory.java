/*
 * Dagger factory that, on each get(), resolves the activity, ViewModel factory and navigator,
 * fetches the activity-scoped UpdateLoadingViewModel and sets the navigator on it.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;

import providers.Provider;

import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.UpdateLoadingViewModel;
import ru.syreno.tv.presentation.inappupdate.UpdateLoadingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateLoadingFactory implements dagger.internal.Factory {
    public final UpdateLoadingModule module;
    public final Provider<UpdateLoadingActivity> activity;
    public final Provider<ViewModelProvider.Factory> viewModelFactory;
    public final Provider<Navigator> navigator;

    public UpdateLoadingFactory(UpdateLoadingModule module, Provider<UpdateLoadingActivity> activity, Provider<ViewModelProvider.Factory> viewModelFactory, Provider<Navigator> navigator) {
        this.module = module;
        this.activity = activity;
        this.viewModelFactory = viewModelFactory;
        this.navigator = navigator;
    }

    @Override
    public Object get() {
        UpdateLoadingModule module = this.module;
        UpdateLoadingActivity activity = this.activity.get();
        // All three providers run before the null checks, so their calls happen even if a later
        // check throws.
        ViewModelProvider.Factory factory = this.viewModelFactory.get();
        Navigator navigator = this.navigator.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider returns the instance already stored for this activity when one exists;
        // the injected factory is used only for the first creation.
        BaseBaseViewModel baseBaseViewModel = (UpdateLoadingViewModel) new ViewModelProvider(activity, factory).get(UpdateLoadingViewModel.class);
        // Each get() replaces the navigator on that shared instance.
        baseBaseViewModel.setNavigator(navigator);
        return baseBaseViewModel;
    }
}
