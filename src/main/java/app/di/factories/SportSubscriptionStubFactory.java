/*
 * Gets the sport subscription stub fragment's SportSubscriptionStubViewModel and sets its
 * navigator. get() resolves the fragment, the view-model factory and the navigator, then
 * null-checks them and the module, whose type SportSubscriptionFactory also takes. It then looks
 * the model up in the fragment's ViewModelProvider by class.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.SportSubscriptionStubViewModel;
import app.sport2.SubscriptionSportStubFragment;

public final class SportSubscriptionStubFactory implements Factory {

    public final SportSubscriptionModule module;
    public final javax.inject.Provider<SubscriptionSportStubFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    /**
     * Keeps the providers unresolved; they are called on each get().
     */
    public SportSubscriptionStubFactory(SportSubscriptionModule sportSubscriptionModule, javax.inject.Provider<SubscriptionSportStubFragment> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = sportSubscriptionModule;
        this.fragmentProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        SportSubscriptionModule sportSubscriptionModule = this.module;
        SubscriptionSportStubFragment subscriptionSportStubFragment = (SubscriptionSportStubFragment) this.fragmentProvider.get();
        ViewModelProvider.Factory vmFactory = (ViewModelProvider.Factory) this.viewModelFactoryProvider.get();
        Navigator navigator = (Navigator) this.navigatorProvider.get();
        // A null module fails here with NullPointerException, after all three providers were
        // already called.
        Objects.requireNonNull(sportSubscriptionModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionSportStubFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vmFactory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The injected factory runs only if the fragment holds no SportSubscriptionStubViewModel
        // yet; otherwise the stored one is reused and receives this call's navigator.
        BaseBaseViewModel sportSubscriptionStubViewModel = (SportSubscriptionStubViewModel) new ViewModelProvider(subscriptionSportStubFragment, vmFactory).get(SportSubscriptionStubViewModel.class);
        sportSubscriptionStubViewModel.setNavigator(navigator);
        return sportSubscriptionStubViewModel;
    }
}
