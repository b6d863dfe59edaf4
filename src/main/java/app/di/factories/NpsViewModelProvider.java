/*
 * Hands out the NpsViewModel belonging to a CommunicationActivity and gives it the injected
 * navigator. get() null-checks the module, activity, factory and navigator. It then obtains the
 * view model through a ViewModelProvider over the activity with the injected factory and sets the
 * navigator on it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.NpsViewModel;
import ru.syreno.tv.presentation.communication.CommunicationActivity;

public final class NpsViewModelProvider implements dagger.internal.Factory {

    public final CommunicationModule module;
    public final javax.inject.Provider<CommunicationActivity> activityProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public NpsViewModelProvider(CommunicationModule module,
                                javax.inject.Provider<CommunicationActivity> activityProvider,
                                javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
                                javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * All three providers are queried before any null check runs.
     */
    @Override
    public Object get() {
        CommunicationModule module = this.module;
        CommunicationActivity activity = activityProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // Scoped to the activity's ViewModelStore rather than a fragment's, so every lookup made
        // against the same activity instance shares one NpsViewModel.
        BaseBaseViewModel viewModel = new ViewModelProvider(activity, factory)
                .get(NpsViewModel.class);
        // Applied on each call, replacing any navigator set by an earlier get() on the shared
        // instance.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
