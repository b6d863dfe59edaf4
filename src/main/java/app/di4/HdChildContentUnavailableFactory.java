/*
 * On each get(), this Dagger factory resolves the activity, ViewModel factory and navigator,
 * obtains the activity-scoped HdChildContentUnavailableDialogViewModel and attaches the navigator
 * to it.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;

import providers.Provider;

import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdChildContentUnavailableDialogViewModel;
import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HdChildContentUnavailableFactory implements dagger.internal.Factory {
    public final HdChildContentModule module;
    public final Provider<HdChildContentUnavailableDialogActivity> activity;
    public final Provider<ViewModelProvider.Factory> viewModelFactory;
    public final Provider<Navigator> navigator;

    public HdChildContentUnavailableFactory(HdChildContentModule module, Provider<HdChildContentUnavailableDialogActivity> activity, Provider<ViewModelProvider.Factory> viewModelFactory, Provider<Navigator> navigator) {
        this.module = module;
        this.activity = activity;
        this.viewModelFactory = viewModelFactory;
        this.navigator = navigator;
    }

    @Override
    public Object get() {
        HdChildContentModule module = this.module;
        HdChildContentUnavailableDialogActivity activity = this.activity.get();
        ViewModelProvider.Factory factory = this.viewModelFactory.get();
        // Every provider runs before the null checks, so a later failing check does not prevent
        // those calls.
        Navigator navigator = this.navigator.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The model lives in the activity's ViewModelStore, so the injected factory is consulted
        // only on the first get() for that activity; later calls return the stored instance.
        BaseBaseViewModel baseBaseViewModel = (HdChildContentUnavailableDialogViewModel) new ViewModelProvider(activity, factory).get(HdChildContentUnavailableDialogViewModel.class);
        // Each get() overwrites the navigator on the shared instance.
        baseBaseViewModel.setNavigator(navigator);
        return baseBaseViewModel;
    }
}
