/*
 * Profile screen view model that adds no behaviour of its own. It passes its dependencies by name
 * to BaseHdUserProfileViewModel. inAppSettings is the one dependency it keeps for itself: it
 * becomes a public property and is not forwarded to the base class.
 */
package ru.syreno.domain.viewmodel

import app.navigation.SearchNavigator
import app.featureflags.RedesignFilmographyFlagHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.Navigator
import notification2.NotificationManager2
import film.playback.ItemMapper
import purchase.callback.PaymentCompletionListener
import ru.syreno.domain.analytics.ProfileAnalytics
import ru.syreno.domain.stat.ContentStat
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import app.loaders.AppUpdateLoader
import content.source.ContentSource
import user.Subscription2 as SubscriptionPurchase

/**
 * The arguments are named, so this parameter order can differ from the base class without
 * mismatching them. navigator is nullable but has no default, so every caller must pass it.
 */
class HdUserProfileViewModel(
    userRepository: SubscriptionSource,
    walletRepository: ContentSource,
    subscriptionPurchasePostprocessor: ItemMapper<SubscriptionPurchase>?,
    profileStat: ContentStat,
    profilePromocodeTracker: PaymentCompletionListener,
    profileAnalytics: ProfileAnalytics,
    directions: SearchNavigator,
    val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
    yandexUpdateFlag: RedesignFilmographyFlagHolder,
    appUpdateInteractor: AppUpdateLoader,
    notificationManager: NotificationManager2
) : BaseHdUserProfileViewModel(
    userRepository = userRepository,
    walletRepository = walletRepository,
    subscriptionPurchasePostprocessor = subscriptionPurchasePostprocessor,
    profileStat = profileStat,
    directions = directions,
    profilePromocodeTracker = profilePromocodeTracker,
    profileAnalytics = profileAnalytics,
    appUpdateInteractor = appUpdateInteractor,
    yandexUpdateFlag = yandexUpdateFlag,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator,
    notificationManager = notificationManager,
)
