/*
 * Wraps the AlertFragment from its provider in a new AlertViewModelFactory; get() throws if the
 * module or the fragment is null, and the module is otherwise unused.
 */
package app.di.factories;

import java.util.Objects;

import ru.syreno.tv.presentation.alert.AlertFragment;
import dagger.internal.Factory;

public final class AlertFragmentFactory implements Factory {

    public final AlertFragmentDependencies module;

    public final javax.inject.Provider<AlertFragment> fragmentProvider;

    public AlertFragmentFactory(AlertFragmentDependencies module, javax.inject.Provider<AlertFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        AlertFragmentDependencies alertFragmentDependencies = this.module;
        AlertFragment alertFragment = this.fragmentProvider.get();
        Objects.requireNonNull(alertFragmentDependencies);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertFragment, "fragment");
        // No instance is cached here, so each get() returns a separate factory holding the
        // fragment that the provider gave for that call.
        AlertViewModelFactory alertViewModelFactory = new AlertViewModelFactory(alertFragment);

        return alertViewModelFactory;
    }
}
