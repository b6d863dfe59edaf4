/*
 * Gives dagger the header view model of the HD selection screen. get() resolves the selection
 * fragment, a view model factory and a navigator, and fetches the view model from the fragment's
 * ViewModelStore. It sets the navigator on the view model before returning it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;
import ru.syreno.tv.hd.presentation.selection.DeprecatedHdSelectionFragment;

public final class HdContentHeaderViewModelProvider implements dagger.internal.Factory {
    public final HdSelectionModule module;
    public final javax.inject.Provider<DeprecatedHdSelectionFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdContentHeaderViewModelProvider(HdSelectionModule module,
            javax.inject.Provider<DeprecatedHdSelectionFragment> fragmentProvider,
            javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
            javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        DeprecatedHdSelectionFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        // Resolution happens for all three providers first; only then is each value rejected if
        // null, with the parameter name in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The first get() for this fragment creates the view model through the supplied factory.
        // Later calls return that same stored instance for as long as the fragment's store keeps
        // it.
        BaseBaseViewModel viewModel = (HdContentHeaderViewModel) new ViewModelProvider(fragment, factory).get(HdContentHeaderViewModel.class);
        // Reassigning the navigator on every call means a view model kept across calls always
        // points at the navigator just resolved, not one from an earlier call.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
