/*
 * Creates PassportAuthViewModel instances for androidx ViewModelProvider. The constructor stores
 * an AuthActivity and seventeen collaborators. create() reads two Parcelable extras from the
 * activity's intent at creation time. It then passes those extras, the seventeen stored values in
 * constructor order and three fixed arguments to the view model's constructor. Requests for any
 * other class fall through to NewInstanceFactory.
 */
package app.di4;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.loaders.LoginHandler;
import app.loaders.SubscriptionBalanceLoader;
import app.passport.AccountRepository;
import app.passport.UidHolder;
import app.passport.UidProvider;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.DtDeauthorizationShownPreference;
import app.reporting.EventTracker;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import film.playback.ItemMapper;
import kotlin.Unit;
import purchase.ContentMetadataFetcher;
import purchase.NotificationModelSupplier;
import ru.syreno.data.interactor.CreateUserProfileInteractor;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.ActionAndCommunicationId;
import ru.syreno.domain.stat.UserStat;
import ru.syreno.domain.viewmodel.PassportAuthViewModel;
import ru.syreno.tv.presentation.auth.AuthActivity;
import subscription.SubscriptionSource;

/**
 * Extending NewInstanceFactory lets the fallback branch create classes that have a public
 * no-argument constructor by reflection.
 */
public final class PassportAuthViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Used only to read the launching intent in create(); the activity itself is not passed to the
     * view model.
     */
    public final AuthActivity activity;
    /**
     * This field and the sixteen below it reach the view model unchanged and in declaration order,
     * right after the two intent extras.
     */
    public final AccountRepository authRouter;
    public final UidProvider authConfig;
    public final DeviceTokenPreference passportLoginInteractor;
    public final DtDeauthorizationShownPreference passportSocialInteractor;
    public final AuthTokenPreference captchaInteractor;
    public final UidHolder authStateInteractor;
    public final SubscriptionSource userRepository;
    public final ContentMetadataFetcher phoneAuthInteractor;
    public final CreateUserProfileInteractor createUserProfileInteractor;
    public final SubscriptionBalanceLoader smsCodeInteractor;
    public final NotificationModelSupplier authNavigationInteractor;
    public final LoginHandler authLinkInteractor;
    public final ItemMapper<Unit> navigatorProvider;
    public final UserStat statTracker;
    public final EventTracker authStat;
    public final IntentHolder initialDeepLinkProvider;
    public final DeepLinkHandler deepLinkHandler;

    /**
     * Stores its eighteen arguments as given, with no checks.
     */
    public PassportAuthViewModelFactory(
            AuthActivity authActivity,
            AccountRepository accountRepository,
            UidProvider uidProvider,
            DeviceTokenPreference deviceTokenPreference,
            DtDeauthorizationShownPreference dtDeauthorizationShownPreference,
            AuthTokenPreference authTokenPreference,
            UidHolder uidHolder,
            SubscriptionSource subscriptionSource,
            ContentMetadataFetcher contentMetadataFetcher,
            CreateUserProfileInteractor createUserProfileInteractor,
            SubscriptionBalanceLoader subscriptionBalanceLoader,
            NotificationModelSupplier notificationModelSupplier,
            LoginHandler authLoader,
            ItemMapper<Unit> itemMapper,
            UserStat userStat,
            EventTracker eventTracker,
            IntentHolder intentHolder,
            DeepLinkHandler deepLinkHandler) {

        this.activity = authActivity;
        this.authRouter = accountRepository;
        this.authConfig = uidProvider;
        this.passportLoginInteractor = deviceTokenPreference;
        this.passportSocialInteractor = dtDeauthorizationShownPreference;
        this.captchaInteractor = authTokenPreference;
        this.authStateInteractor = uidHolder;
        this.userRepository = subscriptionSource;
        this.phoneAuthInteractor = contentMetadataFetcher;
        this.createUserProfileInteractor = createUserProfileInteractor;
        this.smsCodeInteractor = subscriptionBalanceLoader;
        this.authNavigationInteractor = notificationModelSupplier;
        this.authLinkInteractor = authLoader;
        this.navigatorProvider = itemMapper;
        this.statTracker = userStat;
        this.authStat = eventTracker;
        this.initialDeepLinkProvider = intentHolder;
        this.deepLinkHandler = deepLinkHandler;
    }

    /**
     * The requested class is matched exactly with equals, so a subclass of PassportAuthViewModel
     * is not built here and goes to the fallback instead.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;
        if (PassportAuthViewModel.class.equals(modelClass)) {
            Activity activity = this.activity;
            // The extra is read straight from getIntent(), so the activity must have a non-null
            // intent whenever this branch runs.
            Intent intent = activity.getIntent();
            Parcelable giftAction = intent.getParcelableExtra("GIFT_ACTION_EXTRA");
            // An absent extra and one of another Parcelable type both leave giftExtra null. For
            // example, a GIFT_ACTION_EXTRA holding an ActionAndCommunicationId yields null here
            // rather than a ClassCastException.
            GiftAction giftExtra = giftAction instanceof GiftAction ? (GiftAction) giftAction : null;

            Activity activity2 = this.activity;
            // The intent is fetched again for the second extra; both reads see the same intent
            // unless the activity's intent is replaced in between.
            Intent intent2 = activity2.getIntent();
            Parcelable actionAndCommunicationId = intent2.getParcelableExtra("ACTION_AND_COMMUNICATION_ID_EXTRA");
            // Same rule as the gift extra: the value is kept only when it is an
            // ActionAndCommunicationId, and null is passed otherwise.
            ActionAndCommunicationId actionAndCommunicationIdExtra =
                    actionAndCommunicationId instanceof ActionAndCommunicationId
                            ? (ActionAndCommunicationId) actionAndCommunicationId : null;

            // The locals hold the same references as the fields, so the view model receives
            // exactly the objects the constructor stored.
            AccountRepository accountRepository = this.authRouter;
            UidProvider uidProvider = this.authConfig;
            DeviceTokenPreference deviceTokenPreference = this.passportLoginInteractor;
            DtDeauthorizationShownPreference dtDeauthorizationShownPreference = this.passportSocialInteractor;
            AuthTokenPreference authTokenPreference = this.captchaInteractor;
            UidHolder uidHolder = this.authStateInteractor;
            SubscriptionSource subscriptionSource = this.userRepository;
            ContentMetadataFetcher contentMetadataFetcher = this.phoneAuthInteractor;
            CreateUserProfileInteractor createUserProfileInteractor = this.createUserProfileInteractor;
            SubscriptionBalanceLoader subscriptionBalanceLoader = this.smsCodeInteractor;
            NotificationModelSupplier notificationModelSupplier = this.authNavigationInteractor;
            LoginHandler authLoader = this.authLinkInteractor;
            ItemMapper<Unit> itemMapper = this.navigatorProvider;
            UserStat userStat = this.statTracker;
            EventTracker eventTracker = this.authStat;
            IntentHolder intentHolder = this.initialDeepLinkProvider;
            DeepLinkHandler deepLinkHandler = this.deepLinkHandler;

            // The schedulers and the null navigator are fixed arguments, not taken from fields or
            // the intent. Keep them in step with the constructor when its parameters change.
            viewModel = new PassportAuthViewModel(
                    giftExtra,
                    actionAndCommunicationIdExtra,
                    accountRepository,
                    uidProvider,
                    deviceTokenPreference,
                    dtDeauthorizationShownPreference,
                    authTokenPreference,
                    uidHolder,
                    subscriptionSource,
                    contentMetadataFetcher,
                    createUserProfileInteractor,
                    subscriptionBalanceLoader,
                    notificationModelSupplier,
                    authLoader,
                    itemMapper,
                    userStat,
                    eventTracker,
                    intentHolder,
                    deepLinkHandler,
                    hk.a_2.a(),
                    xk.a_2.c,
                    null);
        } else {
            // NewInstanceFactory instantiates any other class through its public no-argument
            // constructor and throws when the class has none.
            viewModel = super.create(modelClass);
        }
        // The cast is unchecked; in the matched branch T is PassportAuthViewModel, so the created
        // object has the requested type.
        return (T) viewModel;
    }
}
