/*
 * Obtains the HdEditChildProfileViewModel kept for an HdEditChildProfileActivity and gives it a
 * navigator. Each get() pulls the activity, a ViewModelProvider.Factory and a Navigator from their
 * Providers, and checks them and the module for null. ViewModelProvider then returns the instance
 * already in the activity's store or creates one with the factory.
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.HdEditChildProfileViewModel;
import ru.syreno.tv.hd.presentation.child.profile.edit.HdEditChildProfileActivity;
import javax.inject.Provider;

public final class HdEditChildProfileViewModelFactory2 implements Factory {
    public final Provider<HdEditChildProfileActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final HdEditChildProfileModule module;
    public final Provider<Navigator> navigatorProvider;

    public HdEditChildProfileViewModelFactory2(HdEditChildProfileModule module, Provider<HdEditChildProfileActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdEditChildProfileModule module = this.module;
        HdEditChildProfileActivity activity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The factory is used only when the store has no HdEditChildProfileViewModel yet. Later
        // calls for the same activity get that stored instance.
        HdEditChildProfileViewModel viewModel = (HdEditChildProfileViewModel) new ViewModelProvider(activity, factory).get(HdEditChildProfileViewModel.class);
        // setNavigator runs on every call, including on a reused instance.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
