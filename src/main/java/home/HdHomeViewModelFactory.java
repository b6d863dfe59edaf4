/*
 * Builds the home screen's view model for the ViewModelProvider machinery. The constructor stores
 * eighteen collaborators. create reads HomeArgs from the activity's intent and passes its page
 * type, gift action and action/communication id, along with the stored collaborators, into a new
 * HdHomeViewModel. Any other requested class goes to the parent factory's no-argument
 * construction.
 */
package home;

import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.featureflags.RedesignFilmographyFlagHolder;

import app.gift.GiftActionHandler;

import app.loaders.AppUpdateLoader;

import app.preferences.UserDisabledSubprofileFocusCountPreference;

import app.reporting.EventTracker;

import content.source.ContentSource;

import deeplink.IntentHolder;

import navdrawer.NavigationDrawer;

import kotlin.jvm.internal.Intrinsics;

import notification2.NotificationManager2;

import profile.SubprofileObserver;

import promotions.action.PromotionActionRouter;

import purchase.RejectPromotionRequest;
import purchase.ContentDetailsFetcher;
import purchase.SubprofileListSupplier;

import ru.syreno.domain.analytics.ProfileAnalytics;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.ActionAndCommunicationId;
import ru.syreno.domain.navigation.screens.HomeArgs;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.domain.viewmodel.HdHomeViewModel;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.yandex.video.player.utils.ResourceProvider;

import subscription.SubscriptionSource;

/**
 * Keeps its collaborators for its whole life, so one instance can serve repeated create calls, and
 * each call reads the activity's intent afresh.
 */
public final class HdHomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * The activity is used only for its intent, and it is read at create time rather than at
     * construction, so the intent current at that moment is the one used.
     */
    public final HdHomeActivity activity;
    public final GiftActionHandler giftRouter;
    public final PromotionActionRouter communicationResolver;
    public final SubscriptionSource userRepository;
    public final ContentSource walletRepository;
    public final SubprofileListSupplier getUserSubprofilesInteractor;
    public final UserDisabledSubprofileFocusCountPreference disabledUserSubprofileFocusCountPreference;
    public final EventTracker errorMetadata;
    public final ContentDetailsFetcher acceptPromotionInteractor;
    public final RejectPromotionRequest rejectPromotionInteractor;
    public final ProfileAnalytics profileAnalytics;
    public final ResourceProvider resourceProvider;
    public final IntentHolder initialDeepLinkProvider;
    public final RedesignFilmographyFlagHolder yandexUpdateFlag;
    public final AppUpdateLoader appUpdateInteractor;
    public final NotificationManager2 notificationManager;
    public final NavigationDrawer navigationDrawerManager;
    public final SubprofileObserver subProfileManager;

    public HdHomeViewModelFactory(HdHomeActivity activity, GiftActionHandler giftRouter, PromotionActionRouter communicationResolver, SubscriptionSource userRepository, ContentSource walletRepository, SubprofileListSupplier getUserSubprofilesInteractor, UserDisabledSubprofileFocusCountPreference disabledUserSubprofileFocusCountPreference, EventTracker errorMetadata, ContentDetailsFetcher acceptPromotionInteractor, RejectPromotionRequest rejectPromotionInteractor, ProfileAnalytics profileAnalytics, ResourceProvider resourceProvider, IntentHolder initialDeepLinkProvider, RedesignFilmographyFlagHolder yandexUpdateFlag, AppUpdateLoader appUpdateInteractor, NotificationManager2 notificationManager, NavigationDrawer navigationDrawerManager, SubprofileObserver subProfileManager) {
        this.activity = activity;
        this.giftRouter = giftRouter;
        this.communicationResolver = communicationResolver;
        this.userRepository = userRepository;
        this.walletRepository = walletRepository;
        this.getUserSubprofilesInteractor = getUserSubprofilesInteractor;
        this.disabledUserSubprofileFocusCountPreference = disabledUserSubprofileFocusCountPreference;
        this.errorMetadata = errorMetadata;
        this.acceptPromotionInteractor = acceptPromotionInteractor;
        this.rejectPromotionInteractor = rejectPromotionInteractor;
        this.profileAnalytics = profileAnalytics;
        this.resourceProvider = resourceProvider;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
        this.yandexUpdateFlag = yandexUpdateFlag;
        this.appUpdateInteractor = appUpdateInteractor;
        this.notificationManager = notificationManager;
        this.navigationDrawerManager = navigationDrawerManager;
        this.subProfileManager = subProfileManager;
    }

    /**
     * ViewModelProvider calls this when its store holds no instance for the class. The result is
     * cast to T without a check, so each branch must produce an instance of the requested class.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel model;
        // Rejects a null class, naming the parameter in the exception, before any matching.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only an exact class match takes this branch; a subclass or superclass of HdHomeViewModel
        // goes to the parent branch.
        if (Intrinsics.areEqual(modelClass, HdHomeViewModel.class)) {
            // The home screen arguments come from the activity's intent, if any.
            Intent intent = this.activity.getIntent();
            HomeArgs args;
            if (intent == null) {
                args = null;
            } else {
                // The key must match the one the launching code puts into the intent; a missing
                // extra yields null here.
                Parcelable parcelableExtra = intent.getParcelableExtra("SCREEN_ARGS_EXTRA");
                // A parcelable of any other type is treated as absent rather than failing the
                // cast.
                args = parcelableExtra instanceof HomeArgs ? (HomeArgs) parcelableExtra : null;
            }
            // With no arguments all three values are null. For example, a launch without
            // SCREEN_ARGS_EXTRA gives the view model a null page type, a null gift action and a
            // null id.
            PageType pageType = args == null ? null : args.getPageType();
            GiftAction giftAction = args == null ? null : args.getGiftAction();
            ActionAndCommunicationId actionAndCommunicationId = args == null ? null : args.getActionAndCommunicationId();
            // The two schedulers take their defaults and the navigator is null.
            model = new HdHomeViewModel(pageType, giftAction, actionAndCommunicationId, this.giftRouter, this.communicationResolver, this.userRepository, this.walletRepository, this.getUserSubprofilesInteractor, this.disabledUserSubprofileFocusCountPreference, this.errorMetadata, this.acceptPromotionInteractor, this.rejectPromotionInteractor, this.profileAnalytics, this.resourceProvider, this.initialDeepLinkProvider, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), io.reactivex.schedulers.Schedulers.io(), null, this.yandexUpdateFlag, this.appUpdateInteractor, this.notificationManager, this.navigationDrawerManager, this.subProfileManager);
        } else {
            // For any other class, NewInstanceFactory instantiates through a public no-argument
            // constructor and fails if the class has none.
            model = super.create(modelClass);
        }
        // This unchecked cast to T is correct because the first branch runs only when modelClass
        // is exactly HdHomeViewModel.
        return (T) model;
    }
}
