/*
 * Builds one kind of dependency per instance for Dagger: each constructor overload stores a module
 * object and two providers and fixes a type code from 0 to 29, and get() switches on that code.
 * Codes 0 to 6 assemble service objects, such as an API provider, a logout scheduler or an
 * analytics helper, from the two provided values. Codes 7 to 29 go through createNavigator, which
 * pairs the ActivityLauncher from the first provider with one specific activity from the second in
 * a NavigatorImpl. All fields are final and get() stores nothing, so each call resolves both
 * providers again and returns a new object.
 */
package app.di5;

import android.content.Context;

import accountstate.StateOwner;
import api.HttpClientProvider;
import app.analytics3.FirebaseAnalyticsHelper;
import app.android.res.NavigatorImpl;
import app.android.res.Navigator;
import app.auth.LogoutScheduler;
import app.content4.ScreenHelper;
import app.di3.EmptyModuleHolder;
import app.di3.ViewModelModule;
import app.di4.ActivateGiftPresenterFactory;
import appmodule.AppModule;
import app.di4.AuthPresenterFactory;
import app.di4.ContentPlayerModule;
import app.di4.FilmPaymentModule;
import app.di4.FilmPaymentSuccessModule;
import app.di4.HdChildContentModule;
import app.di4.HdContentCardModule;
import app.di4.HdEditChildProfileModule;
import app.firebase.FirebaseState;
import app.loaders.DrawableLoader;
import app.loaders.SportMainPageLoader;
import app.modules.SharedModule;
import app.preferences.AuthTokensForLogoutPreference;
import app.preferences.DeviceTokensForLogoutPreference;
import app.presenter.PresenterModule;
import app.reporting.ErrorReporter;
import app.tellavik.TellaVikStarter;
import cache2.LazyCache;
import com.google.gson.Gson;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import markers.ConstructorMarker;
import markers.ConstructorTag;
import markers.ConstructorToken;
import purchase.DetailsFetcher;
import purchase.OttRatingSupplier;

import java.util.Objects;

import javax.inject.Provider;

import player2.ActivityLauncher;
import ru.syreno.domain.di.module.ExpApiProvider;
import ru.syreno.domain.sport.SportPromoUpdaterImpl;
import ru.syreno.domain.systemstate.UidsStateHandler;
import ru.syreno.tv.di.module.FirebaseErrorHandler;
import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogActivity;
import ru.syreno.tv.hd.presentation.child.profile.HdCreateChildProfileActivity;
import ru.syreno.tv.hd.presentation.child.profile.edit.HdEditChildProfileActivity;
import ru.syreno.tv.hd.presentation.child.subscription.HdChildSubscriptionDialogActivity;
import ru.syreno.tv.hd.presentation.content.HdContentCardActivity;
import ru.syreno.tv.hd.presentation.continuewatching.HdContinueWatchingActivity;
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesActivity;
import ru.syreno.tv.hd.presentation.favorites.FavoritesActivity;
import ru.syreno.tv.hd.presentation.filmography.FilmographyActivity;
import ru.syreno.tv.hd.presentation.music.HdMusicPlayerActivity;
import ru.syreno.tv.presentation.alert.AlertActivity;
import ru.syreno.tv.presentation.auth.AuthActivity;
import ru.syreno.tv.presentation.communication.CommunicationActivity;
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity;
import ru.syreno.tv.presentation.device.DevicesActivity;
import ru.syreno.tv.presentation.gift.ActivateSubscriptionGiftActivity;
import ru.syreno.tv.presentation.gift.GiftActivity;
import ru.syreno.tv.presentation.inappupdate.ForceUpdateActivity;
import ru.syreno.tv.presentation.payment.FilmPaymentActivity;
import ru.syreno.tv.presentation.payment.FilmPaymentSuccessDialogActivity;
import ru.syreno.tv.presentation.payment.success.BundlePaymentSuccessActivity;
import ru.syreno.tv.presentation.player.ContentPlayerActivity;
import ru.syreno.tv.presentation.unavailable.FilmUnavailableActivity;
import ru.yandex.tellavik.TellaVik;
import util.SystemStateHandlerSelector;

/**
 * Which constructor was called is the only thing that decides what get() returns.
 */
public final class ModuleFactory implements Factory {
    /**
     * Set once by the constructor and never changed. 0 to 6 select a branch of get(), 7 to 28 a
     * named case of createNavigator, and 29, from the ScreenHelper overload with a
     * ConstructorToken, falls to the default branch of both switches.
     */
    public final int type;

    /**
     * Held as Object and cast back in each branch to the type its constructor accepted. Only the
     * RetrofitFactory of type 0 is passed into the built object; every other branch just checks
     * that it is not null.
     */
    public final Object module;

    /**
     * Its meaning depends on type: the http client provider, a loader, TellaVik, a preference,
     * the Context or a StateOwner. For every navigator type it is the ActivityLauncher.
     */
    public final Provider firstProvider;

    /**
     * Supplies the second argument: Gson, DrawableLoader, a Boolean, OttRatingSupplier,
     * AuthTokensForLogoutPreference, ErrorReporter or Navigator for types 0 to 6, and the activity
     * for every navigator type. Its result is cast without a check, so a provider bound to the
     * wrong type fails with ClassCastException when get() runs.
     */
    public final Provider secondProvider;

    /**
     * Type 2 builds a TellaVikStarter. The other SystemStateHandlerSelector overloads differ only
     * by a ConstructorTag or ConstructorMarker argument, which is never read and only selects type
     * 20 or 28.
     */
    public ModuleFactory(SystemStateHandlerSelector systemStateHandlerSelector, Provider provider, Provider provider2) {
        // This overload takes no marker argument; firstProvider must yield a TellaVik and
        // secondProvider a Boolean.
        this.type = 2;
        this.module = systemStateHandlerSelector;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Expects a type from 7 to 29, the only range get() sends here. Every case follows the same
     * steps: resolve both providers, null-check the module, check both values, then build a
     * NavigatorImpl with the launcher first and the activity second.
     */
    public Navigator createNavigator() {
        switch (this.type) {
            // Reached from the ActivateGiftPresenterFactory overload.
            case 7:
                ActivateGiftPresenterFactory activateGiftPresenterFactory = (ActivateGiftPresenterFactory) this.module;
                ActivityLauncher actvitiyLauncher = (ActivityLauncher) this.firstProvider.get();
                ActivateSubscriptionGiftActivity activity = (ActivateSubscriptionGiftActivity) this.secondProvider.get();
                Objects.requireNonNull(activateGiftPresenterFactory);
                // The strings are only the names put in the failure message if a value is null;
                // the casts above have already run, so a value of the wrong type fails before this
                // check.
                Intrinsics.checkNotNullParameter(actvitiyLauncher, "router");
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new NavigatorImpl(actvitiyLauncher, activity);
            // Type 8 is the n_2 overload with no extra argument; the same module type reaches 15
            // with a tag and 23 with a marker.
            case 8:
                com.bumptech.glide.load.engine.n_2 engineModule = (com.bumptech.glide.load.engine.n_2) this.module;
                ActivityLauncher actvitiyLauncher2 = (ActivityLauncher) this.firstProvider.get();
                AlertActivity alertActivity = (AlertActivity) this.secondProvider.get();
                Objects.requireNonNull(engineModule);
                Intrinsics.checkNotNullParameter(actvitiyLauncher2, "router");
                Intrinsics.checkNotNullParameter(alertActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher2, alertActivity);
            // Reached from the AuthPresenterFactory overload.
            case 9:
                AuthPresenterFactory authPresenterFactory = (AuthPresenterFactory) this.module;
                ActivityLauncher actvitiyLauncher3 = (ActivityLauncher) this.firstProvider.get();
                AuthActivity authActivity = (AuthActivity) this.secondProvider.get();
                Objects.requireNonNull(authPresenterFactory);
                Intrinsics.checkNotNullParameter(actvitiyLauncher3, "router");
                Intrinsics.checkNotNullParameter(authActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher3, authActivity);
            // Type 10 is SharedModule plus a ConstructorTag; the same module type also yields
            // types 1, 18 and 25.
            case 10:
                SharedModule sharedModule2 = (SharedModule) this.module;
                ActivityLauncher actvitiyLauncher4 = (ActivityLauncher) this.firstProvider.get();
                BundlePaymentSuccessActivity bundlePaymentSuccessActivity = (BundlePaymentSuccessActivity) this.secondProvider.get();
                Objects.requireNonNull(sharedModule2);
                Intrinsics.checkNotNullParameter(actvitiyLauncher4, "router");
                Intrinsics.checkNotNullParameter(bundlePaymentSuccessActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher4, bundlePaymentSuccessActivity);
            // Type 11 is PresenterModule plus a ConstructorTag; PresenterModule also yields types
            // 4, 19 and 26.
            case 11:
                PresenterModule presenterModule2 = (PresenterModule) this.module;
                ActivityLauncher actvitiyLauncher5 = (ActivityLauncher) this.firstProvider.get();
                CommunicationActivity communicationActivity = (CommunicationActivity) this.secondProvider.get();
                Objects.requireNonNull(presenterModule2);
                Intrinsics.checkNotNullParameter(actvitiyLauncher5, "router");
                Intrinsics.checkNotNullParameter(communicationActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher5, communicationActivity);
            // Reached from the ContentPlayerModule overload.
            case 12:
                ContentPlayerModule contentPlayerModule = (ContentPlayerModule) this.module;
                ActivityLauncher actvitiyLauncher6 = (ActivityLauncher) this.firstProvider.get();
                ContentPlayerActivity contentPlayerActivity = (ContentPlayerActivity) this.secondProvider.get();
                Objects.requireNonNull(contentPlayerModule);
                Intrinsics.checkNotNullParameter(actvitiyLauncher6, "router");
                Intrinsics.checkNotNullParameter(contentPlayerActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher6, contentPlayerActivity);
            // Reached from the AppModule overload.
            case 13:
                AppModule appModule = (AppModule) this.module;
                ActivityLauncher actvitiyLauncher7 = (ActivityLauncher) this.firstProvider.get();
                DeepLinkRouterActivity deepLinkRouterActivity = (DeepLinkRouterActivity) this.secondProvider.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(actvitiyLauncher7, "router");
                Intrinsics.checkNotNullParameter(deepLinkRouterActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher7, deepLinkRouterActivity);
            // Type 14 is ScreenHelper plus a ConstructorTag; ScreenHelper also yields types 3, 21
            // and 29.
            case 14:
                ScreenHelper screenHelper = (ScreenHelper) this.module;
                ActivityLauncher actvitiyLauncher8 = (ActivityLauncher) this.firstProvider.get();
                DevicesActivity devicesActivity = (DevicesActivity) this.secondProvider.get();
                Objects.requireNonNull(screenHelper);
                Intrinsics.checkNotNullParameter(actvitiyLauncher8, "router");
                Intrinsics.checkNotNullParameter(devicesActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher8, devicesActivity);
            // Type 15 is the n_2 module plus a ConstructorTag.
            case 15:
                com.bumptech.glide.load.engine.n_2 engineModule2 = (com.bumptech.glide.load.engine.n_2) this.module;
                ActivityLauncher actvitiyLauncher9 = (ActivityLauncher) this.firstProvider.get();
                FavoritesActivity favoritesActivity = (FavoritesActivity) this.secondProvider.get();
                Objects.requireNonNull(engineModule2);
                Intrinsics.checkNotNullParameter(actvitiyLauncher9, "router");
                Intrinsics.checkNotNullParameter(favoritesActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher9, favoritesActivity);
            // Reached from the FilmPaymentModule overload.
            case 16:
                FilmPaymentModule filmPaymentModule = (FilmPaymentModule) this.module;
                ActivityLauncher actvitiyLauncher10 = (ActivityLauncher) this.firstProvider.get();
                FilmPaymentActivity filmPaymentActivity = (FilmPaymentActivity) this.secondProvider.get();
                Objects.requireNonNull(filmPaymentModule);
                Intrinsics.checkNotNullParameter(actvitiyLauncher10, "router");
                Intrinsics.checkNotNullParameter(filmPaymentActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher10, filmPaymentActivity);
            // Reached from the FilmPaymentSuccessModule overload.
            case 17:
                FilmPaymentSuccessModule filmPaymentSuccessModule = (FilmPaymentSuccessModule) this.module;
                ActivityLauncher actvitiyLauncher11 = (ActivityLauncher) this.firstProvider.get();
                FilmPaymentSuccessDialogActivity filmPaymentSuccessDialogActivity = (FilmPaymentSuccessDialogActivity) this.secondProvider.get();
                Objects.requireNonNull(filmPaymentSuccessModule);
                Intrinsics.checkNotNullParameter(actvitiyLauncher11, "router");
                Intrinsics.checkNotNullParameter(filmPaymentSuccessDialogActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher11, filmPaymentSuccessDialogActivity);
            // Type 18 is SharedModule plus a ConstructorMarker.
            case 18:
                SharedModule sharedModule3 = (SharedModule) this.module;
                ActivityLauncher actvitiyLauncher12 = (ActivityLauncher) this.firstProvider.get();
                FilmUnavailableActivity filmUnavailableActivity = (FilmUnavailableActivity) this.secondProvider.get();
                Objects.requireNonNull(sharedModule3);
                Intrinsics.checkNotNullParameter(actvitiyLauncher12, "router");
                Intrinsics.checkNotNullParameter(filmUnavailableActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher12, filmUnavailableActivity);
            // Type 19 is PresenterModule plus a ConstructorMarker.
            case 19:
                PresenterModule presenterModule3 = (PresenterModule) this.module;
                ActivityLauncher actvitiyLauncher13 = (ActivityLauncher) this.firstProvider.get();
                FilmographyActivity filmographyActivity = (FilmographyActivity) this.secondProvider.get();
                Objects.requireNonNull(presenterModule3);
                Intrinsics.checkNotNullParameter(actvitiyLauncher13, "router");
                Intrinsics.checkNotNullParameter(filmographyActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher13, filmographyActivity);
            // Type 20 is SystemStateHandlerSelector plus a ConstructorTag.
            case 20:
                SystemStateHandlerSelector systemStateHandlerSelector2 = (SystemStateHandlerSelector) this.module;
                ActivityLauncher actvitiyLauncher14 = (ActivityLauncher) this.firstProvider.get();
                ForceUpdateActivity forceUpdateActivity = (ForceUpdateActivity) this.secondProvider.get();
                Objects.requireNonNull(systemStateHandlerSelector2);
                Intrinsics.checkNotNullParameter(actvitiyLauncher14, "router");
                Intrinsics.checkNotNullParameter(forceUpdateActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher14, forceUpdateActivity);
            // Type 21 is ScreenHelper plus a ConstructorMarker.
            case 21:
                ScreenHelper screenHelper2 = (ScreenHelper) this.module;
                ActivityLauncher actvitiyLauncher15 = (ActivityLauncher) this.firstProvider.get();
                GiftActivity giftActivity = (GiftActivity) this.secondProvider.get();
                Objects.requireNonNull(screenHelper2);
                Intrinsics.checkNotNullParameter(actvitiyLauncher15, "router");
                Intrinsics.checkNotNullParameter(giftActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher15, giftActivity);
            // Reached from the HdChildContentModule overload.
            case 22:
                HdChildContentModule hdChildContentModule = (HdChildContentModule) this.module;
                ActivityLauncher actvitiyLauncher16 = (ActivityLauncher) this.firstProvider.get();
                HdChildContentUnavailableDialogActivity hdChildContentUnavailableDialogActivity = (HdChildContentUnavailableDialogActivity) this.secondProvider.get();
                Objects.requireNonNull(hdChildContentModule);
                Intrinsics.checkNotNullParameter(actvitiyLauncher16, "router");
                Intrinsics.checkNotNullParameter(hdChildContentUnavailableDialogActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher16, hdChildContentUnavailableDialogActivity);
            // Type 23 is the n_2 module plus a ConstructorMarker.
            case 23:
                com.bumptech.glide.load.engine.n_2 engineModule3 = (com.bumptech.glide.load.engine.n_2) this.module;
                ActivityLauncher actvitiyLauncher17 = (ActivityLauncher) this.firstProvider.get();
                HdChildSubscriptionDialogActivity hdChildSubscriptionDialogActivity = (HdChildSubscriptionDialogActivity) this.secondProvider.get();
                Objects.requireNonNull(engineModule3);
                Intrinsics.checkNotNullParameter(actvitiyLauncher17, "router");
                Intrinsics.checkNotNullParameter(hdChildSubscriptionDialogActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher17, hdChildSubscriptionDialogActivity);
            // Reached from the HdContentCardModule overload.
            case 24:
                HdContentCardModule hdContentCardModule = (HdContentCardModule) this.module;
                ActivityLauncher actvitiyLauncher18 = (ActivityLauncher) this.firstProvider.get();
                HdContentCardActivity hdContentCardActivity = (HdContentCardActivity) this.secondProvider.get();
                Objects.requireNonNull(hdContentCardModule);
                Intrinsics.checkNotNullParameter(actvitiyLauncher18, "router");
                Intrinsics.checkNotNullParameter(hdContentCardActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher18, hdContentCardActivity);
            // Type 25 is SharedModule plus a ConstructorToken.
            case 25:
                SharedModule sharedModule4 = (SharedModule) this.module;
                ActivityLauncher actvitiyLauncher19 = (ActivityLauncher) this.firstProvider.get();
                HdContinueWatchingActivity hdContinueWatchingActivity = (HdContinueWatchingActivity) this.secondProvider.get();
                Objects.requireNonNull(sharedModule4);
                Intrinsics.checkNotNullParameter(actvitiyLauncher19, "router");
                Intrinsics.checkNotNullParameter(hdContinueWatchingActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher19, hdContinueWatchingActivity);
            // Type 26 is PresenterModule plus a ConstructorToken.
            case 26:
                PresenterModule presenterModule4 = (PresenterModule) this.module;
                ActivityLauncher actvitiyLauncher20 = (ActivityLauncher) this.firstProvider.get();
                HdCreateChildProfileActivity hdCreateChildProfileActivity = (HdCreateChildProfileActivity) this.secondProvider.get();
                Objects.requireNonNull(presenterModule4);
                Intrinsics.checkNotNullParameter(actvitiyLauncher20, "router");
                Intrinsics.checkNotNullParameter(hdCreateChildProfileActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher20, hdCreateChildProfileActivity);
            // Reached from the HdEditChildProfileModule overload.
            case 27:
                HdEditChildProfileModule hdEditChildProfileModule = (HdEditChildProfileModule) this.module;
                ActivityLauncher actvitiyLauncher21 = (ActivityLauncher) this.firstProvider.get();
                HdEditChildProfileActivity hdEditChildProfileActivity = (HdEditChildProfileActivity) this.secondProvider.get();
                Objects.requireNonNull(hdEditChildProfileModule);
                Intrinsics.checkNotNullParameter(actvitiyLauncher21, "router");
                Intrinsics.checkNotNullParameter(hdEditChildProfileActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher21, hdEditChildProfileActivity);
            // Type 28 is SystemStateHandlerSelector plus a ConstructorMarker.
            case 28:
                SystemStateHandlerSelector systemStateHandlerSelector3 = (SystemStateHandlerSelector) this.module;
                ActivityLauncher actvitiyLauncher22 = (ActivityLauncher) this.firstProvider.get();
                HdEpisodesActivity hdEpisodesActivity = (HdEpisodesActivity) this.secondProvider.get();
                Objects.requireNonNull(systemStateHandlerSelector3);
                Intrinsics.checkNotNullParameter(actvitiyLauncher22, "router");
                Intrinsics.checkNotNullParameter(hdEpisodesActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher22, hdEpisodesActivity);
            // Serves type 29, the ScreenHelper overload with a ConstructorToken. No code is tested
            // here, so any type without its own label also ends up in these casts, which need a
            // ScreenHelper module, an ActivityLauncher and an HdMusicPlayerActivity.
            default:
                ScreenHelper screenHelper3 = (ScreenHelper) this.module;
                ActivityLauncher actvitiyLauncher23 = (ActivityLauncher) this.firstProvider.get();
                HdMusicPlayerActivity hdMusicPlayerActivity = (HdMusicPlayerActivity) this.secondProvider.get();
                Objects.requireNonNull(screenHelper3);
                Intrinsics.checkNotNullParameter(actvitiyLauncher23, "router");
                Intrinsics.checkNotNullParameter(hdMusicPlayerActivity, "activity");
                return new NavigatorImpl(actvitiyLauncher23, hdMusicPlayerActivity);
        }
    }

    /**
     * In every branch both providers are queried before any null check, so their side effects
     * happen even when a later check throws.
     */
    @Override
    public Object get() {
        switch (this.type) {
            // Type 0 is the only branch that passes its module on, as the first ExpApiProvider
            // argument, followed by the client provider and Gson.
            case 0:
                RetrofitFactory retrofitFactory = (RetrofitFactory) this.module;
                HttpClientProvider httpClientProvider = (HttpClientProvider) this.firstProvider.get();
                Gson gson = (Gson) this.secondProvider.get();
                Objects.requireNonNull(retrofitFactory);
                Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                Intrinsics.checkNotNullParameter(gson, "gson");
                return new ExpApiProvider(retrofitFactory, httpClientProvider, gson);
            // Type 1 builds the sport promo updater from the two loaders; its last two arguments
            // come from static members of hk.a_2 and xk.a_2, not from the providers.
            case 1:
                SharedModule sharedModule = (SharedModule) this.module;
                SportMainPageLoader sportMainPageLoader = (SportMainPageLoader) this.firstProvider.get();
                DrawableLoader drawableLoader = (DrawableLoader) this.secondProvider.get();
                Objects.requireNonNull(sharedModule);
                Intrinsics.checkNotNullParameter(sportMainPageLoader, "getSportPromosInteractor");
                Intrinsics.checkNotNullParameter(drawableLoader, "loadImageInteractor");
                return new SportPromoUpdaterImpl(sportMainPageLoader, drawableLoader, hk.a_2.a(), xk.a_2.c);
            case 2:
                SystemStateHandlerSelector systemStateHandlerSelector = (SystemStateHandlerSelector) this.module;
                TellaVik tellaVik = (TellaVik) this.firstProvider.get();
                // Unboxing happens at this assignment, so a null from the provider throws
                // NullPointerException here, before tellaVik is checked.
                boolean booleanValue = (Boolean) this.secondProvider.get();
                Objects.requireNonNull(systemStateHandlerSelector);
                Intrinsics.checkNotNullParameter(tellaVik, "tellaVik");
                return new TellaVikStarter(tellaVik, booleanValue);
            // Type 3 passes both fetched values straight into LazyCache; the ScreenHelper is only
            // null-checked.
            case 3:
                ScreenHelper screenHelper = (ScreenHelper) this.module;
                DetailsFetcher detailsFetcher = (DetailsFetcher) this.firstProvider.get();
                OttRatingSupplier ottRatingSupplier = (OttRatingSupplier) this.secondProvider.get();
                Objects.requireNonNull(screenHelper);
                Intrinsics.checkNotNullParameter(detailsFetcher, "getUserFeaturesInteractor");
                Intrinsics.checkNotNullParameter(ottRatingSupplier, "getUserWalletInteractor");
                return new LazyCache(detailsFetcher, ottRatingSupplier);
            // Type 4 builds a LogoutScheduler from the device-token preference first and the
            // auth-token preference second.
            case 4:
                PresenterModule presenterModule = (PresenterModule) this.module;
                DeviceTokensForLogoutPreference deviceTokensForLogoutPreference = (DeviceTokensForLogoutPreference) this.firstProvider.get();
                AuthTokensForLogoutPreference authTokensForLogoutPreference = (AuthTokensForLogoutPreference) this.secondProvider.get();
                Objects.requireNonNull(presenterModule);
                Intrinsics.checkNotNullParameter(deviceTokensForLogoutPreference, "deviceTokensForLogoutPreference");
                Intrinsics.checkNotNullParameter(authTokensForLogoutPreference, "authTokensForLogoutPreference");
                return new LogoutScheduler(deviceTokensForLogoutPreference, authTokensForLogoutPreference);
            // Type 5 needs a Context from the first provider and wraps the ErrorReporter in a new
            // FirebaseErrorHandler on every call.
            case 5:
                EmptyModuleHolder emptyModuleHolder = (EmptyModuleHolder) this.module;
                Context context = (Context) this.firstProvider.get();
                ErrorReporter errorReporter = (ErrorReporter) this.secondProvider.get();
                Objects.requireNonNull(emptyModuleHolder);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
                // the value is read and discarded
                int firebaseState = FirebaseState.value;
                FirebaseErrorHandler firebaseDelegate = new FirebaseErrorHandler(errorReporter);
                return new FirebaseAnalyticsHelper(context, firebaseDelegate);
            // Type 6 builds a UidsStateHandler from the StateOwner and a Navigator, with the
            // middle argument fixed to true.
            case 6:
                ViewModelModule viewModelModule = (ViewModelModule) this.module;
                StateOwner stateOwner = (StateOwner) this.firstProvider.get();
                Navigator navigator = (Navigator) this.secondProvider.get();
                Objects.requireNonNull(viewModelModule);
                Intrinsics.checkNotNullParameter(stateOwner, "uidsState");
                Intrinsics.checkNotNullParameter(navigator, "navigator");
                return new UidsStateHandler(stateOwner, true, navigator);
            // Types 7 to 28 and the default all hand off to createNavigator, which switches on the
            // same code again to pick the activity; a new type needs a matching case in both
            // switches.
            case 7:
                return createNavigator();
            case 8:
                return createNavigator();
            case 9:
                return createNavigator();
            case 10:
                return createNavigator();
            case 11:
                return createNavigator();
            case 12:
                return createNavigator();
            case 13:
                return createNavigator();
            case 14:
                return createNavigator();
            case 15:
                return createNavigator();
            case 16:
                return createNavigator();
            case 17:
                return createNavigator();
            case 18:
                return createNavigator();
            case 19:
                return createNavigator();
            case 20:
                return createNavigator();
            case 21:
                return createNavigator();
            case 22:
                return createNavigator();
            case 23:
                return createNavigator();
            case 24:
                return createNavigator();
            case 25:
                return createNavigator();
            case 26:
                return createNavigator();
            case 27:
                return createNavigator();
            case 28:
                return createNavigator();
            // Type 29 lands here, as would any code outside 0 to 29.
            default:
                return createNavigator();
        }
    }

    /**
     * The ConstructorTag, ConstructorMarker and ConstructorToken arguments of the other overloads
     * are never read; their static type alone picks the overload. A null cast to that type selects
     * it just as well. This overload gives type 8, the AlertActivity navigator.
     */
    public ModuleFactory(com.bumptech.glide.load.engine.n_2 engineModule, Provider provider, Provider provider2) {
        this.type = 8;
        this.module = engineModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 15, the FavoritesActivity navigator.
     */
    public ModuleFactory(com.bumptech.glide.load.engine.n_2 engineModule, Provider provider, Provider provider2, ConstructorTag tag) {
        this.type = 15;
        this.module = engineModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 20, the ForceUpdateActivity navigator.
     */
    public ModuleFactory(SystemStateHandlerSelector systemStateHandlerSelector, Provider provider, Provider provider2, ConstructorTag tag) {
        this.type = 20;
        this.module = systemStateHandlerSelector;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 28, the HdEpisodesActivity navigator.
     */
    public ModuleFactory(SystemStateHandlerSelector systemStateHandlerSelector, Provider provider, Provider provider2, ConstructorMarker marker) {
        this.type = 28;
        this.module = systemStateHandlerSelector;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 18, the FilmUnavailableActivity navigator.
     */
    public ModuleFactory(SharedModule sharedModule, Provider provider, Provider provider2, ConstructorMarker marker) {
        this.type = 18;
        this.module = sharedModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 11, the CommunicationActivity navigator.
     */
    public ModuleFactory(PresenterModule presenterModule, Provider provider, Provider provider2, ConstructorTag tag) {
        this.type = 11;
        this.module = presenterModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 19, the FilmographyActivity navigator.
     */
    public ModuleFactory(PresenterModule presenterModule, Provider provider, Provider provider2, ConstructorMarker marker) {
        this.type = 19;
        this.module = presenterModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 5: the first provider yields a Context and the second an ErrorReporter; get() returns a
     * FirebaseAnalyticsHelper.
     */
    public ModuleFactory(EmptyModuleHolder emptyModuleHolder, Provider provider, Provider provider2) {
        this.type = 5;
        this.module = emptyModuleHolder;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 9, the AuthActivity navigator.
     */
    public ModuleFactory(AuthPresenterFactory authPresenterFactory, Provider provider, Provider provider2) {
        this.type = 9;
        this.module = authPresenterFactory;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 12, the ContentPlayerActivity navigator.
     */
    public ModuleFactory(ContentPlayerModule contentPlayerModule, Provider provider, Provider provider2) {
        this.type = 12;
        this.module = contentPlayerModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 13, the DeepLinkRouterActivity navigator.
     */
    public ModuleFactory(AppModule appModule, Provider provider, Provider provider2) {
        this.type = 13;
        this.module = appModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 16, the FilmPaymentActivity navigator.
     */
    public ModuleFactory(FilmPaymentModule filmPaymentModule, Provider provider, Provider provider2) {
        this.type = 16;
        this.module = filmPaymentModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 24, the HdContentCardActivity navigator.
     */
    public ModuleFactory(HdContentCardModule hdContentCardModule, Provider provider, Provider provider2) {
        this.type = 24;
        this.module = hdContentCardModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 14, the DevicesActivity navigator.
     */
    public ModuleFactory(ScreenHelper screenHelper, Provider provider, Provider provider2, ConstructorTag tag) {
        this.type = 14;
        this.module = screenHelper;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 21, the GiftActivity navigator.
     */
    public ModuleFactory(ScreenHelper screenHelper, Provider provider, Provider provider2, ConstructorMarker marker) {
        this.type = 21;
        this.module = screenHelper;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 29 has no case label in either switch and is served by both default branches, which
     * give the HdMusicPlayerActivity navigator.
     */
    public ModuleFactory(ScreenHelper screenHelper, Provider provider, Provider provider2, ConstructorToken token) {
        this.type = 29;
        this.module = screenHelper;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 0: the providers yield an HttpClientProvider and a Gson, and the RetrofitFactory itself
     * becomes an argument of the result.
     */
    public ModuleFactory(RetrofitFactory retrofitFactory, Provider provider, Provider provider2) {
        this.type = 0;
        this.module = retrofitFactory;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 23, the HdChildSubscriptionDialogActivity navigator.
     */
    public ModuleFactory(com.bumptech.glide.load.engine.n_2 engineModule, Provider provider, Provider provider2, ConstructorMarker marker) {
        this.type = 23;
        this.module = engineModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 1: the providers yield a SportMainPageLoader and a DrawableLoader; get() returns a
     * SportPromoUpdaterImpl.
     */
    public ModuleFactory(SharedModule sharedModule, Provider provider, Provider provider2) {
        this.type = 1;
        this.module = sharedModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 10, the BundlePaymentSuccessActivity navigator.
     */
    public ModuleFactory(SharedModule sharedModule, Provider provider, Provider provider2, ConstructorTag tag) {
        this.type = 10;
        this.module = sharedModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 25, the HdContinueWatchingActivity navigator.
     */
    public ModuleFactory(SharedModule sharedModule, Provider provider, Provider provider2, ConstructorToken token) {
        this.type = 25;
        this.module = sharedModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 4: the providers yield the device-token and then the auth-token preference for a
     * LogoutScheduler.
     */
    public ModuleFactory(PresenterModule presenterModule, Provider provider, Provider provider2) {
        this.type = 4;
        this.module = presenterModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 26, the HdCreateChildProfileActivity navigator.
     */
    public ModuleFactory(PresenterModule presenterModule, Provider provider, Provider provider2, ConstructorToken token) {
        this.type = 26;
        this.module = presenterModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 7, the ActivateSubscriptionGiftActivity navigator.
     */
    public ModuleFactory(ActivateGiftPresenterFactory activateGiftPresenterFactory, Provider provider, Provider provider2) {
        this.type = 7;
        this.module = activateGiftPresenterFactory;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 17, the FilmPaymentSuccessDialogActivity navigator.
     */
    public ModuleFactory(FilmPaymentSuccessModule filmPaymentSuccessModule, Provider provider, Provider provider2) {
        this.type = 17;
        this.module = filmPaymentSuccessModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 22, the HdChildContentUnavailableDialogActivity navigator.
     */
    public ModuleFactory(HdChildContentModule hdChildContentModule, Provider provider, Provider provider2) {
        this.type = 22;
        this.module = hdChildContentModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 27, the HdEditChildProfileActivity navigator.
     */
    public ModuleFactory(HdEditChildProfileModule hdEditChildProfileModule, Provider provider, Provider provider2) {
        this.type = 27;
        this.module = hdEditChildProfileModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 3: the providers yield a DetailsFetcher and an OttRatingSupplier for a LazyCache.
     */
    public ModuleFactory(ScreenHelper screenHelper, Provider provider, Provider provider2) {
        this.type = 3;
        this.module = screenHelper;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Type 6: the providers yield a StateOwner and a Navigator; get() returns a UidsStateHandler.
     */
    public ModuleFactory(ViewModelModule viewModelModule, Provider provider, Provider provider2) {
        this.type = 6;
        this.module = viewModelModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }
}
