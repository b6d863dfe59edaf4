/*
 * Obtains the DeepLinkRouterViewModel kept for a DeepLinkRouterActivity and hands it a navigator.
 * get() fetches the activity, a ViewModelProvider.Factory and a Navigator, and checks each of them
 * and the module for null. It then asks ViewModelProvider for the view model, which returns the
 * one already in the activity's store or creates one with the factory.
 */
package app.di4;

import appmodule.AppModule;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.DeepLinkRouterViewModel;
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity;
import javax.inject.Provider;

public final class DeepLinkRouterActivityViewModelFactory implements Factory {
    public final Provider<DeepLinkRouterActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final AppModule module;
    public final Provider<Navigator> navigatorProvider;

    public DeepLinkRouterActivityViewModelFactory(AppModule module, Provider<DeepLinkRouterActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        DeepLinkRouterActivity activity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The factory is used only when the activity's store has no DeepLinkRouterViewModel yet.
        DeepLinkRouterViewModel viewModel = (DeepLinkRouterViewModel) new ViewModelProvider(activity, factory).get(DeepLinkRouterViewModel.class);
        // Runs on every get(), so a reused view model is given the newly fetched navigator each
        // time.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
