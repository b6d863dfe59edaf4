/*
 * Obtains the child-profile screen's HdCreateChildProfileViewModel for a fragment and attaches a
 * navigator. get() calls the three providers and null-checks the module and their results. It then
 * asks a ViewModelProvider over the fragment for the model by class.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdCreateChildProfileViewModel;
import ru.syreno.tv.hd.presentation.child.profile.HdCreateChildProfileFragment;

public final class HdCreateChildProfileViewModelFactory implements Factory {

    public final HdCreateChildProfileModule module;
    public final javax.inject.Provider<HdCreateChildProfileFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    /**
     * Stores the module and providers without calling them; resolution waits for get().
     */
    public HdCreateChildProfileViewModelFactory(HdCreateChildProfileModule hdCreateChildProfileModule, javax.inject.Provider<HdCreateChildProfileFragment> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = hdCreateChildProfileModule;
        this.fragmentProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        HdCreateChildProfileModule hdCreateChildProfileModule = this.module;
        HdCreateChildProfileFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.viewModelFactoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // A null module fails here with NullPointerException; the three providers have already
        // been called by then.
        Objects.requireNonNull(hdCreateChildProfileModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider hands back the model already held in the fragment's store under this
        // class and creates it through the injected factory only the first time, so setNavigator
        // on the next line may replace a navigator set by an earlier call.
        BaseBaseViewModel vm = (HdCreateChildProfileViewModel) new ViewModelProvider(fragment, factory).get(HdCreateChildProfileViewModel.class);
        vm.setNavigator(navigator);
        return vm;
    }
}
