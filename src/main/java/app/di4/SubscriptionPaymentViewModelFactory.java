/*
 * Builds the two view models of the subscription payment screen for ViewModelProvider. For
 * SubscriptionPaymentActivityViewModel, create() reads a SubscriptionPaymentArgs from the
 * activity's intent and splits it into eight arguments, two of them unwrapped to strings. It joins
 * them with five stored collaborators and three fixed arguments. For
 * UserProfileAndBalanceViewModel it uses the two remaining collaborators. Any other class goes to
 * NewInstanceFactory. Missing data is not checked here; each affected argument simply becomes
 * null.
 */
package app.di4;

import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import content.source.ContentSource;

import purchase.ContentListRequest;
import purchase.ExtendedStreamsSupplier;
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.gift.ValidGiftAction;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.model.FilmReferrer;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.model.Subscription;
import ru.syreno.domain.model.SubscriptionPromocode;
import ru.syreno.domain.navigation.screens.SubscriptionPaymentArgs;
import ru.syreno.domain.viewmodel.SubscriptionPaymentActivityViewModel;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;

public final class SubscriptionPaymentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GetActiveUserSubprofileInteractor activeSubprofileInteractor;
    public final ContentListRequest subscriptionInteractorProvider;
    public final ExtendedStreamsSupplier purchaseInteractorProvider;
    public final GetContentDataInteractor contentDataInteractor;
    public final StoreAvailabilityChecker paymentRouter;
    /**
     * This field and balanceInteractor are read only in the UserProfileAndBalanceViewModel branch;
     * the other five collaborator fields are read only in the payment branch.
     */
    public final SubscriptionSource userRepository;
    public final ContentSource balanceInteractor;
    /**
     * Read only for its intent; the activity itself is not given to either view model.
     */
    public final SubscriptionPaymentActivity activity;

    /**
     * Takes the activity first, then the seven collaborators; the last two feed only
     * UserProfileAndBalanceViewModel.
     */
    public SubscriptionPaymentViewModelFactory(
            SubscriptionPaymentActivity subscriptionPaymentActivity,
            GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor,
            ContentListRequest contentListRequest,
            ExtendedStreamsSupplier extendedStreamsSupplier,
            GetContentDataInteractor getContentDataInteractor,
            StoreAvailabilityChecker storeAvailabilityChecker,
            SubscriptionSource subscriptionSource,
            ContentSource balanceSource) {

        this.activity = subscriptionPaymentActivity;
        this.activeSubprofileInteractor = getActiveUserSubprofileInteractor;
        this.subscriptionInteractorProvider = contentListRequest;
        this.purchaseInteractorProvider = extendedStreamsSupplier;
        this.contentDataInteractor = getContentDataInteractor;
        this.paymentRouter = storeAvailabilityChecker;
        this.userRepository = subscriptionSource;
        this.balanceInteractor = balanceSource;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;
        // The class is matched exactly, so subclasses fall through to the last branch.
        if (SubscriptionPaymentActivityViewModel.class.equals(modelClass)) {
            Intent intent = this.activity.getIntent();
            SubscriptionPaymentArgs subscriptionPaymentArgs;
            // A null intent is tolerated: the args become null, and so does every argument derived
            // from them below.
            if (intent == null) {
                subscriptionPaymentArgs = null;
            } else {
                Parcelable subscriptionPaymentArgs2 = intent.getParcelableExtra("SCREEN_ARGS_EXTRA");
                // A SCREEN_ARGS_EXTRA that is absent or of another Parcelable type also yields
                // null args.
                subscriptionPaymentArgs = subscriptionPaymentArgs2 instanceof SubscriptionPaymentArgs
                        ? (SubscriptionPaymentArgs) subscriptionPaymentArgs2 : null;
            }

            SubscriptionOption subscriptionOptionArg = subscriptionPaymentArgs == null ? null : subscriptionPaymentArgs.getSubscriptionOption();
            Subscription subscription;
            String subscriptionArg;
            // The Subscription is unwrapped to the String returned by getSubscription(); null args
            // or a null Subscription both give null.
            if (subscriptionPaymentArgs != null && (subscription = subscriptionPaymentArgs.getSubscription()) != null) {
                subscriptionArg = subscription.getSubscription();
            } else {
                subscriptionArg = null;
            }
            FilmId filmId;
            String filmIdArg;
            // The FilmId is unwrapped the same way to its String id. For example, args carrying a
            // FilmId but no Subscription give filmIdArg = filmId.getId() and subscriptionArg =
            // null.
            if (subscriptionPaymentArgs != null && (filmId = subscriptionPaymentArgs.getFilmId()) != null) {
                filmIdArg = filmId.getId();
            } else {
                filmIdArg = null;
            }
            // This value and the four after it pass through as objects, each null when the args
            // are null.
            SeasonEpisodeModel seasonEpisodeArg = subscriptionPaymentArgs == null ? null : subscriptionPaymentArgs.getSeasonEpisodeModel();
            FilmReferrer referrerArg = subscriptionPaymentArgs == null ? null : subscriptionPaymentArgs.getFilmReferrer();
            PurchasePage purchasePageArg = subscriptionPaymentArgs == null ? null : subscriptionPaymentArgs.getPurchasePage();
            SubscriptionPromocode subscriptionPromocodeArg = subscriptionPaymentArgs == null ? null : subscriptionPaymentArgs.getSubscriptionPromocode();
            ValidGiftAction validGiftActionArg = subscriptionPaymentArgs != null ? subscriptionPaymentArgs.getValidGiftAction() : null;

            // Only the five collaborators this view model takes are copied into locals.
            GetActiveUserSubprofileInteractor activeSubprofileInteractor = this.activeSubprofileInteractor;
            ContentListRequest subscriptionInteractor = this.subscriptionInteractorProvider;
            ExtendedStreamsSupplier purchaseInteractor = this.purchaseInteractorProvider;
            GetContentDataInteractor contentDataInteractor = this.contentDataInteractor;
            StoreAvailabilityChecker paymentRouter = this.paymentRouter;

            // The schedulers and the null navigator are fixed arguments, not read from the intent
            // or from fields.
            viewModel = new SubscriptionPaymentActivityViewModel(
                    subscriptionOptionArg,
                    subscriptionArg,
                    filmIdArg,
                    seasonEpisodeArg,
                    referrerArg,
                    purchasePageArg,
                    subscriptionPromocodeArg,
                    validGiftActionArg,
                    activeSubprofileInteractor,
                    subscriptionInteractor,
                    purchaseInteractor,
                    contentDataInteractor,
                    paymentRouter,
                    hk.a_2.a(),
                    xk.a_2.c,
                    null);
        } else if (UserProfileAndBalanceViewModel.class.equals(modelClass)) {
            // No intent data is read in this branch; the view model gets only these two stored
            // collaborators and the fixed trailing arguments.
            SubscriptionSource userRepository = this.userRepository;
            ContentSource balanceInteractor = this.balanceInteractor;

            // The trailing schedulers and null are fixed arguments, as in the branch above.
            viewModel = new UserProfileAndBalanceViewModel(
                    userRepository,
                    balanceInteractor,
                    hk.a_2.a(),
                    xk.a_2.c,
                    null);
        } else {
            // NewInstanceFactory creates other classes reflectively through a public no-argument
            // constructor and throws when there is none.
            viewModel = super.create(modelClass);
        }
        // The cast is unchecked; each matched branch creates exactly the requested class.
        return (T) viewModel;
    }
}
