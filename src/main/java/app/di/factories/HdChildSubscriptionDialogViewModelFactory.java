/*
 * Holds seven collaborators given at construction and builds HdChildSubscriptionDialogViewModel
 * from them on request. It is itself a ViewModelProvider factory and needs no fragment. The same
 * stored instances go into every view model it creates.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ChildModeHelper;
import app.sources.FeedSource;
import deeplink.IntentHolder;
import purchase.SubscriptionOptionsRequest;
import ru.syreno.domain.viewmodel.HdChildSubscriptionDialogViewModel;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import subscription.ValueHolder;

public final class HdChildSubscriptionDialogViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Field names do not match their types; the constructor assigns them by position, so for
     * example the ValueHolder argument is stored in productRepository.
     */
    public final ValueHolder productRepository;
    public final SubscriptionSource userRepository;
    public final FeedSource walletRepository;
    public final SubscriptionOptionsRequest paymentFlowNavigator;
    public final StoreAvailabilityChecker inAppSettings;
    public final IntentHolder initialDeepLinkSource;
    public final ChildModeHelper navigatorSource;

    public HdChildSubscriptionDialogViewModelFactory(ValueHolder valueHolder, SubscriptionSource subscriptionSource, FeedSource feedSource, SubscriptionOptionsRequest subscriptionOptionsRequest, StoreAvailabilityChecker storeAvailabilityChecker, IntentHolder intentHolder, ChildModeHelper childModeHelper) {
        this.productRepository = valueHolder;
        this.userRepository = subscriptionSource;
        this.walletRepository = feedSource;
        this.paymentFlowNavigator = subscriptionOptionsRequest;
        this.inAppSettings = storeAvailabilityChecker;
        this.initialDeepLinkSource = intentHolder;
        this.navigatorSource = childModeHelper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The match uses Class equality, so a subclass of HdChildSubscriptionDialogViewModel takes
        // the fallback branch. The stored fields go into the constructor in field order, with two
        // further values and a null placed between the IntentHolder and the ChildModeHelper.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only HdChildSubscriptionDialogViewModel is built here. Any other class goes to
        // NewInstanceFactory, which needs a public no-argument constructor and throws otherwise.
        return kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdChildSubscriptionDialogViewModel.class) ? (T) new HdChildSubscriptionDialogViewModel(this.productRepository, this.userRepository, this.walletRepository, this.paymentFlowNavigator, this.inAppSettings, this.initialDeepLinkSource, hk.a_2.a(), xk.a_2.c, null, this.navigatorSource) : super.create(modelClass);
    }
}
