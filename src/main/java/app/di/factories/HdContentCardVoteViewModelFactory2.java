/*
 * Supplies the HdContentCardVoteViewModel scoped to the provided HdContentVoteFragment. get()
 * looks it up through androidx ViewModelProvider using the injected factory, then hands it the
 * injected Navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import app.vote.HdContentVoteFragment;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdContentCardVoteViewModel;

public final class HdContentCardVoteViewModelFactory2 implements Factory {

    public final Provider<ViewModelProvider.Factory> factoryProvider;

    public final Provider<HdContentVoteFragment> fragmentProvider;

    public final HdContentCardVoteModule module;

    public final Provider<Navigator> navigatorProvider;

    public HdContentCardVoteViewModelFactory2(HdContentCardVoteModule module, Provider<HdContentVoteFragment> provider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = provider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdContentVoteFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // ViewModelProvider returns the instance already kept in the fragment's store for this
        // class and uses factory only when none exists. Repeated calls on one fragment therefore
        // yield the same object.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(HdContentCardVoteViewModel.class);
        // Runs on every get(), so a reused model receives setNavigator again with whatever the
        // provider yields now.
        model.setNavigator(navigator);
        return model;
    }
}
