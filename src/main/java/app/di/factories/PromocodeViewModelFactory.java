/*
 * ViewModelProvider factory that serves two view models from one set of dependencies: the
 * promocode-input view model gets the validation and activation interactors, resource provider,
 * analytics, router and settings, and the profile-and-balance view model gets the user and wallet
 * repositories. create() tests the requested class against each in turn and builds a new instance
 * on a match; any other class goes to NewInstanceFactory. The two groups of fields are disjoint,
 * so each branch reads only its own group.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import checks.Checks;
import content.source.ContentSource;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import purchase.callback.PaymentCompletionListener;
import ru.syreno.data.interactor.SubscriptionPromocodeActivationInteractor;
import ru.syreno.data.interactor.ValidateSubscriptionPromocodeInteractor;
import ru.syreno.domain.viewmodel.InputSubscriptionPromocodeViewModel;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.yandex.video.player.utils.ResourceProvider;
import subscription.SubscriptionSource;

public final class PromocodeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * This field and the five after it feed only InputSubscriptionPromocodeViewModel.
     */
    public final ValidateSubscriptionPromocodeInteractor validateSubscriptionPromocodeInteractor;

    public final SubscriptionPromocodeActivationInteractor subscriptionPromocodeActivationInteractor;

    public final ResourceProvider resourceProvider;

    public final PaymentCompletionListener promocodeAnalytics;

    public final IntentHolder promocodeRouter;

    public final DeepLinkHandler promocodeSettings;

    /**
     * Used only by the UserProfileAndBalanceViewModel branch, together with walletRepository.
     */
    public final SubscriptionSource userRepository;

    public final ContentSource walletRepository;

    public PromocodeViewModelFactory(ValidateSubscriptionPromocodeInteractor validateSubscriptionPromocodeInteractor,
                                     SubscriptionPromocodeActivationInteractor subscriptionPromocodeActivationInteractor,
                                     ResourceProvider resourceProvider,
                                     PaymentCompletionListener promocodeAnalytics,
                                     IntentHolder promocodeRouter, DeepLinkHandler promocodeSettings,
                                     SubscriptionSource userRepository,
                                     ContentSource walletRepository) {
        super();
        this.validateSubscriptionPromocodeInteractor = validateSubscriptionPromocodeInteractor;
        this.subscriptionPromocodeActivationInteractor = subscriptionPromocodeActivationInteractor;
        this.resourceProvider = resourceProvider;
        this.promocodeAnalytics = promocodeAnalytics;
        this.promocodeRouter = promocodeRouter;
        this.promocodeSettings = promocodeSettings;
        this.userRepository = userRepository;
        this.walletRepository = walletRepository;
    }

    @Override public <T extends ViewModel> T create(Class<T> modelClass) {
        Checks.checkNotNull(modelClass, "modelClass");
        // Trailing nulls with the bit mask leave the remaining arguments at their defaults.
        if (Checks.areEqual(modelClass, InputSubscriptionPromocodeViewModel.class)) {
            return (T) new InputSubscriptionPromocodeViewModel(validateSubscriptionPromocodeInteractor,
                    subscriptionPromocodeActivationInteractor,
                    resourceProvider,
                    promocodeAnalytics,
                    promocodeRouter,
                    promocodeSettings,
                    hk.a_2.a(), xk.a_2.c, null);
        }
        // The two classes differ, so at most one branch matches and the order of the tests does
        // not change the result; each call returns a new instance, with reuse per owner left to
        // the calling ViewModelProvider.
        if (Checks.areEqual(modelClass, UserProfileAndBalanceViewModel.class)) {
            // Passes the same two trailing values and null as the promocode branch does.
            return (T) new UserProfileAndBalanceViewModel(userRepository, walletRepository, hk.a_2.a(), xk.a_2.c, null);
        }
        // Unmatched classes are created by NewInstanceFactory through their no-argument
        // constructor.
        return super.create(modelClass);
    }
}
