/*
 * Returns the SportCompetitionViewModel for a SportCompetitionFragment with the injected navigator
 * set. The PlaceholderModuleFactory module is only tested for null. The fragment, factory and
 * navigator come from providers on each get(), are checked by name, and meet in an androidx
 * ViewModelProvider scoped to the fragment.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.SportCompetitionViewModel;
import ru.syreno.tv.presentation.sport.SportCompetitionFragment;

public final class SportCompetitionViewModelProvider implements dagger.internal.Factory {

    public final PlaceholderModuleFactory module;
    public final javax.inject.Provider<SportCompetitionFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public SportCompetitionViewModelProvider(PlaceholderModuleFactory module,
                                             javax.inject.Provider<SportCompetitionFragment> fragmentProvider,
                                             javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
                                             javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * A null fragment, factory or navigator fails here with an exception naming that parameter,
     * before any ViewModelProvider is built.
     */
    @Override
    public Object get() {
        PlaceholderModuleFactory module = this.module;
        SportCompetitionFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // Looked up by class in the fragment's ViewModelStore; the factory creates it only the
        // first time, and its navigator is then overwritten on every call.
        BaseBaseViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(SportCompetitionViewModel.class);
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
