/*
 * Returns the RefundPurchaseDialogViewModel held by a RefundPurchaseDialogActivity's view model
 * store. The view model is created through the provided ViewModelProvider.Factory when missing,
 * and is given the provided Navigator on each get().
 */
package app.di4;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import di.Provider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.RefundPurchaseDialogViewModel;
import ru.syreno.tv.presentation.refund.RefundPurchaseDialogActivity;

public final class RefundPurchaseDialogFactory implements Factory {
    public final FeatureModule module;
    public final Provider<RefundPurchaseDialogActivity> activityProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public RefundPurchaseDialogFactory(
            FeatureModule featureModule,
            Provider<RefundPurchaseDialogActivity> provider,
            Provider<ViewModelProvider.Factory> provider2,
            Provider<Navigator> provider3) {
        this.module = featureModule;
        this.activityProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    /**
     * ViewModelProvider returns the stored instance for this activity and class when one exists.
     * The factory is used only for the first request. The navigator assignment still repeats on
     * every call.
     */
    @Override
    public Object get() {
        RefundPurchaseDialogActivity refundPurchaseDialogActivity = this.activityProvider.get();
        ViewModelProvider.Factory factory = this.viewModelFactoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();

        BaseBaseViewModel viewModel = new ViewModelProvider(refundPurchaseDialogActivity, factory)
                .get(RefundPurchaseDialogViewModel.class);
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
