/*
 * Resolves ExecSubscriptionPaymentViewModel for dependency injection. Each get() takes a payment
 * fragment, a ViewModelProvider.Factory and a Navigator from its providers, fetches the view model
 * from the fragment's own store through that factory, sets the navigator on it and returns it. The
 * PlaybackModule field takes part only in a null check.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.tv.presentation.payment.BaseExecSubscriptionPaymentFragment;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;

public final class ExecSubscriptionPaymentViewModelFactory2 implements Factory {
    public final PlaybackModule module;
    public final javax.inject.Provider<BaseExecSubscriptionPaymentFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public ExecSubscriptionPaymentViewModelFactory2(PlaybackModule module, javax.inject.Provider<BaseExecSubscriptionPaymentFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        PlaybackModule playbackModule = this.module;
        // All providers run before the null checks, so a null from any of them surfaces only after
        // every provider has been called.
        BaseExecSubscriptionPaymentFragment execSubscriptionPaymentFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(playbackModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(execSubscriptionPaymentFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // An instance already held by the fragment's store is returned as is, and the factory
        // builds one only on the first request; the cast holds only while the factory yields this
        // class for this key.
        ExecSubscriptionPaymentViewModel viewModel = (ExecSubscriptionPaymentViewModel) new ViewModelProvider(execSubscriptionPaymentFragment, factory).get(ExecSubscriptionPaymentViewModel.class);
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
