/*
 * Fetches the CommunicationViewModel scoped to the injected CommunicationActivity through AndroidX
 * ViewModelProvider, letting the injected ViewModelProvider.Factory create it when needed. It then
 * sets the injected Navigator on the model and returns it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.CommunicationViewModel;
import ru.syreno.tv.presentation.communication.CommunicationActivity;

public final class CommunicationViewModelFactory2 implements Factory {
    public final CommunicationModule module;

    public final inject.Provider<CommunicationActivity> communicationActivityProvider;

    public final inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final inject.Provider<Navigator> navigatorProvider;

    public CommunicationViewModelFactory2(
            CommunicationModule module,
            inject.Provider<CommunicationActivity> communicationActivityProvider,
            inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.communicationActivityProvider = communicationActivityProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        CommunicationActivity activity = communicationActivityProvider.get();
        ViewModelProvider.Factory factory = viewModelFactoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        // Comes after the three provider calls, so a null module throws only once they have run.
        Objects.requireNonNull(module);
        // ViewModelProvider returns the instance already stored for this class in the activity's
        // ViewModelStore. It asks factory to create one only on the first request.
        BaseBaseViewModel model = new ViewModelProvider(activity, factory).get(CommunicationViewModel.class);
        // Runs on every get(), so a reused model has its navigator set again each time.
        model.setNavigator(navigator);
        return model;
    }
}
