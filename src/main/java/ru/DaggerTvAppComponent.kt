/*
 * Builds the application's object graph by hand and hands out dagger.android injectors for its
 * activities, fragments, workers and one receiver. Shared services are lazy members, built on
 * first read over one application context and one SharedPreferences file. Per-screen objects
 * (navigators, routers, view model factories, player builders) are built afresh inside injector
 * lambdas each time an instance is injected. The injectors map, built while the component is
 * constructed, pairs each injectable class with a provider whose AndroidInjector runs that lambda.
 * Activities that host fragments get their own DispatchingAndroidInjector over a smaller map,
 * built with the activity's navigator. Plain (non-lazy) vals are initialised in declaration order,
 * so anything read during construction must be declared above its reader; the injector lambdas run
 * only after construction and may read any member.
 */
package ru

import ru.syreno.tv.presentation.player.ContentPlayerFragment
import ru.syreno.domain.viewmodel.BaseContentPlayerViewModel
import ru.syreno.domain.model.playerdata.ContentPlayerData
import app.vote.HdContentVoteFragment
import app.di.factories.ContentRatingFactory
import app.di.factories.HdContentCardVoteModule
import app.di.factories.HdContentCardVoteViewModelFactory2
import purchase.CompletableFetcher
import purchase.ContentCompletableFetcher
import purchase.ContentFallbackFetcher
import purchase.FilmIdRequest
import ru.syreno.domain.stat.CollectionStat
import ru.syreno.domain.viewmodel.HdContentCardVoteViewModel
import app.di.factories.ContentPlayerViewModelFactory
import app.di.factories.GradientBadgeDrawable
import ru.syreno.domain.stat.FilmPlayerStat
import ru.syreno.domain.stat.TrailerStat
import ru.syreno.domain.stat.FilmCardStat
import app.monitoring.qos.ReporterWrapper
import content.playback.CallbackRegistry
import player2.EpisodeSelector
import app.loaders.TrackByUuidLoader
import ru.syreno.domain.di.module.DeepdiveApiProvider
import app.di3.MusicDeepdiveFlagProvider
import app.analytics.MusicTrackAnalytics
import app.analytics.WatchNextAnalytics
import app.preferences.WatchNextFlags
import app.preferences.MusicDeepdiveHintShownPreference
import app.di3.ConfigFlagReaderC
import app.di3.ConfigFlagReaderH
import purchase.ContentBundleSupplier
import ru.yandex.video.ott.OttPlayerStrategyFactory
import ru.yandex.video.ott.OttStrategyBuilder
import app.preferences.AspectRatioCorrectedPreference
import ru.syreno.domain.di.module.getDeepdiveApiVer
import app.di.factories.TvPlayerScreenProvider
import app.di.factories.TvPlayerViewModelProvider
import app.di.factories.TvPlayerModule
import app.di.factories.TvPlayerProvider
import ru.syreno.tv.presentation.tv.TvPlayerFragment
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel
import ru.syreno.domain.tv.viewmodel.TvWatchedChannelHolder
import player.listener.DeviceSdkChecker
import purchase.ApiSessionInteractor
import purchase.ContentFetcher
import purchase.SubscriptionStatusRequest
import purchase.ChannelLoader
import purchase.MetricaUuidDeviceIdSupplier
import app.di3.ConfigFlagReaderK
import app.di3.AdvertisingFlagProvider
import app.analytics.ChannelListAnalytics
import app.analytics.PlayerAnalytics
import ads.YandexAdsLoaderProvider
import tv.playback.TvChannelPlaybackInteractor
import time.WallClock
import ru.syreno.time.SystemTimeProvider
import app.android.res.ContextHolder
import inject.ValueProvider
import app.featureflags.DarkThemeToggle
import app.player.streams.StreamTypeComparator
import app.player.streams.StreamQualitySorter
import app.player.streams.DrmPartitionSorter
import app.player.drm.DrmStreamResolverImpl
import app.di3.ProvisionFlagProvider
import app.player2.PlayerStream
import stream.model.ContentStream2
import ru.syreno.lib.player.DrmRequirement
import content.playback.ContentManifestRepository
import ru.syreno.data.interactor.GetContentManifestSyncInteractor
import ru.syreno.domain.di.module.PlayerApiProvider
import ru.syreno.domain.di.module.ContentManifestSyncInteractorFactory
import purchase.ContentOptionsSyncRequest
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment
import app.di.factories.HdHomePageModule
import app.di.factories.HdHomePageSelectionWindowFactory
import app.di.factories.HomePageSelectionWindowViewModelProvider
import app.di.factories.HdHomePageSelectionViewModelFactory
import app.di.factories.HdBackgroundTrailerPlayerViewModelProvider
import app.di.factories.SelectionWindowFactory
import app.di2.DivModuleFactory
import app.di5.TimeoutModule
import json.JsonModule
import app.player.wiring.PlayerDelegateFactoryProvider
import app.player.wiring.PlayerModule
import app.di5.PlayerFactoryProvider
import app.player.wiring.PlayerFactoriesKt
import app.player.wiring.VideoPlayerContextHolderA
import app.player.wiring.VideoPlayerContextHolderB
import app.player.wiring.DeviceIdParamsFactory
import home.HdViewPoolPrefetcherProvider
import home.HdBaseProvider
import app.loaders.StartSectionResolver
import purchase.PurchaseListRequest
import purchase.BooleanFetcher
import purchase.PurchaseOptionsRequest
import purchase.FilmResponseRequest
import ru.syreno.domain.stat.SelectionStat
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics
import ru.syreno.data.interactor.GetContentTrailersInteractor
import time.ElapsedRealtimeClock
import app.preferences.ContinueWatchingHintShownPreference
import ru.syreno.domain.di.module.getContinueWatchingApiVer
import ru.syreno.domain.di.module.getUserAgent
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel
import ru.syreno.tv.hd.presentation.base.HdViewPoolPrefetcher
import ru.yandex.video.player.YandexPlayerBuilder
import ru.yandex.video.player.PlayerDelegateFactory
import java.util.concurrent.Executors
import com.google.android.exoplayer2.Player
import ru.yandex.video.player.utils.JsonConverter
import player.PlayerParams
import purchase.flow.PaymentFlowHandler
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import profile.SubprofileHolder
import app.android.res.PromoVisibilityChecker
import app.preferences.SelectUserProfileCountPreference
import app.analytics.ProfileEventTracker
import app.di3.ConfigFlagReaderI
import app.di3.MusicUnisonFlagProvider
import notification2.NotificationManagerImpl
import app.analytics.TabBarAnalytics
import app.featureflags.RedesignFilmographyFlagHolder
import app.gift.GiftActionHandler
import app.preferences.MusicPageShownPreference
import app.preferences.SportPageShownPreference
import app.preferences.UserDisabledSubprofileFocusCountPreference
import app.preferences.UserSubprofileLogoutHintShownPreference
import app.reporting.EventReporter
import app.reporting.EventReporterImpl
import purchase.PromotionsLoader
import app.gift.DefaultGiftRules
import app.gift.GiftActionUseCase
import app.gift.SubscriptionPromocodeNavigator
import app.preferences.SubscriptionPromocodePreference
import app.preferences.SubscriptionPromocodeShowDatePreference
import purchase.ExtendedStreamsSupplier
import purchase.ContentListRequest
import purchase.FilmOfferLoader
import app.navigation.MovieDetailsNavigator
import ru.syreno.domain.communication.DefaultCommunicationResolver
import purchase.ContentCardRequest
import app.di3.NpsCommunicationFlagProvider
import preferences.Preference
import ru.syreno.domain.di.module.getPromotionsVersionProvider
import app.params.GlobalParamsProvider
import ru.syreno.domain.di.module.getDeviceInfoProvider
import ru.syreno.domain.di.module.getDeviceType
import app.schedulers.SchedulerProvider
import app.viewmodel.SingleViewModelFactory
import content.source.ContentSource
import home.HdHomeViewModelFactory
import navdrawer.NavigationDrawer
import navdrawer.NavigationDrawerPresenter
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationAvailablePagesProviderImpl
import navdrawer.NavigationDrawerPresenterFactory
import navdrawer.RouterHolder
import notification2.NotificationManager2
import profile.SubprofileObserver
import promotions.action.PromotionActionRouter
import purchase.ContentDetailsFetcher
import purchase.RejectPromotionRequest
import purchase.SubprofileListSupplier
import ru.syreno.domain.analytics.ProfileAnalytics
import ru.syreno.domain.stat.PageStat
import app.analytics.AnalyticsSettings
import app.analytics.CommunicationAnalytics
import app.android.res.ShowSelectUserSubprofileRule
import app.android.res.WelcomeNavigator
import app.di.factories.SplashViewModelFactory
import app.gift.GiftActionSource
import app.loaders.GetCommunicationInteractor
import app.loaders.ProfileSubscriptionLoader
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.stat.OfferStat
import app.android.res.DeauthorizeFlow
import app.di3.ConfigFlagReaderE
import app.di4.DeepLinkRouterViewModelFactory
import app.loaders.AppUpdateLoader
import app.loaders.LogoutHandler
import app.loaders.SubscriptionBalanceLoader
import app.navigation.HomeNavigator
import app.passport.HasAccountPredicate
import app.playback3.PlayerListener
import app.preferences.DtDeauthorizationShownPreference
import app.preferences.YandexDnsFallbackPreference
import app.preferences.YandexSslTrustFactoryPreference
import app.reporting.YandexMetricaTracker
import com.google.gson.Gson
import configsource.ConfigRepository
import deeplink.DeepLinkHandler
import navigation.FeatureRouter
import purchase.ContentMetadataFetcher
import purchase.NotificationModelSupplier
import ru.syreno.data.utils.FirebaseInstallationIdProvider
import ru.syreno.domain.stat.UserStat
import ru.syreno.tv.utils.EmptyNameProvider
import subscription.SubscriptionSource
import utm.UtmProviderImpl
import app.analytics.ProfileAnalytics2
import app.android.res.Navigator
import app.android.res.NavigatorImpl
import app.di.factories.EmptyModule2
import app.di.factories.SplashViewModelFactory2
import app.di3.ConfigFlagReaderG
import app.di4.DeepLinkRouterActivityViewModelFactory
import app.tv.navigation.PageNavigationFragment
import com.google.common.collect.ImmutableMap
import config2.InvalidatableConfigSource
import connect2.HdModule
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import deeplink.IntentHolder
import deeplink.IntentHolderFactory
import home.HdHomeViewModelProvider
import homepages.ChildModeHomePagesProvider
import homepages.HomePagesSource
import player2.ActivityLauncher
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.domain.systemstate.UidsStateHandler
import ru.syreno.domain.viewmodel.DeepLinkRouterViewModel
import ru.syreno.domain.viewmodel.HdHomeViewModel
import ru.syreno.domain.viewmodel.SplashViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.tv.hd.presentation.home.HdHomeActivity
import ru.syreno.tv.hd.presentation.home.HdHomeFragment
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.hd.presentation.auth.HdSelectUserSubprofileActivity
import ru.syreno.tv.hd.presentation.child.profile.HdCreateChildProfileActivity
import ru.syreno.tv.hd.presentation.child.subscription.HdChildSubscriptionDialogActivity
import ru.syreno.tv.hd.presentation.continuewatching.HdContinueWatchingActivity
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesActivity
import ru.syreno.tv.hd.presentation.music.HdMusicPlayerActivity
import ru.syreno.tv.hd.presentation.music.HdMusicWelcomeActivity
import ru.syreno.tv.hd.presentation.selectionwindow.HdSelectionWindowActivity
import ru.syreno.tv.hd.presentation.user.HdUserProfileActivity
import ru.syreno.tv.hd.presentation.user.HdUserProfileFragment
import app.di.factories.HdUserProfileFactory
import app.di.factories.HdUserProfileModule
import app.di.factories.HdUserProfileViewModelFactory2
import ru.syreno.domain.viewmodel.HdUserProfileViewModel
import ru.syreno.domain.stat.ContentStat
import app.navigation.SearchNavigator
import app.analytics.PromoCodeAnalytics
import app.di3.ConfigFlagReaderF
import app.state3.FlagCallback
import inappupdate.InAppUpdateFlowManager
import ru.syreno.tv.hd.presentation.continuewatching.HdContinueWatchingFragment
import app.di.factories.ContinueWatchingPresenterFactory
import app.di.factories.HdContinueWatchingModule
import app.di.factories.HdContinueWatchingViewModelFactory2
import ru.syreno.domain.viewmodel.HdContinueWatchingViewModel
import purchase.ContentStatusRequest
import ru.syreno.tv.presentation.device.DevicesFragment
import app.di.factories.DevicesPresenterFactory
import app.di.factories.DevicesModule
import app.di.factories.DevicesViewModelFactory2
import ru.syreno.domain.viewmodel.DevicesViewModel
import ru.syreno.data.interactor.GetDevicesInteractor
import ru.syreno.tv.presentation.user.SupportInfoActivity
import app.di4.SupportInfoViewModelFactoryProvider
import app.di4.SupportInfoModule
import app.di4.SupportInfoViewModelProvider
import ru.syreno.domain.viewmodel.SupportInfoViewModel
import app.loaders.MakeQrCodeInteractor
import app.loaders.ResolvedUrlLoader
import ru.syreno.domain.di.module.ClckApiProvider
import purchase.ChatSupportRequest
import app.android.res.NetworkStatusProvider
import ru.syreno.tv.presentation.user.LogoutActivity
import app.di4.LogoutModule
import app.di4.LogoutViewModelFactoryProvider
import ru.syreno.domain.viewmodel.LogoutViewModel
import ru.syreno.domain.stat.EventStat
import app.navigation.SettingsNavigator
import ru.syreno.tv.presentation.user.UserAgreementActivity
import app.di4.UserAgreementPresenterFactory
import app.di4.UserAgreementViewModelFactory2
import ru.syreno.domain.viewmodel.UserAgreementViewModel
import ru.syreno.data.interactor.GetUserAgreementInteractor
import ru.syreno.tv.presentation.sport.SportItemsFragment
import app.di.factories.SportItemsPresenterFactory
import app.di.factories.SportItemsModule
import app.di.factories.SportItemsViewModelFactory2
import ru.syreno.domain.viewmodel.BaseSportItemsViewModel
import ru.syreno.data.model.sport.SportItem
import app.loaders.SportItemsBatchLoader
import app.loaders.EditorialsLoader
import app.analytics.SportSelectionAnalytics
import ru.syreno.tv.presentation.sport.SportAnnounceStubFragment
import app.di.factories.SportAnnounceStubPresenterFactory
import app.di.factories.SportAnnounceStubViewModelFactory2
import app.di.factories.EmptyModuleC
import ru.syreno.domain.viewmodel.SportAnnounceStubViewModel
import app.analytics.SportEventAnalytics
import app.sport.updates.SportEventsSource
import ru.syreno.tv.presentation.alert.AlertFragment
import app.di.factories.AlertFragmentFactory
import app.di.factories.AlertFragmentDependencies
import app.di.factories.AlertActivityViewModelFactory
import ru.syreno.domain.viewmodel.AlertViewModel
import ru.syreno.tv.presentation.communication.CommunicationFragment
import ru.syreno.tv.presentation.nps.NpsFragment
import app.di.factories.CommunicationModule
import app.di.factories.CommunicationViewModelFactoryProvider
import app.di.factories.CommunicationViewModelFactory2
import app.di.factories.NpsViewModelFactory2
import app.di.factories.NpsViewModelProvider
import ru.syreno.domain.viewmodel.CommunicationViewModel
import ru.syreno.domain.viewmodel.NpsViewModel
import purchase.PromotionSubmitRequest
import app.analytics.ScreenAnalytics
import ru.syreno.tv.presentation.nps.dialog.NpsDialogActivity
import app.di4.DeepLinkFactory
import app.di4.DeepLinkModule
import app.di4.NpsDialogModule
import app.di4.NpsDialogViewModelProvider
import ru.syreno.domain.viewmodel.NpsDialogViewModel
import ru.syreno.tv.hd.presentation.wallet.HdWalletInfoActivity
import ru.syreno.tv.hd.presentation.purchases.PurchasesActivity
import ru.syreno.tv.hd.presentation.purchases.HdPurchasesFragment
import ru.syreno.domain.viewmodel.HdPurchasesViewModel
import app.di.factories.PurchasesStoreProvider
import app.di.factories.HdPurchasesModule
import app.di.factories.HdPurchasesViewModelProvider
import app.di.factories.HdContentHeaderViewModelFactory2
import app.analytics.PurchasesAnalytics
import purchase.PurchasesLoader
import subscription.ActiveSubprofileHolder
import ru.syreno.tv.hd.presentation.wallet.HdWalletInfoFragment
import ru.syreno.domain.viewmodel.HdWalletInfoViewModel
import app.di.factories.WalletSettingsFactory
import app.di.factories.HdWalletInfoViewModelFactory2
import app.di.factories.EmptyModule as WalletModule
import ru.syreno.tv.presentation.alert.AlertActivity
import ru.syreno.tv.presentation.auth.AuthActivity
import ru.syreno.tv.presentation.auth.PassportAuthFragment
import ru.syreno.domain.viewmodel.PassportAuthViewModel
import ru.syreno.data.interactor.CreateUserProfileInteractor
import ru.syreno.data.model.notification.NotificationModel
import app.callbacks2.PassportAuthMapper
import app.loaders.LoginHandler
import app.di4.AuthPresenterFactory
import app.di4.AuthPresenterFactory2
import app.di4.PassportAuthFactory
import ru.syreno.tv.presentation.communication.CommunicationActivity
import ru.syreno.tv.presentation.device.DevicesActivity
import ru.syreno.tv.presentation.gift.GiftActivity
import ru.syreno.tv.presentation.gift.GiftFragment
import ru.syreno.domain.viewmodel.GiftViewModel
import ru.syreno.domain.stat.SearchResultStat
import app.di.factories.EmptyModuleD
import app.di.factories.GiftPresenterFactory
import app.di.factories.GiftViewModelFactory2
import ru.syreno.tv.presentation.partners.PartnerBindingStartActivity
import ru.syreno.tv.presentation.partners.PartnerBindingStartFragment
import ru.syreno.domain.viewmodel.PartnerBindingStartViewModel
import ru.syreno.domain.di.module.PartnerApiProvider
import app.di.factories.DeviceBindingStateFactory
import app.di.factories.PartnerBindingStartViewModelFactory
import app.di.factories.SubscriptionModule
import app.preferences.PartnerBindingsPreference
import app.stub.TitleProvider
import deeplink.PartnerDeepLinkHandler
import purchase.MsisdnRequest
import ru.syreno.tv.presentation.payment.success.BundlePaymentSuccessActivity
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeActivity
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeForPurchaseOptionsActivity
import ru.syreno.tv.presentation.refund.RefundPurchaseActivity
import ru.syreno.tv.presentation.sport.SportAnnounceStubActivity
import ru.syreno.tv.presentation.sport.SportCompetitionActivity
import ru.syreno.tv.presentation.sport.SportItemsActivity
import ru.syreno.tv.presentation.sport.SportTeamActivity
import ru.syreno.tv.presentation.subscriptionpromocode.error.SubscriptionPromocodeErrorActivity
import ru.syreno.tv.presentation.unavailable.FilmUnavailableActivity
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity
import ru.syreno.tv.presentation.splash.SplashActivity
import ru.syreno.tv.presentation.splash.SplashFragment
import ru.syreno.tv.presentation.inappupdate.ForceUpdateActivity
import ru.syreno.tv.presentation.inappupdate.UpdateLoadingActivity
import app.di4.UpdateLoadingFactory
import app.di4.UpdateLoadingFactory2
import app.di4.UpdateLoadingModule
import ru.syreno.domain.viewmodel.UpdateLoadingViewModel
import ru.yandex.video.player.utils.DefaultResourceProvider
import subscription.ValueHolder as PageRouter
import app.context.ContextModule
import app.debug.ErrorDebugger
import app.debug.MetricaEventReporter
import app.di3.AppContextHolder
import app.di5.DeferredModule
import app.di5.PlayerFactoryModule
import app.music.content.MusicSdkConnector
import android.net.ConnectivityManager
import android.os.Build
import app.android.res.Initializer
import app.di5.ConnectDelegateInitializer
import app.error.ConnectivityChecker
import app.featureflags.BetaToggle
import app.music.content.ActivityGate
import app.music.content.MusicConnectActivityCallbacks
import app.music.content.MusicConnectModule
import app.music.content.MusicSdkConnectorImpl
import app.passport.MusicSdkConfigImpl
import app.tv.qos.QosReportScheduler
import ru.syreno.domain.music.MusicConnectNavigatorHelper
import accountstate.UidPairState
import app.auth.LogoutScheduler
import app.auth.PassportProductionEnvironment
import app.passport.AccountRepository
import app.passport.PassportAccountRepositoryImpl
import app.passport.PassportFilterFactory
import app.passport.PassportUidController
import app.passport.ProductionCredentials
import app.passport.UiContextCallback
import app.preferences.AuthTokenPreference
import app.preferences.AuthTokensForLogoutPreference
import app.preferences.DeviceIdPreference
import app.preferences.DeviceTokenPreference
import app.preferences.DeviceTokensForLogoutPreference
import app.preferences.PassportUidPreference
import app.presenter.PresenterModule
import app.tellavik.TellaVikStarter
import app.tellavik.VoiceSearchAvailability
import app.analytics.SearchSuggestAnalytics
import app.di.factories.HdSuggestFactory
import app.di.factories.HdSuggestModule
import app.di.factories.HdSuggestViewModelFactory2
import app.di.factories.VoiceRecognitionViewModelFactory
import app.di3.ConfigFlagReaderJ
import app.di3.GoogleVoiceSearchFlagProvider
import purchase.SearchRequest
import ru.syreno.domain.stat.SearchStat
import ru.syreno.domain.viewmodel.HdSuggestViewModel
import ru.syreno.domain.viewmodel.VoiceRecognitionViewModel
import ru.syreno.tv.hd.presentation.suggest.HdSuggestFragment
import app.analytics.BookmarksAnalytics
import app.di.factories.DeprecatedHdFavoritesContentHeaderFactory
import app.di.factories.DeprecatedHdFavoritesModule
import app.di.factories.DeprecatedHdFavoritesViewModelFactory
import app.di.factories.FavoritesFragmentFactory
import purchase.GetFavoritesSelectionInteractor
import ru.syreno.domain.viewmodel.DeprecatedHdFavoritesViewModel
import ru.syreno.tv.hd.presentation.favorites.DeprecatedHdFavoritesFragment
import app.core.VariantHolder
import navigation2.PageTypeListener
import purchases.nocontent.NoPurchasesFragment
import app.tellavik.TellaVikStarterApi
import appmodule.AnalyticsModule
import appmodule.AppModule
import appmodule.AuthModule
import appmodule.ContentModule
import appmodule.NetworkModule
import appmodule.ProfileModule
import appmodule.SettingsModule
import appmodule.StorageModule
import appmodule.UiModule
import clid.ClidResolver
import com.bumptech.glide.load.engine.n_2
import dagger.android.AndroidInjector
import app.di4.ContentPlayerModule
import app.di4.ContentPlayerPresenterFactory
import app.di4.NpsDialogGraphModule
import app.di4.TvContentPlayerFactory
import app.android.res.PlaybackRepository
import purchase.ContentInfoRequest
import purchase.ContentInfoRequest2
import purchase.ContentLoader
import purchase.ContentUserRatingRequest
import purchase.PlayerDataFetcher
import ru.syreno.domain.di.module.TvApiProvider
import ru.syreno.domain.di.module.getTvApiVer
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.playerdata.PlayerData
import ru.syreno.domain.viewmodel.BaseContentPlayerActivityViewModel
import ru.syreno.tv.presentation.player.BaseContentPlayerActivity
import ru.syreno.tv.presentation.player.ContentPlayerActivity
import ru.syreno.tv.presentation.player.TvContentPlayerActivity
import feature.FeatureModule
import modules.CoreModule
import ru.syreno.domain.utils.DeferredInitializersRunner
import ru.syreno.tv.utils.CallbackSet
import ru.yandex.tellavik.TellaVik
import service.ServiceModule
import text.TextProvider
import com.yandex.passport.api.PassportUid
import ui.selection.ValueHolder
import ui.selection2.SelectionHolder
import ui.selection2.ValueHolder as ValueHolder2
import util.Provider
import work.WorkerModule
import javax.inject.Provider as InjectProvider
import app.di3.GoogleInAppsFlagProvider
import app.experiments.ExpInfo
import app.preferences.ExpInfosPreferenceSet
import config3.CompositeConfigProvider
import configsource.BunkerConfigSource
import configsource.ExperimentsConfigSource
import configsource.FirebaseConfigSource
import data.cache.ObservableListCache
import storecheck.DisabledStoreCheck
import storecheck.StoreAvailabilityChecker
import app.analytics3.FirebaseAnalyticsHelper
import app.di3.AnnouncesFlagProvider
import app.di3.ConfigFlagReaderL
import app.di3.PromoblockFlagProvider
import app.di3.SportVerticalHighlightsFlagProvider
import app.di5.RepositoryFactory
import app.experiments.ExpConfigList
import app.experiments.ExperimentRegistry
import ru.syreno.tv.utils.DeepLinkRouter
import ru.syreno.tv.utils.DestinationIntents
import ru.syreno.tv.utils.LogoutDestinationHandler
import analytics.events.QueuedEventSender
import api.HttpClientProvider
import app.android.res.ApiModule
import app.debug.DefaultDebugger
import app.di5.AuthHeaderInterceptor
import app.di5.RetrofitFactory
import app.error.CacheTimeInterceptor
import app.error.ConnectionCheckInterceptor
import app.error.DeviceHeadersInterceptor
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.error.FixedTimeSource
import app.error.InstallerPackageProvider
import app.featureflags.ProfileToggle
import app.monitoring.qos.ReporterHolder
import app.preferences.ActiveUserSubprofileIdPreference
import app.preferences.UserSubprofileLoginCountPreference
import app.reporting.HttpLogger
import app.reporting.UserProfileReporterImpl
import app.user.ActiveSubprofileRepository
import app.user.ProfileRepositoryImpl
import environment.AppEnvironment
import io.reactivex.schedulers.Schedulers
import purchase.AuthTokenLoader
import purchase.CachedDataSupplier
import purchase.HexIdObservableFactory
import purchase.PlatformConfigSupplier
import purchase.ProductLoader
import purchase.PurchaseLoader
import purchase.RequestFactory
import ru.syreno.data.monitoring.SimpleQosMonitoringReporter
import ru.syreno.domain.config.DefaultConfigRepository
import ru.syreno.domain.di.module.ApiHttpClientProvider
import ru.syreno.domain.di.module.OttApiProvider
import ru.syreno.domain.di.module.QosApiProvider
import ru.syreno.domain.di.module.StoreTypeIfAvailable
import ru.syreno.domain.di.module.UpdaterApiProvider
import ru.syreno.domain.di.module.getAppVersion
import ru.syreno.domain.di.module.getConfigVersionProvider
import ru.syreno.domain.di.module.getOttApiVer
import ru.syreno.domain.di.module.getPlatform
import ru.syreno.domain.di.module.getServiceId
import ru.syreno.domain.di.module.getSubscriptionSource
import ru.syreno.domain.di.module.getTemplateTag
import ru.syreno.domain.di.module.qosApiVerQualifier
import ru.syreno.domain.interceptors.ErrorReporterInterceptor
import app.analytics.AnalyticsSessionFactory
import app.analytics.EvgenInfoProvider
import app.analytics.ReportPipeline
import app.analytics.YandexMetricaSender
import ru.syreno.analytics.EvgenAnalyticsTrackers
import ru.syreno.analytics.evgen.PlatformName
import hd.music.HdActivityPredicates
import app.android.res.MusicWelcomeHandler
import app.preferences.MusicWelcomeShownPreference
import hd.music.MusicPlayerIntentFactory
import app.experiments.ExpConfigEntry
import app.preferences.ExpDefaultsPreferenceSet
import data.cache.CompositeCache
import data.cache.EmptyCache
import data.cache.ItemSetCache
import purchase.CombinedListFetcher
import purchase.DeviceIdProvider
import purchase.MetricaIdentifiersProvider
import purchase.MetricaUuidSupplier
import ru.syreno.domain.di.module.ExpApiProvider
import androidx.fragment.app.FragmentActivity
import app.analytics.DeepLinkAnalytics
import app.di3.MusicSettingsFlagProvider
import app.di3.PassportAwareFlagReader
import app.featureflags.FlagStateToggle
import app.utils2.AppHelpers
import deeplink.FilmDeepLinkHandler
import deeplink.HdFilmLinkHandler
import deeplink.HomeDeepLinkHandler
import deeplink.LaunchDeepLinkHandler
import deeplink.MusicDeepLinkHandler
import deeplink.PersonDeepLinkHandler
import deeplink.SeasonsDeepLinkHandler
import deeplink.SelectionDeepLinkHandler
import deeplink.SelectionWindowDeepLinkHandler
import deeplink.SportCompetitionDeepLinkHandler
import deeplink.SportTeamDeepLinkHandler
import deeplink.TvDeepLinkHandler
import deeplink.DeepLinkRouter as DeepLinkRouter2
import deeplink.DeepLinkCallback
import deeplink.SportEventDeepLinkHandler
import app.loaders.SportEventLoader
import app.analytics.SportEvgenAnalytics
import app.di.factories.PlaceholderModuleFactory
import app.di.factories.SportCompetitionFactory
import app.di.factories.SportCompetitionViewModelProvider
import app.di.factories.SportTeamModule
import app.di.factories.SportTeamPresenterFactory
import app.di.factories.SportTeamViewModelFactory2
import app.di5.SportUpdaterFactory
import app.loaders.CompetitionLoader
import app.loaders.SportItemsByIdsLoader
import app.loaders.TeamLoader
import app.sport.updates.SportEventsByStateSource
import app.state2.StateLiveDataHelper
import ru.syreno.domain.viewmodel.SportCompetitionViewModel
import ru.syreno.domain.viewmodel.SportTeamViewModel
import ru.syreno.tv.presentation.sport.SportCompetitionFragment
import ru.syreno.tv.presentation.sport.SportTeamFragment
import ru.syreno.tv.presentation.sport.SportMainFragment
import ru.syreno.tv.hd.presentation.user.HdSelectUserProfileFragment
import ru.syreno.domain.viewmodel.SportMainViewModel
import ru.syreno.domain.sport.SportPromoUpdaterImpl
import app.di.factories.SportMainModule
import app.di.factories.SportMainPresenterFactory
import app.di.factories.SportMainViewModelProvider
import app.di.factories.StubModule
import app.loaders.SportMainPageLoader
import app.loaders.SportMainScreenLoader
import ru.syreno.domain.di.module.SportApiProvider
import ru.syreno.domain.di.module.getSportApiVer
import android.content.Intent
import app.android.res.DimensionProvider
import app.android.res.DisplayPointProvider
import app.android.res.PriceFormatter
import app.android.res.PriceFormatter2
import app.android.res.ScreenSizeUriTransform
import app.android.res.StringResolver
import app.di.factories.ContentHeaderViewModelProvider
import app.di.factories.HdSelectionWindowDependenciesFactory
import app.di.factories.HdSelectionWindowViewModelFactory
import app.di.factories.PromocodeModule
import app.di3.FavoriteLabelInSelectionsFlagProvider
import app.di3.Top250NewDesignFlagProvider
import app.drm.MediaDrmSupport
import app.loaders.BlurredDrawableMapper
import app.loaders.DrawableLoader
import app.loaders.ImagePairLoader
import io.reactivex.Observable
import android.graphics.drawable.Drawable
import purchase.SelectionItemsRequest
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.stream.SupportedStreamFormatsProvider
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.HdSelectionWindowViewModel
import ru.syreno.tv.hd.presentation.selectionwindow.HdSelectionWindowFragment
import app.analytics.PersonCardAnalytics
import app.di.factories.FilmographyModule
import app.di.factories.FilmographyPresenterFactory
import app.di.factories.FilmographyViewModelFactory2
import app.di3.ConfigFlagReaderA
import app.navigation.CollectionsNavigator
import purchase.ItemByIndexRequest
import ru.syreno.domain.stat.ProfileStat
import ru.syreno.domain.viewmodel.filmography.FilmographyViewModel
import ru.syreno.tv.hd.presentation.filmography.FilmographyActivity
import ru.syreno.tv.hd.presentation.filmography.FilmographyFragment
import ru.syreno.tv.hd.presentation.filmography.DeprecatedHdFilmographyFragment
import app.di.factories.DeprecatedHdFilmographyModule
import app.di.factories.DeprecatedHdFilmographyPresenterFactory
import app.di.factories.DeprecatedHdFilmographyViewModelFactory2
import app.di.factories.HdContentHeaderViewModelFactory
import ru.syreno.domain.viewmodel.filmography.DeprecatedHdFilmographyViewModel
import app.analytics.SelectionAnalytics
import app.di.factories.DeprecatedHdSelectionModule
import app.di.factories.DeprecatedHdSelectionPresenterFactory
import app.di.factories.DeprecatedHdSelectionViewModelFactory
import app.di.factories.HdContentHeaderViewModelProvider
import app.di.factories.HdSelectionModule
import app.di3.ConfigFlagReaderB
import app.featureflags.RedesignMultiSelectionFlagHolder
import purchase.SelectionWindowRequest
import ru.syreno.domain.viewmodel.SelectionViewModel
import ru.syreno.tv.hd.presentation.selection.DeprecatedHdSelectionFragment
import ru.syreno.tv.hd.presentation.selection.SelectionFragment
import app.di.factories.SelectionModule
import app.di.factories.SelectionPresenterFactory
import app.di.factories.SelectionViewModelFactory2
import ru.syreno.tv.hd.presentation.selection.SelectionActivity
import app.di.factories.HdMusicPlayerModule
import app.di.factories.HdMusicPlayerViewModelFactory3
import app.di.factories.MusicPlayerPresenterFactory
import app.di3.MusicSyncLyricsFlagProvider
import app.player.analytics.BigPlayerAnalytics
import app.player.analytics.MiniPlayerAnalytics
import app.preferences.MusicPlayerLyricsEnabledPreference
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel
import music.hd.player.MusicSdkConnector as MusicPlayerConnector
import ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment
import app.di.factories.HdMusicCatalogViewModelFactory
import app.di.factories.HdMusicModule
import app.di.factories.HdMusicPlayerViewModelFactory
import app.di.factories.MusicPlayerFactory
import app.player.analytics.CatalogMusicAnalytics
import app.player.analytics.PayWallMusicAnalytics
import app.di.factories.MusicWelcomePresenterFactory
import app.di.factories.HdMusicWelcomeModule
import app.di.factories.HdMusicWelcomeViewModelFactory2
import app.player.analytics.WelcomeMusicAnalytics
import ru.syreno.tv.hd.presentation.music.HdMusicWelcomeFragment
import ru.syreno.domain.viewmodel.music.HdMusicWelcomeViewModel
import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel
import ru.syreno.tv.hd.presentation.music.HdMusicCatalogFragment
import ru.syreno.tv.hd.presentation.music.HdMusicPaywallFragment
import ru.syreno.domain.viewmodel.music.HdMusicPaywallViewModel
import app.di.factories.HdMusicPaywallViewModelFactory2
import app.di.factories.MusicPaywallStateFactory
import app.di.factories.ProvidersPlaceholder
import app.analytics.OfferTextFormatter
import app.android.res.AgeLimitChecker
import app.android.res.EventSubject
import app.android.res.LiveResultNotifier
import app.di.factories.EmptyModuleA
import app.di.factories.HdEpisodesPresenterFactory
import app.di.factories.HdEpisodesViewModelFactory2
import app.loaders.ImageMapLoader
import app.loaders.PromoImageLoader
import app.preferences.WatchedContentIdPreference
import app.preferences.WatchedContentPositionPreference
import common.UserSubprofileSubscriptionChecker
import purchase.ContentBonusLoader
import purchase.ContentInfoLoader
import purchase.ContentPurchaseOptionsRequest
import purchase.FilmBonusLoader
import purchase.flow.DefaultPaymentFlowHandler
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor
import ru.syreno.data.interactor.GetSeasonsInteractor
import app.android.res.FixedSizeUriTransform
import app.di.factories.BackgroundTrailerModule
import app.di.factories.BackgroundTrailerPlayerFactory
import app.di.factories.BackgroundTrailerPlayerViewModelProvider
import app.di3.ConfigFlagReaderD
import app.di3.PurchaseProgressFlagProvider
import app.di4.ContentCardModule
import app.di4.ContentCardPresenterFactory
import app.di4.HdContentCardViewModelFactory2
import app.di4.ModuleProviderFactory
import app.di5.SdkServiceFactory
import app.concurrency.ExecutorModule
import app.error.ApiVersionProvider
import app.player.wiring.PlayerBuilderFactory
import player.DefaultPlayerModule
import player.PlayerStrategyModule
import purchase.ContentByIdLoader
import purchase.ContentDeleteAction
import purchase.ContentLicenseRequest
import purchase.ContentMetadataLoader
import purchase.ContentPurchaseLoader
import purchase.ContentStatusLoader
import purchase.FilmRatingLoader
import purchase.PurchaseMetadataRequest
import purchase.RequestDependencies
import purchase.TemplateFetchRequest
import ru.syreno.data.interactor.GetContentStreamsMetadataInteractor
import ru.syreno.data.interactor.GetRecommendationsInteractor
import ru.syreno.domain.di.module.ContentStreamsMetadataInteractorFactory
import ru.syreno.domain.evgen.EvgenMovieCardAnalytics
import ru.syreno.domain.evgen.EvgenMovieCardOfferAnalytics
import ru.syreno.domain.stat.MonetizationPriceStat
import ru.syreno.domain.viewmodel.HdContentCardViewModel
import ru.syreno.tv.hd.presentation.content.HdContentCardActivity
import ru.syreno.tv.hd.presentation.content.HdContentCardFragment
import app.player.wiring.PassportAccountModule
import ru.syreno.domain.player.strm.StrmFromBlock
import ru.syreno.domain.player.strm.StrmStreamBlock
import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.player.PlayerStrategyFactory
import ru.yandex.video.player.tracking.StrmManagerFactory
import java.util.concurrent.ExecutorService
import ru.syreno.domain.viewmodel.HdEpisodesViewModel
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesFragment
import navigation.RouterProvider
import app.di5.MultiProviderFactory
import app.di.factories.EmptyFactory
import app.di4.DeepLinkRouterModule
import app.tags.ProviderArgument
import app.tags.ProviderHolder
import app.tags.ProviderTag
import app.content4.ScreenHelper
import util.SystemStateHandlerSelector
import navigation.RouterConfigurer
import app.routing.ItemBinder
import app.routing.CardBinder
import app.routing.ModelBinder
import app.routing.ScreenBinder
import app.routing.ViewModelBinder
import cache2.LazyCache
import purchase.DetailsFetcher
import purchase.OttRatingSupplier
import purchase.DeviceTokenRequest
import purchase.FallbackLoader
import purchase.FilmTokenLoader
import purchase.OAuthRequestLoader
import purchase.TokenSubscriptionLoader
import ru.syreno.domain.stat.DeepLinkStat
import ru.syreno.domain.utils.DefaultLogoutHelper
import updates.HoldTimeStorage
import utils.DeviceInfo
import utils.InstalledAppInfo
import app.subprofile.HdSelectUserSubprofileFragment
import app.di4.HdSelectUserSubprofileFactoryProvider
import app.di4.HdSelectUserSubprofileModule
import app.di4.HdSelectUserSubprofileViewModelProvider
import ru.syreno.domain.viewmodel.HdSelectUserSubprofileViewModel
import ru.syreno.tv.hd.presentation.child.profile.HdCreateChildProfileFragment
import app.di.factories.CreateChildProfilePresenterFactory
import app.di.factories.HdCreateChildProfileModule
import app.di.factories.HdCreateChildProfileViewModelFactory
import ru.syreno.domain.viewmodel.HdCreateChildProfileViewModel
import purchase.SubprofileFetcher
import ru.syreno.tv.hd.presentation.child.profile.edit.HdEditChildProfileActivity
import ru.syreno.tv.hd.presentation.child.profile.edit.HdEditChildProfileFragment
import ru.syreno.tv.hd.presentation.child.profile.name.HdEditChildProfileNameFragment
import ru.syreno.tv.hd.presentation.child.profile.agerestriction.HdEditChildProfileAgeRestrictionFragment
import ru.syreno.tv.hd.presentation.child.profile.gender.HdEditChildProfileGenderFragment
import ru.syreno.tv.hd.presentation.child.profile.birthday.HdEditChildProfileBirthdayFragment
import ru.syreno.tv.hd.presentation.child.profile.delete.HdDeleteChildProfileFragment
import app.di4.HdEditChildProfilePresenterFactory
import app.di4.HdEditChildProfileModule
import app.di4.HdEditChildProfileViewModelFactory2
import ru.syreno.domain.viewmodel.HdEditChildProfileViewModel
import purchase.SubprofileUpdater
import purchase.ResponseByIdRequest
import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogActivity
import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogFragment
import app.di4.HdChildContentPresenterFactory
import app.di4.HdChildContentModule
import app.di4.HdChildContentUnavailableFactory
import ru.syreno.domain.viewmodel.HdChildContentUnavailableDialogViewModel
import ru.syreno.tv.hd.presentation.child.subscription.HdChildSubscriptionDialogFragment
import app.di.factories.ActiveSubprofileFactory
import app.di.factories.ChildSubscriptionModule
import app.di.factories.HdChildSubscriptionDialogViewModelProvider
import ru.syreno.domain.viewmodel.HdChildSubscriptionDialogViewModel
import purchase.SubscriptionOptionsRequest
import app.analytics.ChildModeHelper
import ru.syreno.tv.hd.presentation.favorites.FavoritesActivity

/**
 * The app's DI graph, written by hand in the form App builds it: the modules in App's order, the
 * android injectors of the classes the code injects, and the providers App reads. Singletons are
 * created once, on first get().
 */
class DaggerTvAppComponent(
    private val appContextHolder: AppContextHolder,
    coreModule9: CoreModule,
    private val presenterModule7: PresenterModule,
    featureModule11: FeatureModule,
    featureModule12: FeatureModule,
    coreModule8: CoreModule,
    contextModule: ContextModule,
    private val glideModule7: n_2,
    presenterModule8: PresenterModule,
    private val appModule: AppModule,
    serviceModule4: ServiceModule,
    deferredModule: DeferredModule,
    playerFactoryModule: PlayerFactoryModule,
    coreModule4: CoreModule,
    glideModule4: n_2,
    presenterModule6: PresenterModule,
    featureModule10: FeatureModule,
    networkModule: NetworkModule,
    featureModule7: FeatureModule,
    presenterModule5: PresenterModule,
    coreModule6: CoreModule,
    storageModule: StorageModule,
    featureModule9: FeatureModule,
    glideModule6: n_2,
    analyticsModule: AnalyticsModule,
    authModule: AuthModule,
    serviceModule6: ServiceModule,
    contentModule: ContentModule,
    serviceModule5: ServiceModule,
    profileModule: ProfileModule,
    featureModule8: FeatureModule,
    coreModule7: CoreModule,
    settingsModule: SettingsModule,
    glideModule5: n_2,
    uiModule: UiModule,
    workerModule: WorkerModule
) {
    /**
     * A getter, not a stored value: every read goes back to appContextHolder, so each lazy member
     * takes whatever context the holder has when that member is first built.
     */
    private val context: Context get() = appContextHolder.context

    /**
     * The single preferences file behind every Preference wrapper in this class. The wrappers are
     * created anew at almost every use, but all sit over this one instance, so a value written
     * through one wrapper is read back by any other wrapper for the same key. MODE_PRIVATE keeps
     * the file to the app's own uid.
     */
    private val sharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("ott_preferences", Context.MODE_PRIVATE) }

    /**
     * Built once and shared: errorProcessor, errorDebuggerProvider and the PageNavigationFragment
     * injections of both HdHomeActivity and TvContentPlayerActivity all get this same instance.
     */
    private val errorDebugger by lazy { @Suppress("UNCHECKED_CAST")
        // The debugger gets its own event reporter and reads the device id through a fresh wrapper
        // over the shared file; the cast only gives the wrapper the generic type the debugger's
        // constructor names.
        ErrorDebugger(MetricaEventReporter(), DeviceIdPreference(sharedPreferences) as ValueHolder<String>) }

    /** One launch intent for the app: DeepLinkRouterActivity sets it, the view models read it, the splash clears it. */
    private val intentHolder: IntentHolder by lazy { IntentHolderFactory.InstanceHolder.INSTANCE.get() }

    /**
     * One state object for the whole graph: every UidsStateHandler from uidsStateHandler(), the
     * lazy passportUidController and each controller that authInitializerProvider builds all take
     * this same instance.
     */
    private val uidPairState by lazy { UidPairState() }

    /**
     * One resource provider over the context. It is handed to the splash fragment, many view model
     * factories, the notification manager, the offer text formatter and the sport event deep link
     * handler.
     */
    private val resourceProvider by lazy { DefaultResourceProvider(context) }

    /** DeepLinkRouter over DestinationIntents and LogoutDestinationHandler (RouterSwitchingProvider's default case). */
    private val router: ActivityLauncher by lazy { DeepLinkRouter(DestinationIntents.instance, LogoutDestinationHandler.INSTANCE) }

    /** CompositeConfigProvider over the experiments, Firebase and bunker config sources (MultiProviderFactory case 7). */
    private val configSource: InvalidatableConfigSource by lazy {
        // The three config sources reach MultiProviderFactory as lambdas, not instances, so when
        // each source is built is left to the factory. The result is cast to
        // InvalidatableConfigSource; a factory that returned another type would throw
        // ClassCastException on the first read of configSource.
        MultiProviderFactory(SystemStateHandlerSelector(0), { ExperimentsConfigSource(expInfosRepository, gson) },
            { FirebaseConfigSource(firebaseDelegate, gson) }, { BunkerConfigSource(configRepository, gson) }, ProviderArgument()).get()
            as InvalidatableConfigSource
    }

    /** ObservableListCache over the stored experiments (ExperimentFactory case 2 over GsonPreferencesFactory case 1). */
    @Suppress("UNCHECKED_CAST")
    private val expInfosRepository by lazy { ObservableListCache(ExpInfosPreferenceSet(sharedPreferences, gson) as SelectionHolder<ExpInfo>) }

    /**
     * EvgenAnalytics as app.di5.AppServiceFactory case 0 builds it: EvgenAnalyticsTrackers over the Metrica sender, each
     * delivery run by ReportPipeline (MovieCardFactory), which takes it as Function0; EvgenInfoProvider over the passport uid, the
     * active subprofile, the subscription, the experiments, the UTM tags and the device id; the session's params
     * (ModuleProviderFactory kind 1).
     */
    @Suppress("UNCHECKED_CAST")
    private val evgenAnalytics: EvgenAnalytics by lazy {
        // The pipeline is created once, inside this lazy block, and captured by the tracker lambda
        // below. Every evgen delivery of the process therefore runs through this one pipeline,
        // which reads the subscription through userRepository.
        val reportPipeline = ReportPipeline(userRepository, null, 2)
        // Each report is wrapped in a fresh Function0 before it reaches the pipeline. The device
        // id is read through a lambda at each use, not once here, so an id written to the
        // preferences after this point is still picked up. Build.VERSION.RELEASE is fixed for the
        // life of the process.
        EvgenAnalytics(EvgenAnalyticsTrackers(setOf(YandexMetricaSender())) { report -> reportPipeline({ report() }) },
            EvgenInfoProvider(PassportUidPreference(sharedPreferences) as ValueHolder2<PassportUid>,
                ActiveUserSubprofileIdPreference(sharedPreferences) as ValueHolder2<Long>, userRepository, expInfosRepository, utmsRepository,
                { DeviceIdPreference(sharedPreferences).item as String? }, PlatformName.ZeasnTv, Build.VERSION.RELEASE),
            AnalyticsSessionFactory())
    }

    /**
     * The two token-set preferences here hold the same keys that LogoutWorker's executor reads.
     * The scheduler instance goes to passportUidController, to every controller
     * authInitializerProvider builds, and to the router and partner binding view models.
     */
    private val logoutScheduler by lazy {
        @Suppress("UNCHECKED_CAST")
        LogoutScheduler(DeviceTokensForLogoutPreference(sharedPreferences) as SelectionHolder<String>,
            AuthTokensForLogoutPreference(sharedPreferences) as SelectionHolder<String>)
    }

    /**
     * The graph's one error reporter. Request classes, many view model factories, the Firebase
     * helper and the manifest repository all report to this same instance.
     */
    private val errorMetadata by lazy { YandexMetricaTracker() }

    /** RepositoryFactory case 6 over the experiments' registry (ModuleProviderFactory kind 2), the config flags and the error reporter. */
    private val gson: Gson by lazy {
        // Gson comes from RepositoryFactory with selector 6. The experiments' registry is built
        // from ExpConfigList.configs, spread as varargs. The flag providers in these lambdas read
        // configSource, and configSource's own lambdas read gson, so these two lazy members refer
        // to each other only through lambdas.
        RepositoryFactory(appModule, { ExperimentRegistry(*ExpConfigList.configs.toTypedArray()) }, { AnnouncesFlagProvider(configSource) },
            { PromoblockFlagProvider(configSource) }, { ConfigFlagReaderL(configSource) }, { SportVerticalHighlightsFlagProvider(configSource) },
            { errorMetadata }, 6).get() as Gson
    }

    /**
     * One UTM store, parsed with the shared Gson. It feeds the evgen info, the global event
     * params, the deep link router, the manifest repository and the payment order requests.
     */
    private val utmsRepository by lazy { UtmProviderImpl(gson) }

    /** The app's start, from which the QoS reports count the uptime. */
    private val startTime = FixedTimeSource(System.currentTimeMillis())

    /** HttpLogger over the error reporter (ProviderFactory case 19). */
    private val networkErrorReporter by lazy { HttpLogger(errorMetadata) }

    /** The device id, stored or generated (DeviceIdFactory kinds 1 and 2). */
    @Suppress("UNCHECKED_CAST")
    private val getDeviceIdInteractor by lazy { HexIdObservableFactory(DeviceIdPreference(sharedPreferences) as ValueHolder2<String>) }

    /** Maps the API's errors; a 401 or 403 clears the stored tokens (nothing more is asked of it on those). */
    @Suppress("UNCHECKED_CAST")
    private val errorAdapter: ErrorAdapter by lazy {
        // The cleared device and auth tokens use the same preference keys that
        // AuthHeaderInterceptor, the splash and the router view models read. One adapter is passed
        // to every API provider and to nearly every request built in this class.
        ApiModule(accountRepository, { }, DeviceTokenPreference(sharedPreferences) as ValueHolder2<String>,
            AuthTokenPreference(sharedPreferences) as ValueHolder2<String>)
    }

    /** The shop's availability (DelegatingProvider case 0, ConfigFlagSwitchingProvider). */
    private val storeAvailabilityChecker by lazy {
        // A disabled store check, the platform config and the in-apps flag over the context. One
        // instance serves every payment, paywall and subscription screen, and also the store
        // header of the HTTP client.
        StoreAvailabilityChecker(context, DisabledStoreCheck(), configRepository, GoogleInAppsFlagProvider(configSource))
    }

    /**
     * As ApiModuleProvider case 0 builds it: no logging interceptors (debug off, DelegatingProvider case 1), the common
     * headers (InteractorFactory4 case 1), the cache time, the auth header (ProvidersFactory case 0), the connection check
     * (ProviderFactory case 18) and the error reporter (ProviderFactory case 4).
     */
    @Suppress("UNCHECKED_CAST")
    private val httpClientProvider: HttpClientProvider by lazy {
        // Built once, but its item is read inside the header lambda below rather than here, so a
        // device id stored after the client is built still reaches the header.
        val deviceIdPreference = DeviceIdPreference(sharedPreferences)
        // Asked through the lambda below, where orEmpty() turns a null installation id into an
        // empty string.
        val firebaseInstallationId = FirebaseInstallationIdProvider(firebaseDelegate)
        // The interceptors go in the order listed: common headers, cache time, auth header,
        // connection check, error reporter. A device id that is not yet stored is sent as "". The
        // store type is reached through a Provider, so storeAvailabilityChecker is only built when
        // the header first asks for it.
        ApiHttpClientProvider(emptyList(), DeviceHeadersInterceptor(AppEnvironment.getUserAgent(), Build.MANUFACTURER, Build.MODEL,
            AppEnvironment.getPlatform(), Build.VERSION.RELEASE, AppEnvironment.getAppVersion(), { deviceIdPreference.item as String? ?: "" },
            StoreTypeIfAvailable(null, inject.Provider { storeAvailabilityChecker }), null, { firebaseInstallationId().orEmpty() }),
            CacheTimeInterceptor.INSTANCE, AuthHeaderInterceptor(accountRepository, DeviceTokenPreference(sharedPreferences),
                AuthTokenPreference(sharedPreferences)), ConnectionCheckInterceptor(connectionChecker),
            ErrorReporterInterceptor(networkErrorReporter), context, YandexSslTrustFactoryPreference(sharedPreferences),
            YandexDnsFallbackPreference(sharedPreferences))
    }

    /** The backend's API (ApiProviderFactory index 3); RetrofitFactory points it at the setting app.backend.url where set. */
    private val ottApiProvider by lazy { OttApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter) }

    /** The updater's API (ApiProviderFactory index 10). */
    private val updaterApiProvider by lazy { UpdaterApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter) }

    /**
     * As InteractorFactory2 case 2 builds it: the API monitoring (ReporterFactory index 0 over the QoS reporter of
     * QosFactory, which queues its events for the QoS API), the API's debugger (MixedServiceFactory case 0), the error
     * debugger and the error reporter.
     */
    private val errorProcessor by lazy {
        // Two debuggers are passed: a new DefaultDebugger with its own event reporter, and the
        // shared errorDebugger. Both read the device id from the shared file. The request classes
        // built in this component all take this one processor.
        @Suppress("UNCHECKED_CAST")
        ErrorProcessor(ReporterHolder(qosMonitoringReporter), DefaultDebugger(MetricaEventReporter(), DeviceIdPreference(sharedPreferences) as ValueHolder<String>),
            errorDebugger, errorMetadata)
    }

    /** QosFactory's reporter, which queues its events for the QoS API. */
    private val qosMonitoringReporter by lazy {
        // Events are scheduled on Schedulers.io(). Uptime counts from startTime, which is fixed
        // when the component is constructed, not when this reporter is first built. The device id
        // comes from getDeviceIdInteractor and the queue from qosReporter.
        SimpleQosMonitoringReporter(AppEnvironment.getServiceId(), AppEnvironment.getAppVersion(), startTime,
            Build.MANUFACTURER, Build.MODEL, AppEnvironment.getPlatform(), Build.VERSION.RELEASE, getDeviceIdInteractor, qosReporter,
            Schedulers.io())
    }

    /** The queue of QoS events for the QoS API, which the reporter fills and QosReportWorker sends. */
    private val qosReporter by lazy {
        // The QoS API version is read from Koin with qosApiVerQualifier when this lazy value is
        // first built, so Koin must hold that definition by then. The queue gets its own new
        // QosReportScheduler. The same queue instance goes to QosReportWorker through its
        // injector.
        QueuedEventSender(context, RequestFactory(QosApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter),
            AppEnvironment.getKoin().get(qosApiVerQualifier)), QosReportScheduler())
    }

    /** ProfileRepositoryImpl over the profile, subscription and subscription details requests (MultiProviderFactory case 5). */
    private val userRepository: SubscriptionSource by lazy {
        // The OTT API version is read once here and shared by the three requests below.
        val apiVersion = AppEnvironment.getOttApiVer()
        // The lambdas give, in order, the profile request (which also reads the active
        // subprofile), the purchase request and the product request. MultiProviderFactory over
        // presenterModule7 decides how they are combined, and the result must be a
        // SubscriptionSource or the cast fails on first read.
        MultiProviderFactory(presenterModule7, { CachedDataSupplier(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter,
            activeUserSubprofileRepository) }, { PurchaseLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
            { ProductLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) }).get() as SubscriptionSource
    }

    /** DefaultConfigRepository over the platform config request (InteractorFactory4 case 4) and the config sources (MultiProviderFactory case 0). */
    private val configRepository: ConfigRepository by lazy {
        // The platform config request reads the config version and the config name from two
        // separate getConfigVersionProvider() calls. The second lambda hands over the shared
        // configSource itself.
        MultiProviderFactory(SystemStateHandlerSelector(0), { PlatformConfigSupplier(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor,
            errorAdapter, networkErrorReporter, AppEnvironment.getPlatform(), AppEnvironment.getConfigVersionProvider().version,
            AppEnvironment.getConfigVersionProvider().configName, gson) }, { configSource }, { BunkerConfigSource(configRepository, gson) }).get()
            as ConfigRepository
    }

    /** AuthTokenLoader (ProvidersFactory case 1). */
    private val bindDeviceInteractor: ContentMetadataFetcher by lazy {
        // Binds the device using the stored or generated device id. Unlike the requests around it,
        // it is given neither the error adapter nor the network error reporter.
        AuthTokenLoader(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, getDeviceIdInteractor)
    }

    /** NotificationModelSupplier (ProvidersFactory case 7). */
    private val getNotificationInteractor: NotificationModelSupplier by lazy {
        // Sends the platform and the app version with the request. One instance is shared by the
        // router, splash and auth view model factories.
        NotificationModelSupplier(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, AppEnvironment.getPlatform(),
            AppEnvironment.getAppVersion())
    }

    /**
     * SubscriptionBalanceLoader (ProvidersFactory's default case) over the experiments' request (InteractorFactory4 case 9,
     * the Metrica ids of DeviceIdFactory kinds 3 and 5), the config's defaults and the experiments' caches (MultiProviderFactory
     * case 2: the stored experiments, their stored defaults (ExperimentFactory case 0, GsonPreferencesFactory case 0), no fallbacks).
     */
    @Suppress("UNCHECKED_CAST")
    private val updateExpsInteractor: SubscriptionBalanceLoader by lazy {
        // One identifiers provider over the context feeds both the uuid supplier and the device id
        // provider below.
        val metricaIds = MetricaIdentifiersProvider(context)
        // The experiments request goes through its own ExpApiProvider, which, unlike the other API
        // providers here, is built without the error adapter. The composite cache is made of the
        // stored experiments (the same expInfosRepository the analytics read), the stored defaults
        // and an empty cache.
        SubscriptionBalanceLoader(CombinedListFetcher(MetricaUuidSupplier(metricaIds), DeviceIdProvider(metricaIds), getDeviceIdInteractor,
            ExpApiProvider(RetrofitFactory(), httpClientProvider, gson), gson), configRepository, MultiProviderFactory(glideModule7, { expInfosRepository },
            { ItemSetCache(ExpDefaultsPreferenceSet(sharedPreferences, gson) as SelectionHolder<ExpConfigEntry>) }, { EmptyCache() }).get() as CompositeCache)
    }

    /** The account repository's logout, which ProvidersFactory case 9 reads from its first provider. */
    private val logoutHandler: LogoutHandler by lazy { object : LogoutHandler { override fun invoke() = accountRepository.logout() } }

    /**
     * DefaultLogoutHelper over the activity's router (LogoutHelperFactory index 0), the unbinding of the device by its auth
     * and device tokens (ProvidersFactory case 9, InteractorFactory3 cases 5 to 8); the graph binds no postprocessor (NullFactory).
     */
    @Suppress("UNCHECKED_CAST")
    private fun logoutHelper(activity: FragmentActivity): DeauthorizeFlow {
        // Called per activity or fragment host: each call builds a new helper over that activity's
        // router, reading the API version once for both unbind requests.
        val apiVersion = AppEnvironment.getOttApiVer()
        // FallbackLoader gets the account logout first, then the OAuth-token unbind, then the
        // device-token unbind; both unbinds use the stored or generated device id. The last
        // argument is the null postprocessor slot.
        return DefaultLogoutHelper(featureRouter(activity), DeviceTokenPreference(sharedPreferences) as ValueHolder2<String>, accountRepository,
            FallbackLoader(logoutHandler, TokenSubscriptionLoader(getDeviceIdInteractor, OAuthRequestLoader(ottApiProvider, apiVersion, errorProcessor)),
                FilmTokenLoader(getDeviceIdInteractor, DeviceTokenRequest(ottApiProvider, apiVersion, errorProcessor))), null)
    }

    /** UserStat over UserProfileReporterImpl (StatEventFactory case 22), the event reporter, the platform and the device id (MultiProviderFactory case 4). */
    @Suppress("UNCHECKED_CAST")
    private val authStat: UserStat by lazy {
        // Built with EmptyFactory. The lambdas give the profile reporter (with the platform and
        // the installer package), the shared event reporter, and a device id preference over the
        // shared file.
        MultiProviderFactory(EmptyFactory(), { UserProfileReporterImpl(AppEnvironment.getPlatform(), InstallerPackageProvider(context)) },
            { eventReporter }, { DeviceIdPreference(sharedPreferences) }).get() as UserStat
    }

    /** FirebaseAnalyticsHelper, its failures reported to the error reporter (ModuleFactory case 5). */
    private val firebaseDelegate: PlayerListener by lazy { FirebaseAnalyticsHelper(context) { errorMetadata.reportError(it, null) } }

    /** AppUpdateLoader over the updater's API, with no build name after the app's (its hold time kept in the preferences). */
    private val appUpdateInteractor: AppUpdateLoader by lazy {
        // One loader, so one hold-time store, is shared by the router, splash, home and profile
        // view model factories.
        AppUpdateLoader(updaterApiProvider, InstalledAppInfo(""), DeviceInfo(context), errorProcessor, errorAdapter, networkErrorReporter,
            HoldTimeStorage(sharedPreferences))
    }

    /** The image and its blurred copy (InteractorFactory3 kind 4): DrawableLoader and BlurredDrawableMapper over the context. */
    @Suppress("UNCHECKED_CAST")
    private val loadAndBlurImageInteractor by lazy {
        // Both loaders take the context. The cast only gives BlurredDrawableMapper the function
        // type that ImagePairLoader accepts. One instance is shared by every screen here that
        // shows a blurred image.
        ImagePairLoader(DrawableLoader(context), BlurredDrawableMapper(context) as (Drawable, Int) -> Observable<Drawable>)
    }

    /** PriceFormatter2 (ResourcesFactory's default index) under the type its callers name. */
    private val priceFormatter = object : PriceFormatter { override fun invoke(p1: PriceDetails) = PriceFormatter2.INSTANCE(p1) as String }

    /** DimensionProvider (ResourcesFactory index 1), the duration's text, under the type its callers name. */
    private val durationFormatter = object : StringResolver {
        // The cast to String throws ClassCastException if DimensionProvider ever returns another
        // type; the context argument is passed through unchanged.
        override fun invoke(p1: Context, p2: Int) = DimensionProvider.INSTANCE(p1, p2) as String
    }

    /** Image urls sized for the screen (the full-screen image size specifier). */
    private val fullscreenImageSizeSpecifier by lazy { ScreenSizeUriTransform(DisplayPointProvider(context)) }

    /** As RepositoryFactory case 4 builds it, over the active subprofile and the stream formats the device's DRM plays (ProviderFactory case 0). */
    private val getSelectionsInteractor by lazy {
        // The OS version is read from the device info provider once, when this lazy value is
        // built. The same request object then serves both the selection window and the home page
        // factories.
        SelectionItemsRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
            AppEnvironment.getServiceId(), activeUserSubprofileRepository, AppEnvironment.getDeviceInfoProvider().osVersion,
            SupportedStreamFormatsProvider(MediaDrmSupport.instance))
    }

    /**
     * The selection window's view models (HdSelectionWindowDependenciesFactory): 4 columns a row, pages of 10 rows, a
     * blur radius of 50 and offers kept 48 hours (ResourceSwitchingProvider's 50 and 48).
     */
    private fun selectionWindowViewModelFactory(fragment: HdSelectionWindowFragment) =
        HdSelectionWindowDependenciesFactory(PromocodeModule(), { fragment }, { 48 }, { 50 }, { 4 }, { 10 }, { userRepository },
            { DrawableLoader(context) }, { loadAndBlurImageInteractor }, { getSubscriptionOptionsInteractor },
            { storeAvailabilityChecker }, { getSelectionsInteractor }, { durationFormatter }, { priceFormatter },
            { fullscreenImageSizeSpecifier }, { errorMetadata }).get() as ViewModelProvider.Factory

    /**
     * The home page's view models (HdHomePageSelectionWindowFactory): pages of 10 rows of 4 columns and header offers kept
     * 48 hours, as the selection window's; the refresh period is the graph's timeout (TimeoutModule).
     */
    private fun homePageSelectionWindowViewModelFactory(fragment: HdHomePageSelectionWindowFragment, navigator: Navigator): ViewModelProvider.Factory {
        // Read once per factory and shared by every request built below.
        val apiVersion = AppEnvironment.getOttApiVer()
        // Read once per factory, like the API version above.
        val serviceId = AppEnvironment.getServiceId()
        // One module instance serves the factory, the payment flow handler's
        // SelectionWindowFactory and the player params, so all three are derived from the same
        // module object.
        val module = HdHomePageModule()
        // Lambda order must match the factory's parameters. The refresh period is the Long that
        // DivModuleFactory derives from TimeoutModule. The continue watching list uses
        // getContinueWatchingApiVer rather than the OTT API version that the other requests take.
        // Every lambda runs only when the factory asks for it.
        return HdHomePageSelectionWindowFactory(module, { fragment }, { 48 }, { 10 }, { 4 }, { 4 }, { DivModuleFactory(TimeoutModule()).get() as Long },
            { StartSectionResolver() }, { userRepository }, { getActiveUserSubprofileInteractor }, { getSubscriptionOptionsInteractor },
            { storeAvailabilityChecker }, { getSelectionsInteractor },
            { PurchaseListRequest(ottApiProvider, AppEnvironment.getContinueWatchingApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
                serviceId, activeUserSubprofileRepository) },
            { BooleanFetcher(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId, activeUserSubprofileRepository,
                AppEnvironment.getDeviceInfoProvider().osVersion, SupportedStreamFormatsProvider(MediaDrmSupport.instance)) },
            { FilmOfferLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId, configRepository) },
            { PurchaseOptionsRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId) },
            { GetSeasonsInteractor(ContentInfoLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId)) },
            { GetContentNextEpisodeInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId,
                activeUserSubprofileRepository) },
            { FilmResponseRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository) },
            { UserSubprofileSubscriptionChecker.INSTANCE }, { ContinueWatchingHintShownPreference(sharedPreferences) }, { DrawableLoader(context) },
            { loadAndBlurImageInteractor }, { SelectionStat(eventReporter) }, { EvgenHomePageSelectionWindowAnalytics(evgenAnalytics) },
            { durationFormatter }, { priceFormatter }, { fullscreenImageSizeSpecifier },
            { SelectionWindowFactory(module, { navigator }, 1).get() as PaymentFlowHandler },
            { GetContentTrailersInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
            { backgroundTrailerPlayerBuilder() }, { ElapsedRealtimeClock() }, { DivModuleFactory(module).get() as PlayerParams }, { EventSubject() }).get()
            as ViewModelProvider.Factory
    }

    /**
     * The search page's view models (HdSuggestFactory): the suggest request over the OTT API (RepositoryFactory case 5), the
     * search stat (StatEventFactory case 20), the suggest analytics (ProviderFactory case 2), impressions seen at 50 % for
     * 250 ms, and the voice search over its two config flags.
     */
    private fun hdSuggestViewModelFactory(fragment: HdSuggestFragment) =
        HdSuggestFactory(HdSuggestModule(), { fragment }, { SearchRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter,
            networkErrorReporter, AppEnvironment.getServiceId(), activeUserSubprofileRepository, { AnnouncesFlagProvider(configSource)() }) },
            { MetricaUuidDeviceIdSupplier(MetricaIdentifiersProvider(context)) }, { accountRepository }, { TellaVik.InstanceHolder.INSTANCE },
            { SearchStat(eventReporter) }, { SearchSuggestAnalytics(evgenAnalytics) }, { priceFormatter }, { 50 }, { 250L },
            { VoiceSearchAvailability(context, ConfigFlagReaderJ(configSource), GoogleVoiceSearchFlagProvider(configSource)) }).get()
            as ViewModelProvider.Factory

    /** A person's films (FilmographyPresenterFactory): a blur radius of 50, impressions seen at 50 % for 250 ms. */
    private fun filmographyViewModelFactory(fragment: FilmographyFragment) =
        FilmographyPresenterFactory(FilmographyModule(), { fragment }, { 50 }, { loadAndBlurImageInteractor }, { ItemByIndexRequest(ottApiProvider,
            AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter, AppEnvironment.getServiceId()) }, { priceFormatter },
            { ProfileStat(eventReporter) }, { errorMetadata }, { 50 }, { 250L }, { PersonCardAnalytics(evgenAnalytics) }, { resourceProvider },
            { CollectionsNavigator(featureRouter(fragment.requireActivity())) }, { Top250NewDesignFlagProvider(configSource) }).get()
            as ViewModelProvider.Factory

    /** The events of a sport screen, refreshed by id as SportUpdaterFactory (index 1) builds them over NetworkFactory case 7. */
    private fun sportEventsUpdater() = SportUpdaterFactory(StateLiveDataHelper(0), { SportItemsByIdsLoader(sportApiProvider,
        AppEnvironment.getSportApiVer(), errorProcessor, errorAdapter, networkErrorReporter, AppEnvironment.getServiceId()) }, 1).get()
        as SportEventsByStateSource

    /** A competition's collections (SportCompetitionFactory): a skeleton of 4 columns, impressions seen at 50 % for 250 ms. */
    private fun sportCompetitionViewModelFactory(fragment: SportCompetitionFragment) =
        SportCompetitionFactory(PlaceholderModuleFactory(), { 4 }, { fragment }, { 50 }, { 250L },
            { PurchaseLoader(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter) },
            { CompetitionLoader(sportApiProvider, AppEnvironment.getSportApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
                AppEnvironment.getServiceId()) }, { DrawableLoader(context) }, { sportEventsUpdater() }, { ElapsedRealtimeClock() },
            { SportEvgenAnalytics(evgenAnalytics) }).get() as ViewModelProvider.Factory

    /** The SPORT page's showcase (SportMainPresenterFactory), sized as the competition's; its promos as ModuleFactory case 1 builds them. */
    private fun sportMainViewModelFactory() =
        SportMainPresenterFactory(StubModule(), { 4 }, { 50 }, { 250L },
            { SportMainScreenLoader(sportApiProvider, AppEnvironment.getSportApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
                AppEnvironment.getServiceId()) },
            { PurchaseLoader(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter) },
            { DrawableLoader(context) }, { sportEventsUpdater() },
            { SportPromoUpdaterImpl(SportMainPageLoader(sportApiProvider, AppEnvironment.getSportApiVer(), errorProcessor, errorAdapter,
                networkErrorReporter, AppEnvironment.getServiceId()), DrawableLoader(context)) },
            { SportEvgenAnalytics(evgenAnalytics) }, { ElapsedRealtimeClock() }).get() as ViewModelProvider.Factory

    /** A team's collections (SportTeamPresenterFactory), sized as the competition's. */
    private fun sportTeamViewModelFactory(fragment: SportTeamFragment) =
        SportTeamPresenterFactory(SportTeamModule(), { 4 }, { fragment }, { 50 }, { 250L },
            { PurchaseLoader(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter) },
            { TeamLoader(sportApiProvider, AppEnvironment.getSportApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
                AppEnvironment.getServiceId()) }, { DrawableLoader(context) }, { sportEventsUpdater() },
            { SportEvgenAnalytics(evgenAnalytics) }, { ElapsedRealtimeClock() }).get() as ViewModelProvider.Factory

    /** The subscription options (InteractorFactory4), as giftRouter takes them. */
    private val getSubscriptionOptionsInteractor by lazy {
        // Built once over the config repository and reused wherever this name appears: the
        // selection window, home, the filmography, favourites, the music paywall, the sport stub,
        // promocode error and subscription payment screens.
        ContentListRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
            AppEnvironment.getServiceId(), configRepository)
    }

    /** The person's films of the first design (DeprecatedHdFilmographyPresenterFactory), sized as the new design's. */
    private fun deprecatedFilmographyViewModelFactory(fragment: DeprecatedHdFilmographyFragment) =
        DeprecatedHdFilmographyPresenterFactory(DeprecatedHdFilmographyModule(), { fragment }, { 48 }, { getSubscriptionOptionsInteractor }, { 50 },
            { DrawableLoader(context) }, { loadAndBlurImageInteractor }, { ItemByIndexRequest(ottApiProvider, AppEnvironment.getOttApiVer(),
                errorProcessor, errorAdapter, networkErrorReporter, AppEnvironment.getServiceId()) }, { durationFormatter }, { priceFormatter },
            { fullscreenImageSizeSpecifier }, { ProfileStat(eventReporter) }, { errorMetadata }, { storeAvailabilityChecker }, { 50 }, { 250L },
            { PersonCardAnalytics(evgenAnalytics) }, { CollectionsNavigator(featureRouter(fragment.requireActivity())) }).get()
            as ViewModelProvider.Factory

    /** A selection's films (RepositoryFactory's selection request), over the active subprofile and the device's stream formats. */
    private val getSelectionInteractor by lazy {
        // Built once, with the OS version read at that moment. The deprecated and new selection
        // fragments share it.
        SelectionWindowRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
            AppEnvironment.getServiceId(), activeUserSubprofileRepository, AppEnvironment.getDeviceInfoProvider().osVersion,
            SupportedStreamFormatsProvider(MediaDrmSupport.instance))
    }

    /** A selection of the first design (DeprecatedHdSelectionPresenterFactory): 5 columns, pages of 30, blurred by 50. */
    private fun deprecatedSelectionViewModelFactory(fragment: DeprecatedHdSelectionFragment) =
        DeprecatedHdSelectionPresenterFactory(DeprecatedHdSelectionModule(), { fragment }, { 48 }, { 50 }, { 5 }, { 30 }, { DrawableLoader(context) },
            { loadAndBlurImageInteractor }, { getSelectionInteractor }, { SelectionAnalytics(evgenAnalytics) }, { durationFormatter },
            { priceFormatter }, { fullscreenImageSizeSpecifier }, { errorMetadata }, { Top250NewDesignFlagProvider(configSource) }).get()
            as ViewModelProvider.Factory

    /**
     * A series' seasons and episodes (HdEpisodesPresenterFactory), each request as NetworkFactory and InteractorFactory build
     * it; the graph binds no purchase postprocessor (NullFactory); images blurred by 50, impressions at 50 % for 250 ms.
     */
    @Suppress("UNCHECKED_CAST")
    private fun episodesViewModelFactory(fragment: HdEpisodesFragment, navigator: Navigator): ViewModelProvider.Factory {
        // Read once per factory and shared by the requests below.
        val apiVersion = AppEnvironment.getOttApiVer()
        // Read once per factory, like the API version above.
        val serviceId = AppEnvironment.getServiceId()
        // The purchase postprocessor slot gets { null }. The promo image loader's cast only
        // relabels ImageMapLoader as a function type. Each DefaultPaymentFlowHandler is built over
        // the caller's navigator, so payment steps open from this screen's activity.
        return HdEpisodesPresenterFactory(EmptyModuleA(), { fragment }, { 50 }, { loadAndBlurImageInteractor }, { getActiveUserSubprofileInteractor },
            { PurchaseLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
            { ContentBonusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId) },
            { GetSeasonsInteractor(ContentInfoLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId)) },
            { ContentPurchaseOptionsRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository) },
            { GetContentNextEpisodeInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId,
                activeUserSubprofileRepository) },
            { FilmBonusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId, activeUserSubprofileRepository) },
            { FilmOfferLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId, configRepository) },
            { PromoImageLoader(ImageMapLoader(DrawableLoader(context)) as (Collection<String>) -> Observable<Map<String, Drawable>>) },
            { DefaultPaymentFlowHandler(navigator) }, { null }, { durationFormatter }, { priceFormatter }, { WatchedContentIdPreference(sharedPreferences) },
            { WatchedContentPositionPreference(sharedPreferences) }, { AgeLimitChecker.INSTANCE }, { UserSubprofileSubscriptionChecker.INSTANCE },
            { errorMetadata }, { 50 }, { 250L }, { OfferTextFormatter(evgenAnalytics, resourceProvider, priceFormatter) }, { LiveResultNotifier() },
            { EventSubject() }, { storeAvailabilityChecker }).get() as ViewModelProvider.Factory
    }

    /**
     * The film card's view models (ContentCardPresenterFactory), each request as NetworkFactory, InteractorFactory2,
     * InteractorFactory4, ProvidersFactory and ProviderFactory build it: 48 hours of rental left shown, directors' films
     * in 1 row of 10, impressions seen at 50 % for 250 ms; the graph binds no purchase postprocessor (NullFactory).
     */
    @Suppress("UNCHECKED_CAST")
    private fun contentCardViewModelFactory(activity: HdContentCardActivity, navigator: Navigator): ViewModelProvider.Factory {
        // Read once for every request of the card.
        val apiVersion = AppEnvironment.getOttApiVer()
        // Read once for the card, like the API version above.
        val serviceId = AppEnvironment.getServiceId()
        // A single ContentLoader for the card: the user rating request takes it, and the factory
        // gets the same instance again through { isContentWatched }.
        val isContentWatched = ContentLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter)
        // The small image size passes as the literal "160x90". GetContentStreamsMetadataInteractor
        // is given the manufacturer, model, platform, OS release (twice), device type and
        // Build.DEVICE, all fixed for the process. The notification manager is the shared one that
        // home and the player also use.
        return ContentCardPresenterFactory(ContentCardModule(), { activity }, { 48 }, { 1 }, { 10 }, { MonetizationPriceStat(eventReporter) },
            { loadAndBlurImageInteractor }, { fullscreenImageSizeSpecifier }, { DrawableLoader(context) }, { FixedSizeUriTransform("160x90") },
            { EvgenMovieCardOfferAnalytics(context, evgenAnalytics) }, { getActiveUserSubprofileInteractor },
            { PurchaseLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
            { ContentBonusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId) },
            { ContentStatusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
            { ContentMetadataLoader(ContentLicenseRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId)) },
            { ContentUserRatingRequest(DeviceTokenPreference(sharedPreferences) as ValueHolder2<String>, ContentInfoRequest2(ottApiProvider, apiVersion,
                errorProcessor, errorAdapter, networkErrorReporter), ContentInfoRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter,
                networkErrorReporter), isContentWatched) },
            { GetContentStreamsMetadataInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId,
                Build.MANUFACTURER, Build.MODEL, AppEnvironment.getPlatform(), Build.VERSION.RELEASE, Build.VERSION.RELEASE, AppEnvironment.getDeviceType(),
                Build.DEVICE, ContentStreamsMetadataInteractorFactory as () -> String) },
            { GetSeasonsInteractor(ContentInfoLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId)) },
            { GetContentNextEpisodeInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId,
                activeUserSubprofileRepository) },
            { ContentPurchaseOptionsRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository) },
            { GetContentTrailersInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
            { FilmBonusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId, activeUserSubprofileRepository) },
            { FilmOfferLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId, configRepository) },
            { FilmRatingLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository) },
            { FilmResponseRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository) },
            { ItemByIndexRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId) },
            { GetRecommendationsInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId) },
            { PromoImageLoader(ImageMapLoader(DrawableLoader(context)) as (Collection<String>) -> Observable<Map<String, Drawable>>) },
            { DefaultPaymentFlowHandler(navigator) },
            { PurchaseOptionsRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId) },
            { PurchaseProgressFlagProvider(configSource) },
            { ContentByIdLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
            { PurchaseMetadataRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter) },
            { TemplateFetchRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter) },
            { RequestDependencies(ottApiProvider, ApiVersionProvider { apiVersion }, errorProcessor, errorAdapter, networkErrorReporter) },
            { isContentWatched }, { ContentPurchaseLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
            { ContentDeleteAction(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
            { AgeLimitChecker.INSTANCE }, { UserSubprofileSubscriptionChecker.INSTANCE }, { null }, { durationFormatter }, { priceFormatter },
            { errorMetadata }, { DeviceTokenPreference(sharedPreferences) }, { WatchedContentIdPreference(sharedPreferences) },
            { WatchedContentPositionPreference(sharedPreferences) }, { EvgenMovieCardAnalytics(evgenAnalytics) }, { 50 }, { 250L },
            { resourceProvider }, { EventSubject() }, { storeAvailabilityChecker }, { ConfigFlagReaderD(configSource) },
            { notificationManager }).get() as ViewModelProvider.Factory
    }

    /**
     * The background trailer's player builder (PlayerBuilderFactory kind 0): ExoPlayer's delegate factory over the track
     * selector and the media source factory (PlayerFactoryProvider), and the plain strategy (ModuleProviderFactory) over
     * the stream tracking factory; with ott, the content players' builder: the OTT strategy of
     * OttPlayerStrategyFactoryProvider, which resolves a content id through the content manifest repository.
     */
    private fun backgroundTrailerPlayerBuilder(ott: Boolean = false): YandexPlayerBuilder<Player> {
        // A new delegate factory per builder, over two player factory providers: one built over
        // the context, one over the shared HTTP client.
        val delegateFactory = PlayerBuilderFactory(DefaultPlayerModule(), { context },
            PlayerFactoryProvider(PlayerFactoryModule(), { context }, 1), PlayerFactoryProvider(PlayerFactoryModule(), { httpClientProvider }, 0), 1)
        // A new stream tracking factory per builder, but every builder shares
        // playerScheduledExecutor, while SdkServiceFactory yields an executor service at each
        // call. The agent string is the http.agent system property, or "" when it is unset.
        val strmManagerFactory: StrmManagerFactory = PlayerFactoriesKt.createStrmManagerFactory(context, httpClientProvider, JsonConverterImpl(),
            PassportAccountModule().provideAccountProvider(accountRepository), DeviceIdParamsFactory(DeviceIdPreference(sharedPreferences) as ValueHolder2<String>),
            VideoPlayerContextHolderB(context), VideoPlayerContextHolderA(context), SdkServiceFactory(ExecutorModule()).get() as ExecutorService,
            playerScheduledExecutor, System.getProperty("http.agent") ?: "", expInfosRepository)
        // The plain strategy over this builder's tracking factory; it is used when ott is false
        // (the trailers).
        val strategyFactory = ModuleProviderFactory(PlayerStrategyModule(), { context }, { strmManagerFactory })
        // Both strategy providers are created, but only one is passed below. The OTT strategy
        // factory itself is built only when its provider is asked, over the shared manifest
        // repository and this builder's tracking factory.
        val ottStrategyFactory = javax.inject.Provider { OttPlayerStrategyFactory(OttStrategyBuilder().context(context)
            .manifestRepository(contentManifestRepository).strmManagerFactory(strmManagerFactory)) }
        // The chosen provider goes to the builder factory, and the result is cast to a builder of
        // ExoPlayer's Player.
        @Suppress("UNCHECKED_CAST")
        return PlayerBuilderFactory(DefaultPlayerModule(), { context }, delegateFactory, if (ott) ottStrategyFactory else strategyFactory, 0).get()
            as YandexPlayerBuilder<Player>
    }

    /** The player SDK's scheduled executor, shared by every player builder. */
    private val playerScheduledExecutor by lazy { Executors.newSingleThreadScheduledExecutor() }

    /** The sport API (the sport loaders of NetworkFactory cases 4 to 11). */
    private val sportApiProvider by lazy { SportApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter) }

    /**
     * The router, built on the first link it handles: the startup view models hand it a link only once the config
     * has loaded, and the TV flag is read as the router is built (TrackingFactory case 0).
     */
    private val deepLinkHandler: DeepLinkHandler = object : DeepLinkHandler {
        // Asking for the schemes also builds the router, so the TV flag is read at that moment,
        // even if no link has been handled yet.
        override fun getSchemes() = deepLinkRouter.schemes
        // Every argument goes through unchanged to the lazily built router.
        override fun handle(navigator: Navigator, flag: Boolean, code: Int, deepLink: Intent, callback: DeepLinkCallback?) =
            deepLinkRouter.handle(navigator, flag, code, deepLink, callback)
    }

    /**
     * deeplink.DeepLinkRouter with its handlers (TrackingFactory case 0), the sport, music and TV flags as ServiceFactory
     * and ConfigFlagReaderG read them.
     */
    private val deepLinkRouter: DeepLinkHandler by lazy {
        // One stat object and one analytics object are shared by the router and by every handler
        // registered below.
        val stat = DeepLinkStat(eventReporter)
        val analytics = DeepLinkAnalytics(evgenAnalytics)
        // One sport flag reader serves the home, competition, team and event handlers.
        val sportFlag = PassportAwareFlagReader(configSource, accountRepository)
        // One music flag provider serves both the home and music handlers.
        val musicFlag = MusicSettingsFlagProvider(configSource, accountRepository)
        // The TV flag: read once below to decide whether TvDeepLinkHandler is registered, and also
        // passed to the home handler.
        val tvFlag = ConfigFlagReaderG(configSource)
        // The film and seasons handlers are kept in locals because HdFilmLinkHandler wraps these
        // same instances, which are also registered on their own.
        val filmHandler = FilmDeepLinkHandler(stat, analytics, null)
        val seasonsHandler = SeasonsDeepLinkHandler(stat, analytics, null)
        // Handlers are registered in the order written; the router itself also takes the UTM
        // store.
        DeepLinkRouter2(utmsRepository, stat, analytics).apply {
            register(LaunchDeepLinkHandler(stat, analytics))
            // The home handler's toggle is read from Koin when the router is built.
            register(HomeDeepLinkHandler(AppEnvironment.getKoin().get<FlagStateToggle>(), sportFlag, musicFlag, tvFlag, stat, analytics))
            register(SelectionWindowDeepLinkHandler(stat, analytics))
            register(SelectionDeepLinkHandler(stat, analytics))
            register(filmHandler)
            register(seasonsHandler)
            register(HdFilmLinkHandler(filmHandler, seasonsHandler, stat, analytics))
            // Evaluated once, when the router is built: a TV flag that turns on later does not add
            // this handler for the rest of the component's life.
            if (tvFlag()) register(TvDeepLinkHandler(stat, analytics))
            register(PersonDeepLinkHandler(stat, analytics))
            register(SportCompetitionDeepLinkHandler(sportFlag, stat, analytics))
            register(SportTeamDeepLinkHandler(sportFlag, stat, analytics))
            // Of the handlers registered here, this is the only one given a request of its own (a
            // sport event loader); it also builds text through the resource provider.
            register(SportEventDeepLinkHandler(sportFlag, SportEventLoader(sportApiProvider, AppEnvironment.getSportApiVer(), errorProcessor,
                errorAdapter, networkErrorReporter, AppEnvironment.getServiceId()), resourceProvider))
            register(MusicDeepLinkHandler(musicFlag, stat, analytics))
            // The partner handler is built by MultiProviderFactory over appModule, with an empty
            // title, the account repository and the bindings preference that the binding screen
            // and LogoutWorker also use.
            register(MultiProviderFactory(appModule, { TitleProvider.EmptyTitleProvider.INSTANCE }, { accountRepository },
                { partnerBindingsPreference }).get() as PartnerDeepLinkHandler)
        }
    }

    /** The partner bindings done on this device (MultiProviderFactory case 1 and the binding's view model). */
    private val partnerBindingsPreference by lazy { PartnerBindingsPreference(sharedPreferences, gson) }

    /**
     * The activity's router, as AppHelpers.obtainRouter gives it (MultiProviderFactory cases 8 to 17) over RouterProvider
     * (DivModuleFactory); the route binders of app/routing (NetworkServiceFactoryA to E) join its configurers once they compile.
     */
    /** The router configurers of app/routing that compile (NetworkServiceFactory A to E build each kind of each). */
    private val routerConfigurers: Set<RouterConfigurer> = (0..3).flatMap { listOf(ItemBinder(it), ScreenBinder(it), ViewModelBinder(it), CardBinder(it), ModelBinder(it)) }.toSet()

    /**
     * A new router per call, built from providers of the activity, a new RouterProvider and the
     * shared configurers.
     */
    private fun featureRouter(activity: FragmentActivity): FeatureRouter {
        val a = inject.Provider { activity }
        val f = inject.Provider { RouterProvider() }
        val c = inject.Provider { routerConfigurers }
        // The first matching branch wins, so an activity of a type listed further down that also
        // extends an earlier type takes the earlier branch. The else branch returns AppHelpers'
        // router at once, skipping the get() and cast the other branches share.
        return when (activity) {
            is TvContentPlayerActivity -> MultiProviderFactory(NpsDialogGraphModule(), a, f, c)
            is ContentPlayerActivity -> MultiProviderFactory(ContentPlayerModule(), a, f, c)
            is DeepLinkRouterActivity -> MultiProviderFactory(DeepLinkRouterModule(), a, f, c)
            is FavoritesActivity -> MultiProviderFactory(glideModule7, a, f, c, ProviderArgument())
            is FilmographyActivity -> MultiProviderFactory(presenterModule7, a, f, c, ProviderHolder())
            is ForceUpdateActivity -> MultiProviderFactory(SystemStateHandlerSelector(0), a, f, c, ProviderHolder())
            is HdUserProfileActivity -> MultiProviderFactory(presenterModule7, a, f, c, ProviderTag())
            is LogoutActivity -> MultiProviderFactory(LogoutModule(), a, f, c)
            is PurchasesActivity -> MultiProviderFactory(SystemStateHandlerSelector(0), a, f, c, ProviderTag())
            is SplashActivity -> MultiProviderFactory(ScreenHelper(0), a, f, c)
            else -> return AppHelpers.obtainRouter(activity, RouterProvider(), routerConfigurers)
        }.get() as FeatureRouter
    }

    /** PartnerBindingNavigatorProvider: BaseStartupViewModel holds it and no file reads it. */
    private val partnerBindingNavigator: dagger.Lazy<Any> = dagger.Lazy<Any> { TODO() }

    /** As AppSessionFactory builds it; the timeout is AppModule's long (ConstantFactory). */
    private fun deepLinkRouterViewModelFactory(activity: DeepLinkRouterActivity): ViewModelProvider.Factory =
        DeepLinkRouterViewModelFactory(10L, DeviceTokenPreference(sharedPreferences), DtDeauthorizationShownPreference(sharedPreferences),
            AuthTokenPreference(sharedPreferences), YandexSslTrustFactoryPreference(sharedPreferences), YandexDnsFallbackPreference(sharedPreferences),
            accountRepository, userRepository, configRepository, utmsRepository, bindDeviceInteractor, getNotificationInteractor,
            updateExpsInteractor, HasAccountPredicate(accountRepository), logoutScheduler, logoutHandler, logoutHelper(activity), authStat, errorMetadata,
            firebaseDelegate, FirebaseInstallationIdProvider(firebaseDelegate), configSource, ConfigFlagReaderE(configSource),
            appUpdateInteractor, EmptyNameProvider(), intentHolder, deepLinkHandler, partnerBindingNavigator,
            HomeNavigator(featureRouter(activity)))

    /** As AppServiceFactory case 11 builds it, over StoreAvailabilityChecker (DelegatingProvider case 0, ConfigFlagSwitchingProvider). */
    private val evgenBaseEventsAnalytics: AnalyticsSettings by lazy {
        // Built once. Only the splash takes it, as its base events analytics.
        AnalyticsSettings(evgenAnalytics, storeAvailabilityChecker)
    }

    /** The splash's shortest and longest showing in seconds: ValueFactory case 0 and AppModule's long (ConstantFactory). */
    private val splashDurations: Pair<Long, Long> by lazy { 1L to 10L }

    /** DefaultGiftRules over the two promocode preferences (MixedServiceFactory); the gift's validator and listener. */
    @Suppress("UNCHECKED_CAST")
    private val giftRules by lazy {
        // One rules object is shared by giftProvider, giftRouter (passed there twice) and the gift
        // screen, so all three work over the same two promocode preferences.
        DefaultGiftRules(SubscriptionPromocodePreference(sharedPreferences), SubscriptionPromocodeShowDatePreference(sharedPreferences) as ValueHolder2<Long>)
    }

    /** GiftActionUseCase over the config's gift, the subscription options and the gift rules (GiftInteractorFactory case 0). */
    private val giftProvider: GiftActionSource by lazy {
        // Built once from the subscription, the config, a subscription options request, the shared
        // gift rules and the store check; the splash takes it.
        GiftActionUseCase(userRepository, configRepository, ExtendedStreamsSupplier(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor,
            errorAdapter, networkErrorReporter, AppEnvironment.getServiceId(), configRepository), giftRules, storeAvailabilityChecker)
    }

    /** As MixedServiceFactory builds it. */
    private val getSelectUserSubprofileDataInteractor: ProfileSubscriptionLoader by lazy {
        // Built once from the subprofile list request and the subscription; the splash takes it.
        ProfileSubscriptionLoader(getUserSubprofilesInteractor, userRepository)
    }

    /** As ProfileFactory builds it. */
    private val showSelectUserSubprofileRule: ShowSelectUserSubprofileRule get() = selectUserSubprofileManager

    /** The profile choice's rule and its handler (ProfileFactory case 0; SettingsServiceFactory cases 13 and 14 hand it on as both). */
    private val selectUserSubprofileManager: PromoVisibilityChecker by lazy {
        // Counts profile choices in its own preference and reads the active subprofile, the config
        // and the config source. The same instance also serves as showSelectUserSubprofileRule and
        // goes to the profile choice screen.
        PromoVisibilityChecker(SelectUserProfileCountPreference(sharedPreferences), activeUserSubprofileRepository, configRepository, configSource)
    }

    /** As InteractorFactory4 case 2 builds it. */
    private val getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor by lazy {
        // The profile toggle is read from Koin when this value is first built. One instance serves
        // the splash, the home page, episodes, the film card, the player activities and the
        // subscription payment.
        GetActiveUserSubprofileInteractor(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
            AppEnvironment.getKoin().get<ProfileToggle>(), activeUserSubprofileRepository)
    }

    /** Over PromotionsLoader (the backend's available promotions), the NPS flag and the two tokens. */
    @Suppress("UNCHECKED_CAST")
    private val getCommunicationInteractor: GetCommunicationInteractor by lazy {
        // The promotions request carries the platform, the promotions version and the app version.
        // The two token preferences are cast to Preference because that is the type the
        // interactor's constructor takes.
        GetCommunicationInteractor(PromotionsLoader(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
            AppEnvironment.getPlatform(), AppEnvironment.getPromotionsVersionProvider().version, AppEnvironment.getAppVersion()),
            NpsCommunicationFlagProvider(configSource), errorMetadata, DeviceTokenPreference(sharedPreferences) as Preference<String>,
            AuthTokenPreference(sharedPreferences) as Preference<String>)
    }

    /** EventReporterImpl over GlobalParamsProvider (StatEventFactory case 2, ProviderFactory2 variant 0). */
    @Suppress("UNCHECKED_CAST")
    private val eventReporter: EventReporter by lazy<EventReporter> {
        // The params attached to every stat event: the passport uid and active subprofile id
        // (typed as nullable here), the subscription, experiments, UTM tags, platform, device
        // type, device info and Gson.
        EventReporterImpl(GlobalParamsProvider(PassportUidPreference(sharedPreferences) as ValueHolder2<PassportUid?>,
            ActiveUserSubprofileIdPreference(sharedPreferences) as ValueHolder2<Long?>, userRepository, expInfosRepository, utmsRepository,
            AppEnvironment.getPlatform(), AppEnvironment.getDeviceType(), AppEnvironment.getDeviceInfoProvider(), gson))
    }

    /**
     * The splash's offer stat, over the shared event reporter.
     */
    private val splashPageStat by lazy { OfferStat(eventReporter) }

    /** MusicWelcomeHandler over the music settings flag, the subscription and its two preferences, as ProfileFactory builds it. */
    @Suppress("UNCHECKED_CAST")
    private val welcomeNavigator: WelcomeNavigator by lazy {
        // Reads the welcome-shown flag and the active subprofile id from the shared file, plus the
        // music flag and the subscription.
        MusicWelcomeHandler(MusicSettingsFlagProvider(configSource, accountRepository), userRepository,
            MusicWelcomeShownPreference(sharedPreferences) as ValueHolder2<Boolean>, ActiveUserSubprofileIdPreference(sharedPreferences) as ValueHolder2<Long>)
    }

    /** As SplashPresenterFactory builds it. */
    private fun splashViewModelFactory(fragment: SplashFragment): ViewModelProvider.Factory =
        SplashViewModelFactory(fragment, intentHolder, evgenBaseEventsAnalytics, splashDurations.first, splashDurations.second,
            DeviceTokenPreference(sharedPreferences), DtDeauthorizationShownPreference(sharedPreferences), AuthTokenPreference(sharedPreferences),
            YandexSslTrustFactoryPreference(sharedPreferences), YandexDnsFallbackPreference(sharedPreferences), accountRepository, userRepository,
            configRepository, utmsRepository, giftProvider, bindDeviceInteractor, getNotificationInteractor, getSelectUserSubprofileDataInteractor,
            showSelectUserSubprofileRule, updateExpsInteractor, getActiveUserSubprofileInteractor, getCommunicationInteractor,
            CommunicationAnalytics(evgenAnalytics), HasAccountPredicate(accountRepository), logoutScheduler, logoutHandler, logoutHelper(fragment.requireActivity()),
            authStat, errorMetadata, splashPageStat, welcomeNavigator, firebaseDelegate, FirebaseInstallationIdProvider(firebaseDelegate),
            configSource, ConfigFlagReaderE(configSource), appUpdateInteractor, EmptyNameProvider(), deepLinkHandler,
            HomeNavigator(featureRouter(fragment.requireActivity())))

    /** SubscriptionPromocodeNavigator (GiftInteractorFactory's other cases) over the subscription options (InteractorFactory4). */
    private val giftRouter: GiftActionHandler by lazy {
        // Builds its own subscription options request, separate from
        // getSubscriptionOptionsInteractor. giftRules fills two parameters, so the same object
        // plays both roles. Home takes this instance.
        SubscriptionPromocodeNavigator(userRepository, ContentListRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter,
            networkErrorReporter, AppEnvironment.getServiceId(), configRepository), giftRules, giftRules, storeAvailabilityChecker)
    }

    /** DefaultCommunicationResolver over the activity's router, the purchase and subscription options and the store check (ProviderFactory2 variant 2). */
    private fun communicationResolver(activity: FragmentActivity): PromotionActionRouter =
        DefaultCommunicationResolver(MovieDetailsNavigator(featureRouter(activity)), userRepository, logoutHelper(activity),
            FilmOfferLoader(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
                AppEnvironment.getServiceId(), configRepository),
            ContentListRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
                AppEnvironment.getServiceId(), configRepository), storeAvailabilityChecker)

    /** LazyCache over the user's features and wallet requests (ModuleFactory type 3 over NetworkFactory). */
    private val walletRepository: ContentSource by lazy {
        // Built once from the features request and the rating supplier. One instance is shared by
        // home, the profile, the wallet info and every payment screen.
        LazyCache(DetailsFetcher(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
            AppEnvironment.getServiceId()), OttRatingSupplier(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter,
            networkErrorReporter))
    }

    /** The payments' billing (MultiProviderFactory case 3): a store purchase of the exec steps goes to it. */
    private val mediaBilling by lazy { MultiProviderFactory(app.di5.PlayerAnalyticsTracker(), { context }, { accountRepository }, { null }).get()
        as billing.PurchaseService }

    /** As NetworkFactory builds it, over the profile flag. */
    private val getUserSubprofilesInteractor: SubprofileListSupplier by lazy {
        // The profile toggle is read from Koin at first use. Home, the profile choice screens, the
        // child profile screens and getSelectUserSubprofileDataInteractor share this instance.
        SubprofileListSupplier(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
            AppEnvironment.getKoin().get<ProfileToggle>())
    }

    /** ContentDetailsFetcher over the backend's API. */
    private val acceptPromotionInteractor: ContentDetailsFetcher by lazy {
        // Built once and handed only to home.
        ContentDetailsFetcher(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter)
    }

    /** ContentCardRequest over the backend's API (NetworkFactory). */
    private val rejectPromotionInteractor: RejectPromotionRequest by lazy {
        // Declared as RejectPromotionRequest, but NpsFragment's factory casts it back to
        // ContentCardRequest, so the value here must stay a ContentCardRequest.
        ContentCardRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter)
    }

    /**
     * One evgen profile tracker, shared by home, the drawer, the profile choice and child profile
     * screens, and the user profile.
     */
    private val profileAnalytics: ProfileAnalytics by lazy { ProfileEventTracker(evgenAnalytics) }

    private val yandexUpdateFlag: RedesignFilmographyFlagHolder by lazy { ConfigFlagReaderI(configSource) }

    /**
     * One notification manager, shared by home, the user profile, the film card and the content
     * player.
     */
    private val notificationManager: NotificationManager2 by lazy { NotificationManagerImpl(resourceProvider) }

    /** NavigationDrawerPresenter over the config's pages, the active subprofile and the flags (ProviderFactory2 case 1). */
    private val navigationDrawer: NavigationDrawer by lazy {
        // Reads the available pages from the config, the active subprofile, the device token and
        // the Koin, sport, music and TV flags. Home's fragments also get this object directly as
        // their navigationDrawerManager.
        NavigationDrawerPresenter(NavigationAvailablePagesProviderImpl(configSource), activeUserSubprofileRepository,
            DeviceTokenPreference(sharedPreferences), AppEnvironment.getKoin().get<FlagStateToggle>(), PassportAwareFlagReader(configSource, accountRepository),
            MusicSettingsFlagProvider(configSource, accountRepository), ConfigFlagReaderG(configSource))
    }

    /**
     * One SubprofileHolder, handed only to home.
     */
    private val subProfileManager: SubprofileObserver by lazy { SubprofileHolder() }

    /**
     * ActiveSubprofileRepository (AppServiceFactory case 4), which HdHomeActivity holds as its pageRouter; no class of the
     * tree is a login or logout sink for it, and it takes none.
     */
    private val activeUserSubprofileRepository: PageRouter by lazy {
        // Stores the active id and the login count in the shared preferences file, with the
        // profile toggle read from Koin. Nearly every subprofile-aware request in this class takes
        // this one instance.
        ActiveSubprofileRepository(ActiveUserSubprofileIdPreference(sharedPreferences), UserSubprofileLoginCountPreference(sharedPreferences),
            AppEnvironment.getKoin().get<ProfileToggle>(), null, null, null, 32)
    }

    /** As HdHomeViewModelFactoryProvider builds it. */
    private fun hdHomeViewModelFactory(activity: HdHomeActivity): ViewModelProvider.Factory =
        HdHomeViewModelFactory(activity, giftRouter, communicationResolver(activity), userRepository, walletRepository, getUserSubprofilesInteractor,
            UserDisabledSubprofileFocusCountPreference(sharedPreferences), errorMetadata, acceptPromotionInteractor, rejectPromotionInteractor,
            profileAnalytics, resourceProvider, intentHolder, yandexUpdateFlag, appUpdateInteractor, notificationManager, navigationDrawer,
            subProfileManager)

    /** The activity's NavigationDrawerViewModel, kept in the activity's store and given its navigator (HomeViewModelProvider case 0). */
    private fun navigationDrawerViewModel(activity: FragmentActivity, navigator: Navigator): NavigationDrawerViewModel {
        // Built on every call, but ViewModelProvider only uses it the first time this activity
        // asks for the drawer view model. Later calls get the stored view model back and the
        // provider is dropped.
        val provider = NavigationDrawerPresenterFactory({ activeUserSubprofileRepository }, { UserSubprofileLogoutHintShownPreference(sharedPreferences) },
            { navigationDrawer }, { TabBarAnalytics(evgenAnalytics) }, { profileAnalytics }, { PageStat(eventReporter) },
            { RouterHolder(featureRouter(activity)) }, { errorMetadata }, { SportPageShownPreference(sharedPreferences) },
            { MusicPageShownPreference(sharedPreferences) }, { SchedulerProvider.INSTANCE })
        // Keyed by the activity's ViewModelStore, so every fragment of one activity receives the
        // same NavigationDrawerViewModel, kept across configuration changes as androidx view
        // models are.
        val viewModel = ViewModelProvider(activity, SingleViewModelFactory(provider)).get(NavigationDrawerViewModel::class.java)
        // Called on every request, so the view model is re-bound each time, always to the activity
        // rather than to a fragment.
        viewModel.setLifecycleOwner(activity)
        // Overwritten on every call with the caller's navigator. Within one activity's injection
        // every caller passes the same navigator.
        viewModel.navigator = navigator
        return viewModel
    }

    /** ChildModeHomePagesProvider over Koin's ProfileToggle, the config's pages and the initial deep link (ServiceProvider case 0). */
    private val homePagesSource: HomePagesSource by lazy {
        // Reads Koin's profile toggle at first use, plus the config source, the pages available in
        // the config and the launch intent holder.
        ChildModeHomePagesProvider(AppEnvironment.getKoin().get<ProfileToggle>(), configSource, NavigationAvailablePagesProviderImpl(configSource), intentHolder)
    }

    /**
     * A new handler per call, always over the shared uidPairState with the flag true. Each
     * activity gets its own handler, with its own navigator.
     */
    private fun uidsStateHandler(navigator: Navigator) = UidsStateHandler(uidPairState, true, navigator)

    /** The TV channels API (NetworkFactory's TV requests). */
    private val tvApiProvider by lazy { TvApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter) }

    /** A content's data for the player (InteractorFactory), over the requests the episodes build. */
    private val getContentDataInteractor by lazy {
        // Read once and shared by the four requests below.
        val apiVersion = AppEnvironment.getOttApiVer()
        // Read once, like the API version above.
        val serviceId = AppEnvironment.getServiceId()
        // Bonus, seasons, offer and subprofile bonus requests, built once. The player activities,
        // the bundle, cash-back, film and subscription payments and the refund all share this
        // instance.
        GetContentDataInteractor(ContentBonusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId),
            GetSeasonsInteractor(ContentInfoLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId)),
            FilmOfferLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId, configRepository),
            FilmBonusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId, activeUserSubprofileRepository))
    }

    /** As InteractorFactory2 case 24 builds it: the device token, the vote, rating and watched requests. */
    @Suppress("UNCHECKED_CAST")
    private val getContentUserRatingInteractor by lazy {
        // Read once for the three requests below.
        val apiVersion = AppEnvironment.getOttApiVer()
        // The same four-part request the film card builds, but a separate instance with its own
        // ContentLoader; both player activities share it.
        ContentUserRatingRequest(DeviceTokenPreference(sharedPreferences) as ValueHolder2<String>,
            ContentInfoRequest2(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter),
            ContentInfoRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter),
            ContentLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter))
    }

    /** The channel to start (NetworkFactory), over the TV API. */
    private val getStartTvChannelInteractor by lazy {
        // Uses the TV API and its version, not the OTT ones. Both player activities share this
        // instance.
        PlayerDataFetcher(tvApiProvider, AppEnvironment.getTvApiVer(), errorProcessor, errorAdapter, networkErrorReporter, AppEnvironment.getServiceId())
    }

    /**
     * ContentManifestRepository with the tree's constructor over the values ApiModuleProvider reads: the DRM resolver
     * (MixedServiceFactory's default case), the stream sorter (SettingsServiceFactory case 1 over ConstantFactory's
     * comparator), Koin's DarkThemeToggle as the ignore-DRM flag, the manifest request (InteractorFactory4 case 5, the device's
     * values from Build), the timings request (ProvidersFactory case 6), the experiments, the UTM tags and the error reporter.
     */
    @Suppress("UNCHECKED_CAST")
    private val contentManifestRepository: PlaybackRepository by lazy<PlaybackRepository> {
        // Read from Koin once, when the repository is built.
        val ignoreDrmRequirementFlag = AppEnvironment.getKoin().get<DarkThemeToggle>()
        // The cast only retypes the comparator so it compares pairs of streams.
        val comparator = StreamTypeComparator<PlayerStream>() as Comparator<Pair<ContentStream2, PlayerStream>>
        // The sorter is chosen once, from the flag's value at build time: StreamQualitySorter when
        // it is on, DrmPartitionSorter otherwise. Turning the flag on later does not swap the
        // sorter, although the Function0 below reads the flag again at each call.
        val sorter = if (ignoreDrmRequirementFlag()) StreamQualitySorter(comparator) else DrmPartitionSorter(comparator)
        // The manifest request sends the manufacturer, model, platform, OS release, hardware,
        // board and device type. The device id is read once, here, so an id stored after this
        // repository is built does not reach it.
        ContentManifestRepository(DrmStreamResolverImpl(MediaDrmSupport.instance, ignoreDrmRequirementFlag, ProvisionFlagProvider(configSource)),
            sorter as (List<Pair<ContentStream2, PlayerStream>>, DrmRequirement) -> List<Pair<ContentStream2, PlayerStream>>,
            app.functions.Function0 { ignoreDrmRequirementFlag() },
            GetContentManifestSyncInteractor(PlayerApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter), AppEnvironment.getOttApiVer(),
                errorProcessor, errorAdapter, AppEnvironment.getServiceId(), Build.MANUFACTURER, Build.MODEL, AppEnvironment.getPlatform(),
                Build.VERSION.RELEASE, Build.HARDWARE, Build.BOARD, AppEnvironment.getDeviceType(),
                ContentManifestSyncInteractorFactory() as () -> String, getDeviceIdInteractor, activeUserSubprofileRepository),
            ContentOptionsSyncRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter), expInfosRepository, utmsRepository,
            DeviceIdPreference(sharedPreferences).item as String?, Build.MODEL, AppEnvironment.getPlatform(), Build.VERSION.RELEASE,
            AppEnvironment.getDeviceType(), AppEnvironment.getAppVersion(), errorMetadata, null, 0x20000)
    }

    /**
     * The TV player's view model factory as TvPlayerScreenProvider builds it: the channels, categories, programmes and
     * watched-channel requests over the TV API (InteractorFactory4 cases 15 and 16, NetworkFactory case 14, InteractorFactory
     * case 3), the ads loader (TvPlayerProvider's default case), the creatives' interactor (LogoutHelperFactory case 1) and the
     * card's player builder.
     */
    private fun tvPlayerViewModelFactory(fragment: TvPlayerFragment, navigator: Navigator): ViewModelProvider.Factory {
        // The TV API version serves every TV request built below.
        val tvApiVersion = AppEnvironment.getTvApiVer()
        // Read once, like the TV API version above.
        val serviceId = AppEnvironment.getServiceId()
        // One programmes request, shared by the factory and by the channel playback interactor.
        val programsInteractor = ApiSessionInteractor(tvApiProvider, tvApiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId)
        // The player builder is the OTT variant. The ads loader provider reads the fragment's
        // context through requireContext only when it is asked, so the fragment must be attached
        // by then.
        return TvPlayerScreenProvider(TvPlayerModule(), { fragment }, { DeviceSdkChecker() }, { contentManifestRepository },
            { ContentFetcher(tvApiProvider, tvApiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId, ConfigFlagReaderK(configSource)) },
            { ChannelListAnalytics(evgenAnalytics) }, { backgroundTrailerPlayerBuilder(ott = true) },
            { TvPlayerProvider(TvPlayerModule(), ValueProvider { fragment.requireContext() }, 2).get() as YandexAdsLoaderProvider },
            { AdvertisingFlagProvider(configSource) }, { resourceProvider }, { navigator },
            { SubscriptionStatusRequest(tvApiProvider, tvApiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId,
                ConfigFlagReaderK(configSource)) }, { programsInteractor }, { PlayerAnalytics(evgenAnalytics) }, { SystemTimeProvider() },
            { intentHolder }, { TvChannelPlaybackInteractor(programsInteractor, ElapsedRealtimeClock(), WallClock(), SchedulerProvider.INSTANCE,
                MetricaUuidDeviceIdSupplier(MetricaIdentifiersProvider(context)), ContextHolder(context)) }, { configRepository }, { configSource },
            { TvWatchedChannelHolder(SchedulerProvider.INSTANCE, ChannelLoader(tvApiProvider, tvApiVersion, errorProcessor, errorAdapter,
                networkErrorReporter, serviceId)) }).get() as ViewModelProvider.Factory
    }

    /**
     * The content player's view model factory as ContentPlayerPresenterFactory builds it: the stats over the event
     * reporter (StatEventFactory), the QoS monitoring (ReporterFactory's default case), the licence callbacks
     * (DivModuleFactory), the deepdive markup request (InteractorFactory2 case 27), the watch-next request
     * (InteractorFactory's default case), the flags over the config, the preferences and the analytics over evgen.
     * The graph binds no content or playback postprocessor (the view model takes null, as for the film card) and no
     * watch progress position provider: a next episode keeps no override position.
     */
    private fun contentPlayerViewModelFactory(fragment: ContentPlayerFragment): ViewModelProvider.Factory {
        // Read once for the OTT requests below.
        val apiVersion = AppEnvironment.getOttApiVer()
        // Two builders go in: the OTT one for the content and the plain one for trailers. The
        // episode selector answers null for every episode. debugModeProvider is declared further
        // down, but it is read only when the factory runs, after construction.
        return app.di.factories.ContentPlayerPresenterFactory(PlayerModule(), { fragment }, { backgroundTrailerPlayerBuilder(ott = true) },
            { FilmPlayerStat(eventReporter) }, { TrailerStat(eventReporter) }, { backgroundTrailerPlayerBuilder() }, { FilmCardStat(eventReporter) },
            { DeviceSdkChecker() }, { resourceProvider }, { ReporterWrapper(qosMonitoringReporter) }, { contentManifestRepository },
            { CallbackRegistry() }, { getContentDataInteractor }, { null }, { null }, { WatchedContentPositionPreference(sharedPreferences) },
            { EpisodeSelector { _, _ -> null } },
            { TrackByUuidLoader(DeepdiveApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter), AppEnvironment.getDeepdiveApiVer(),
                errorProcessor, errorAdapter, networkErrorReporter) }, { MusicDeepdiveFlagProvider(configSource, accountRepository) },
            { debugModeProvider.get() }, { getActiveUserSubprofileInteractor }, { PlayerAnalytics(evgenAnalytics) }, { MusicTrackAnalytics(evgenAnalytics) },
            { ContentBonusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, AppEnvironment.getServiceId()) },
            { WatchNextFlags(sharedPreferences) }, { MusicDeepdiveHintShownPreference(sharedPreferences) },
            { ActiveUserSubprofileIdPreference(sharedPreferences) }, { ConfigFlagReaderC(configSource) }, { storeAvailabilityChecker },
            { configRepository }, { ContentBundleSupplier(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter,
                AppEnvironment.getServiceId()) }, { DrawableLoader(context) }, { ConfigFlagReaderH(configSource) }, { configRepository },
            { EventSubject() }, { FilmRatingLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter,
                activeUserSubprofileRepository) }, { FilmResponseRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter,
                networkErrorReporter, activeUserSubprofileRepository) }, { expInfosRepository }, { intentHolder },
            { WatchNextAnalytics(evgenAnalytics) }, { notificationManager }).get() as ViewModelProvider.Factory
    }

    /** The player activity's view model, kept in its store, from the factory that ContentPlayerViewModelFactory is. */
    @Suppress("UNCHECKED_CAST")
    private fun contentPlayerViewModel(activity: BaseContentPlayerActivity, factory: Any) =
        ViewModelProvider(activity, factory as ViewModelProvider.Factory).get(BaseContentPlayerActivityViewModel::class.java)
            as BaseContentPlayerActivityViewModel<PlayerData>

    /**
     * Each get() of the provider yields a new factory; its injector runs inject on the instance
     * passed in. Nothing is cached, so each activity or fragment instance gets freshly built
     * per-screen objects. The map key is T's exact class.
     */
    private inline fun <reified T : Any> injector(crossinline inject: (T) -> Unit): Pair<Class<*>, InjectProvider<AndroidInjector.Factory<*>>> =
        T::class.java to InjectProvider { AndroidInjector.Factory<T> { AndroidInjector<T> { inject(it) } } }

    /** The sport screens' stubs: no collections (SportSettingsFactory) and no subscription (SportSubscriptionFactory). */
    private fun sportStubInjectors(navigator: Navigator) = arrayOf(
        injector<app.sport2.EmptySportStubFragment> { fragment ->
            val factory = app.di.factories.SportSettingsFactory(app.di.factories.StubModule2(), { fragment }, { configRepository }).get()
                as ViewModelProvider.Factory
            // The factory built above is handed in through a lambda, and the view model is cast to
            // its concrete type.
            fragment.viewModel = app.di.factories.SportEmptyStubViewModelProvider(app.di.factories.StubModule2(), { fragment }, { factory },
                { navigator }).get() as ru.syreno.domain.viewmodel.SportEmptyStubViewModel
        },
        injector<app.sport2.SubscriptionSportStubFragment> { fragment ->
            val module = app.di.factories.SportSubscriptionModule()
            // The subscription stub's factory takes the config, the shared subscription options
            // request and the store check.
            val factory = app.di.factories.SportSubscriptionFactory(module, { configRepository }, { getSubscriptionOptionsInteractor },
                { storeAvailabilityChecker }).get() as ViewModelProvider.Factory
            // The module is shared with the factory above.
            fragment.viewModel = app.di.factories.SportSubscriptionStubFactory(module, { fragment }, { factory }, { navigator }).get()
                as ru.syreno.domain.viewmodel.SportSubscriptionStubViewModel
        })

    /** The injector an activity hands to its fragments. */
    private fun fragmentInjector(vararg factories: Pair<Class<*>, InjectProvider<AndroidInjector.Factory<*>>>): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(mapOf(*factories), ImmutableMap.of())

    /**
     * The purchases page (PurchasesStoreProvider), in home or in its own activity: 3 rows of 5 columns, header offers kept 48
     * hours, impressions at 50 % for 250 ms, as the home page's; the user's purchases over the active subprofile.
     */
    private fun purchasesFragmentInjector(navigator: Navigator, viewPool: RecyclerView.RecycledViewPool) = injector<HdPurchasesFragment> { fragment ->
        val factory = PurchasesStoreProvider(HdPurchasesModule(), { 48 }, { 3 }, { 5 }, { 50 }, { 250L },
            { PurchasesLoader(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
                AppEnvironment.getServiceId(), activeUserSubprofileRepository) }, { DrawableLoader(context) },
            { loadAndBlurImageInteractor }, { PurchasesAnalytics(evgenAnalytics, resourceProvider) }, { durationFormatter }, { priceFormatter },
            { fullscreenImageSizeSpecifier }).get() as ViewModelProvider.Factory
        // One factory serves both the page and the header view models, with the caller's
        // navigator.
        fragment.viewModel = HdPurchasesViewModelProvider(HdPurchasesModule(), { fragment }, { factory }, { navigator }).get() as HdPurchasesViewModel
        // Comes from the same factory as the page view model above.
        fragment.headerViewModel = HdContentHeaderViewModelFactory2(HdPurchasesModule(), { fragment }, { factory }, { navigator }).get()
            as HdContentHeaderViewModel
        // The drawer object itself, not the drawer view model.
        fragment.navigationDrawerManager = navigationDrawer
        // The pool given by the caller: home's shared pool, or a new one for PurchasesActivity.
        fragment.sharedViewPool = viewPool
        // A new flag reader per fragment, over the shared config source.
        fragment.top250NewDesignFlag = Top250NewDesignFlagProvider(configSource)
    }

    /** The favourites grid of the first design (FavoritesFragmentFactory) for FavoritesActivity, as home's favourites page builds it. */
    private fun deprecatedFavoritesFragmentInjector(navigator: Navigator) = injector<DeprecatedHdFavoritesFragment> { fragment ->
        val module = DeprecatedHdFavoritesModule()
        // Takes the same arguments as the favourites injection inside HdHomeActivity; a change to
        // one needs the same change in the other.
        val factory = FavoritesFragmentFactory(module, { fragment }, { 48 }, { 4 }, { 50 }, { 250L }, { getSubscriptionOptionsInteractor },
            { DrawableLoader(context) }, { loadAndBlurImageInteractor }, { GetFavoritesSelectionInteractor(ottApiProvider,
                AppEnvironment.getOttApiVer(), AppEnvironment.getServiceId(), errorProcessor, errorAdapter, networkErrorReporter,
                activeUserSubprofileRepository, AppEnvironment.getDeviceInfoProvider().osVersion,
                SupportedStreamFormatsProvider(MediaDrmSupport.instance)) }, { BookmarksAnalytics(evgenAnalytics) }, { durationFormatter },
            { priceFormatter }, { storeAvailabilityChecker }, { fullscreenImageSizeSpecifier }).get() as ViewModelProvider.Factory
        // The view model comes from the factory above.
        fragment.viewModel = DeprecatedHdFavoritesViewModelFactory(module, { fragment }, { factory }, { navigator }).get() as DeprecatedHdFavoritesViewModel
        // The header view model comes from the same factory.
        fragment.headerViewModel = DeprecatedHdFavoritesContentHeaderFactory(module, { fragment }, { factory }, { navigator }).get()
            as HdContentHeaderViewModel
        // A new flag reader per fragment.
        fragment.top250NewDesignFlag = Top250NewDesignFlagProvider(configSource)
    }

    /** The injector of an activity that holds only BaseFragmentActivity's fields: its state handler and its fragments' injector. */
    private inline fun <reified T : BaseFragmentActivity> fragmentActivityInjector() = injector<T> { activity ->
        activity.systemStateHandler = uidsStateHandler(NavigatorImpl(router, activity))
        // An empty fragment map: no fragment of such an activity is found in it.
        activity.androidInjector = fragmentInjector()
    }

    /** The payment blocked stub (PaymentBlockedStubFactory) over the config's stub settings. */
    private fun paymentBlockedInjector(navigator: Navigator) = injector<app.tv.ui.PaymentBlockedFragment2> { fragment ->
        val factory = app.di.factories.PaymentBlockedStubFactory(app.di.factories.PaymentBlockedModule(), { fragment }, { configRepository },
            { navigator }).get() as ViewModelProvider.Factory
        // The stub's factory is handed in through a lambda, with the same navigator.
        fragment.viewModel = app.di.factories.PaymentBlockedViewModelFactory2(app.di.factories.PaymentBlockedModule(), { fragment }, { factory },
            { navigator }).get() as ru.syreno.domain.viewmodel.PaymentBlockedViewModel
    }

    /** A payment options screen: its payment blocked flag (PaymentBlockedStubFlagProvider), its fragment and the blocked stub. */
    private inline fun <reified T : ru.syreno.tv.presentation.payment.BasePaymentOptionsActivity> paymentOptionsInjector(
        crossinline fragment: (Navigator) -> Pair<Class<*>, InjectProvider<AndroidInjector.Factory<*>>>) = injector<T> { activity ->
        val navigator = NavigatorImpl(router, activity)
        // This navigator is also handed to the fragment's injector and to the blocked stub below.
        activity.systemStateHandler = uidsStateHandler(navigator)
        // A new flag provider per activity, over the shared config source.
        activity.paymentBlockedStubFlag = app.di3.PaymentBlockedStubFlagProvider(configSource)
        // The activity's fragment map holds two entries: the given fragment's injector and
        // PaymentBlockedFragment2's.
        activity.androidInjector = fragmentInjector(fragment(navigator), paymentBlockedInjector(navigator))
    }

    /**
     * A getter, so each read builds a new loader chain over a new DrawableLoader.
     */
    private val promoImageLoader
        @Suppress("UNCHECKED_CAST")
        get() = PromoImageLoader(ImageMapLoader(DrawableLoader(context)) as (Collection<String>) -> Observable<Map<String, Drawable>>)

    /**
     * The payment flow's screens, each view model as the app/di* factories build it: the purchase option, bundle,
     * cash-back and subscription promocode choices (app/di/factories), the film and subscription payments, their success
     * dialogs, the unavailable subscription and refund dialogs and the gift's activation (app/di4); stats as StatEventFactory
     * and StatClidFactory build them, requests as InteractorFactory4, InteractorFactory, NetworkFactory and RepositoryFactory.
     */
    @Suppress("UNCHECKED_CAST")
    private fun paymentFlowInjectors(): Array<Pair<Class<*>, InjectProvider<AndroidInjector.Factory<*>>>> = arrayOf(
        paymentOptionsInjector<ru.syreno.tv.presentation.payment.purchaseoption.SelectPurchaseOptionActivity> { navigator ->
            injector<purchase.option.SelectPurchaseOptionFragment> { fragment ->
                val module = app.di.factories.UserProfileModule()
                // Offers, subscription, wallet, promo images, the payment flow, the purchase stat
                // (with the clid resolver's value at injection time), the price formatter and the
                // store check.
                val factory = app.di.factories.FilmPurchaseFactory(module, { fragment }, { FilmOfferLoader(ottApiProvider, AppEnvironment.getOttApiVer(),
                    errorProcessor, errorAdapter, networkErrorReporter, AppEnvironment.getServiceId(), configRepository) }, { userRepository },
                    { walletRepository }, { promoImageLoader }, { DefaultPaymentFlowHandler(navigator) },
                    { ru.syreno.domain.stat.PurchaseStat(eventReporter, clidSourceProvider.get()) }, { priceFormatter }, { storeAvailabilityChecker }).get()
                    as ViewModelProvider.Factory
                // Both view models come from the one factory above.
                fragment.viewModel = app.di.factories.SelectPurchaseOptionViewModelFactory2(module, { fragment }, { factory }, { navigator }).get()
                    as ru.syreno.domain.viewmodel.SelectPurchaseOptionViewModel
                // The balance view model comes from the same factory.
                fragment.userProfileAndBalanceViewModel = app.di.factories.UserProfileViewModelFactory2(module, { fragment }, { factory }).get()
                    as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
            }
        },
        paymentOptionsInjector<ru.syreno.tv.presentation.payment.SelectBundleActivity> { navigator ->
            injector<app.tv.ui.SelectBundleFragment> { fragment ->
                val module = app.di.factories.PaymentFlowModule()
                // Its own subscription options request, separate from the shared one, next to the
                // shared content data interactor and the bundle's image loader.
                val factory = app.di.factories.ContentDataStoreProvider(module, { fragment }, { userRepository }, { walletRepository },
                    { purchase.SubscriptionOptionsRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
                        AppEnvironment.getServiceId(), configRepository) }, { getContentDataInteractor }, { ImageMapLoader(DrawableLoader(context)) },
                    { DefaultPaymentFlowHandler(navigator) }, { priceFormatter }, { storeAvailabilityChecker }).get() as ViewModelProvider.Factory
                // Both view models come from the one factory above.
                fragment.viewModel = app.di.factories.SelectBundleViewModelProvider(module, { fragment }, { factory }, { navigator }).get()
                    as ru.syreno.domain.viewmodel.SelectBundleViewModel
                // The balance view model comes from the same factory.
                fragment.userProfileAndBalanceViewModel = app.di.factories.UserProfileAndBalanceViewModelFactory3(module, { fragment }, { factory }).get()
                    as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
            }
        },
        paymentOptionsInjector<ru.syreno.tv.presentation.payment.SelectCashbackActivity> { navigator ->
            injector<app.tv.ui.SelectCashbackFragment> { fragment ->
                val module = app.di.factories.BindingModule()
                // The cash-back screen's images go through the fixed "160x90" size transform, as
                // the film card's do.
                val factory = app.di.factories.ContentDataInteractorFactory(module, { fragment }, { userRepository }, { walletRepository },
                    { getContentDataInteractor }, { promoImageLoader }, { DrawableLoader(context) }, { FixedSizeUriTransform("160x90") },
                    { storeAvailabilityChecker }, { DefaultPaymentFlowHandler(navigator) }, { priceFormatter }).get() as ViewModelProvider.Factory
                // Both view models come from the one factory above.
                fragment.viewModel = app.di.factories.SelectCashbackViewModelFactory(module, { fragment }, { factory }, { navigator }).get()
                    as ru.syreno.domain.viewmodel.SelectCashbackViewModel
                // The balance view model comes from the same factory.
                fragment.userProfileAndBalanceViewModel = app.di.factories.UserProfileAndBalanceViewModelProvider(module, { fragment }, { factory }).get()
                    as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
            }
        },
        paymentOptionsInjector<ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeActivity> { navigator ->
            injector<ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeFragment> { fragment ->
                val module = app.di.factories.PromocodeActivationModule()
                // Read once for the validation and activation requests.
                val apiVersion = AppEnvironment.getOttApiVer()
                // Only the validation request gets the DRM device id provider. The factory also
                // receives the deep link handler and the intent holder.
                val factory = app.di.factories.PromocodeActivationViewModelFactory(module, { ru.syreno.data.interactor.ValidateSubscriptionPromocodeInteractor(
                    ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, app.gift.WidevineDeviceIdProvider.INSTANCE) },
                    { ru.syreno.data.interactor.SubscriptionPromocodeActivationInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter,
                        networkErrorReporter) }, { resourceProvider }, { PromoCodeAnalytics(evgenAnalytics) }, { deepLinkHandler }, { intentHolder },
                    { userRepository }, { walletRepository }).get() as ViewModelProvider.Factory
                // Both view models come from the one factory above.
                fragment.viewModel = app.di.factories.InputSubscriptionPromocodeViewModelFactory(module, { fragment }, { factory }, { navigator }).get()
                    as ru.syreno.domain.viewmodel.InputSubscriptionPromocodeViewModel
                // The balance view model comes from the same factory.
                fragment.userProfileAndBalanceViewModel = app.di.factories.UserProfileViewModelFactory(module, { fragment }, { factory }).get()
                    as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
            }
        },
        injector<ru.syreno.tv.presentation.payment.FilmPaymentActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The activity keeps the navigator built above; its fragments later build their own.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // One module serves the factory and both view model providers.
            val module = app.di4.FilmPaymentModule()
            // The activity's view model is read by its fragments at their injection, so this
            // activity injection must run before theirs.
            val factory = app.di4.FilmPaymentPresenterFactory(module, { userRepository }, { walletRepository }, { activity }, { getContentDataInteractor },
                { promoImageLoader }, { app.error.AnyOrEqualPredicate.INSTANCE }, { storeAvailabilityChecker }).get() as ViewModelProvider.Factory
            // The view model is cast to its concrete type.
            activity.viewModel = app.di4.FilmPaymentActivityViewModelProvider(module, { activity }, { factory }, { navigator }).get()
                as ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
            // Built from the same factory as the activity's view model.
            activity.userProfileAndBalanceViewModel = app.di4.UserProfileAndBalanceViewModelProvider(module, { activity }, { factory }).get()
                as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
        },
        injector<ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The activity keeps the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // One module serves the factory and the activity's view model.
            val module = app.di4.PriceFormatterContract()
            // Subscription options come from the shared request; the extended streams request is a
            // new one for this activity.
            val factory = app.di4.SubscriptionPaymentPresenterFactory(module, { activity }, { userRepository }, { storeAvailabilityChecker },
                { walletRepository }, { getActiveUserSubprofileInteractor }, { getSubscriptionOptionsInteractor }, { ExtendedStreamsSupplier(ottApiProvider,
                    AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter, AppEnvironment.getServiceId(), configRepository) },
                { getContentDataInteractor }).get() as ViewModelProvider.Factory
            // SubscriptionPaymentMethodsSimpleFragment reads this view model at its injection.
            activity.viewModel = app.di4.SubscriptionPaymentViewModelFactory2(module, { activity }, { factory }, { navigator }).get()
                as ru.syreno.domain.viewmodel.SubscriptionPaymentActivityViewModel
            // The balance view model uses its own EmptyHolder module, not the one above, but the
            // same factory.
            activity.userProfileAndBalanceViewModel = app.di4.UserProfileAndBalanceFactory(app.di4.EmptyHolder(), { activity }, { factory }).get()
                as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
        },
        injector<app.tv.ui.FilmPaymentMethodsFragment> { fragment ->
            val activity = fragment.requireActivity() as ru.syreno.tv.presentation.payment.FilmPaymentActivity
            // A new navigator over the host activity, which the cast above requires to be a
            // FilmPaymentActivity; hosting elsewhere throws ClassCastException.
            val navigator = NavigatorImpl(router, activity)
            // Read once for the requests below.
            val apiVersion = AppEnvironment.getOttApiVer()
            // Read once, like the API version above.
            val serviceId = AppEnvironment.getServiceId()
            // The module given to the factory; the view model provider below gets its own module.
            val module = app.di.factories.PaymentModule()
            // The bundle order takes the analytics utms of analytics3, which no value of the graph is: it goes without them.
            val factory = app.di.factories.PaymentViewModelProvider(module, { fragment },
                { app.di5.SettingsServiceFactory(appModule, { storeAvailabilityChecker }, 2).resolveSubscriptionState() },
                { app.di5.SettingsServiceFactory(appModule, { storeAvailabilityChecker }, 15).resolveSubscriptionState() },
                { ru.syreno.data.interactor.GetPaymentCardsInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
                { purchase.FilmPurchaseInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, serviceId) },
                { purchase.CreateBundlePurchaseOrderInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, serviceId,
                    AppEnvironment.getSubscriptionSource(), null, AppEnvironment.getTemplateTag()) },
                { purchase.PurchaseOrderRequest(ottApiProvider, apiVersion, errorProcessor, serviceId, expInfosRepository, utmsRepository) },
                { PurchaseMetadataRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter) },
                { TemplateFetchRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter) },
                { purchase.PurchaseReceiptRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
                { purchase.PromocodeActivator(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
                { purchase.WalletPurchaseFetcher(ottApiProvider, apiVersion, errorProcessor) },
                { purchase.PaymentInfoLoader(ottApiProvider, apiVersion, errorProcessor, serviceId, AppEnvironment.getTemplateTag()) },
                { purchase.PaymentInfoRequest(ottApiProvider, apiVersion, errorProcessor, serviceId, AppEnvironment.getTemplateTag()) },
                { app.android.res.PaymentMethodSorter.INSTANCE }, { ru.syreno.domain.stat.PurchaseStat(eventReporter, clidSourceProvider.get()) },
                { DefaultPaymentFlowHandler(navigator) }, { priceFormatter }, { storeAvailabilityChecker }).get() as ViewModelProvider.Factory
            // Built with a new FilmPaymentMethodsModule, but over the factory above.
            fragment.viewModel = app.di.factories.FilmPaymentMethodsViewModelFactory2(app.di.factories.FilmPaymentMethodsModule(), { fragment },
                { factory }, { navigator }).get() as ru.syreno.domain.viewmodel.FilmPaymentMethodsViewModel
            // Reads the activity's view model now, so FilmPaymentActivity must already have been
            // injected.
            fragment.activityViewModel = activity.viewModel
        },
        // The film's exec step with the chosen card (ExecFilmPaymentViewModelFactoryProvider).
        injector<app.tv.ui.ExecFilmPaymentFragment> { fragment ->
            val activity = fragment.requireActivity() as ru.syreno.tv.presentation.payment.FilmPaymentActivity
            // Read once for the requests below.
            val apiVersion = AppEnvironment.getOttApiVer()
            // Read once, like the API version above.
            val serviceId = AppEnvironment.getServiceId()
            // Shared by the factory and the view model provider below.
            val module = app.di.factories.ExecFilmPaymentModule()
            // The billing is the shared mediaBilling, the same instance the subscription's exec
            // step uses. The null fills the purchase postprocessor slot.
            val factory = app.di.factories.ExecFilmPaymentViewModelFactoryProvider(module, { fragment },
                { mediaBilling }, { userRepository }, { errorMetadata }, { walletRepository }, { configRepository },
                { PurchaseMetadataRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter) },
                { TemplateFetchRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter) },
                { purchase.WalletPurchaseFetcher(ottApiProvider, apiVersion, errorProcessor) },
                { purchase.PaymentInfoLoader(ottApiProvider, apiVersion, errorProcessor, serviceId, AppEnvironment.getTemplateTag()) },
                { purchase.PaymentInfoRequest(ottApiProvider, apiVersion, errorProcessor, serviceId, AppEnvironment.getTemplateTag()) },
                { getContentDataInteractor }, { EvgenMovieCardOfferAnalytics(context, evgenAnalytics) }, { null }, { storeAvailabilityChecker },
                { ru.syreno.domain.stat.PurchaseStat(eventReporter, clidSourceProvider.get()) },
                { MakeQrCodeInteractor(ResolvedUrlLoader(ClckApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter), errorProcessor,
                    errorAdapter, networkErrorReporter)) },
                { ChatSupportRequest(ottApiProvider, apiVersion, errorProcessor, serviceId, errorAdapter, networkErrorReporter) },
                { NetworkStatusProvider(context) }, { LiveResultNotifier() }).get() as ViewModelProvider.Factory
            // A new navigator over the host activity.
            fragment.viewModel = app.di.factories.ExecFilmPaymentViewModelFactory2(module, { fragment }, { factory },
                { NavigatorImpl(router, activity) }).get() as ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel
            // Reads the activity's view model, so the activity must already have been injected.
            fragment.activityViewModel = activity.viewModel
        },
        // The subscription's exec step with the chosen card (SubscriptionPurchasePresenterFactory).
        injector<payment.ExecPaymentFragment> { fragment ->
            val activity = fragment.requireActivity() as ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity
            // Read once for the requests below.
            val apiVersion = AppEnvironment.getOttApiVer()
            // Read once, like the API version above.
            val serviceId = AppEnvironment.getServiceId()
            // Shared by the factory and the view model provider below.
            val module = app.di.factories.PlaybackModule()
            // The order, content, promocode and purchaser requests all take the subscription
            // source, the UTM tags and the template tag. Billing is the shared mediaBilling.
            val factory = app.di.factories.SubscriptionPurchasePresenterFactory(module, { fragment }, { app.user.PassportEmailProvider(accountRepository) },
                { userRepository }, { errorMetadata }, { configRepository }, { purchase.SubscriptionOrderLoader(ottApiProvider, apiVersion, errorProcessor,
                    errorAdapter, serviceId, AppEnvironment.getSubscriptionSource(), utmsRepository, AppEnvironment.getTemplateTag()) },
                { purchase.ProfileContentFetcher(ottApiProvider, apiVersion, errorProcessor, serviceId, expInfosRepository, utmsRepository) },
                { purchase.PaymentCardPromocodeRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter,
                    app.gift.WidevineDeviceIdProvider.INSTANCE, AppEnvironment.getSubscriptionSource(), utmsRepository, AppEnvironment.getTemplateTag()) },
                { purchase.ActivatedPromocodePurchaser(ottApiProvider, apiVersion, errorProcessor, errorAdapter, serviceId,
                    AppEnvironment.getSubscriptionSource(), utmsRepository, AppEnvironment.getTemplateTag()) },
                { PurchasesAnalytics(evgenAnalytics, resourceProvider) }, { EvgenMovieCardOfferAnalytics(context, evgenAnalytics) },
                { PromoCodeAnalytics(evgenAnalytics) }, { purchase.PurchaseOrderInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter) },
                { purchase.PollingSubscriptionRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
                { mediaBilling }, { storeAvailabilityChecker }, { null }, { ru.syreno.domain.stat.SubscriptionParams(eventReporter, clidSourceProvider.get()) },
                { MakeQrCodeInteractor(ResolvedUrlLoader(ClckApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter), errorProcessor,
                    errorAdapter, networkErrorReporter)) },
                { ChatSupportRequest(ottApiProvider, apiVersion, errorProcessor, serviceId, errorAdapter, networkErrorReporter) },
                { NetworkStatusProvider(context) }, { LiveResultNotifier() }).get() as ViewModelProvider.Factory
            // A new navigator over the host SubscriptionPaymentActivity.
            fragment.viewModel = app.di.factories.ExecSubscriptionPaymentViewModelFactory2(module, { fragment }, { factory },
                { NavigatorImpl(router, activity) }).get() as ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel
        },
        // The product beside the payment's steps: the film's, the bundle's and the subscription's (its promo through InteractorFactory3 kind 3).
        injector<app.tv.ui.FilmProductDetailFragment> { fragment ->
            val module = app.di.factories.SportSubscriptionStubModule()
            // Only the price formatter is needed for the film's product block.
            val factory = app.di.factories.ProductPresenterFactory(module, { fragment }, { priceFormatter }).get() as ViewModelProvider.Factory
            // Built from the factory above.
            fragment.productViewModel = app.di.factories.FilmProductDetailViewModelFactory(module, { fragment }, { factory }).get()
                as ru.syreno.domain.viewmodel.FilmProductDetailViewModel
            // Reads FilmPaymentActivity's view model, so this fragment must sit in that activity
            // and be injected after it.
            fragment.activityViewModel = (fragment.requireActivity() as ru.syreno.tv.presentation.payment.FilmPaymentActivity).viewModel
        },
        injector<app.tv.ui.BundleProductDetailFragment> { fragment ->
            val module = app.di.factories.BundleProductDetailModule()
            // The bundle's images use a new loader chain over a new DrawableLoader.
            val factory = app.di.factories.LoadImagesPresenterFactory(module, { fragment }, { ImageMapLoader(DrawableLoader(context)) },
                { priceFormatter }).get() as ViewModelProvider.Factory
            // Built from the factory above.
            fragment.viewModel = app.di.factories.BundleProductDetailViewModelFactory2(module, { fragment }, { factory }).get()
                as ru.syreno.domain.viewmodel.BundleProductDetailViewModel
        },
        injector<app.tv.ui.SubscriptionProductDetailFragment> { fragment ->
            val module = app.di.factories.SubscriptionModule2()
            // InteractorFactory3 with selector 3 builds the option mapper over the config
            // repository and the resource provider.
            val factory = app.di.factories.SubscriptionPromoFactory(module, { fragment },
                { app.di5.InteractorFactory3(appModule, { configRepository }, { resourceProvider }, 3).get() as purchase.SubscriptionOptionMapper },
                { ImageMapLoader(DrawableLoader(context)) }).get() as ViewModelProvider.Factory
            // Built from the factory above.
            fragment.viewModel = app.di.factories.SubscriptionProductDetailViewModelFactory2(module, { fragment }, { factory }).get()
                as ru.syreno.domain.viewmodel.SubscriptionProductDetailViewModel
        },
        injector<app.tv.ui.SubscriptionPaymentMethodsSimpleFragment> { fragment ->
            // The payment activity injects no fragments: its fragments come to the application's injector.
            val activity = fragment.requireActivity() as ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity
            // Shared by the factory and the view model provider below.
            val module = app.di.factories.SportAnnounceStubModule()
            // The subscription state is resolved at each call of the first lambda, with selector
            // 2, over the store check.
            val factory = app.di.factories.PaymentCardsViewModelFactory(module, { fragment },
                { app.di5.SettingsServiceFactory(appModule, { storeAvailabilityChecker }, 2).resolveSubscriptionState() }, { userRepository },
                { ru.syreno.data.interactor.GetPaymentCardsInteractor(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter,
                    networkErrorReporter) }, { ru.syreno.domain.stat.SubscriptionParams(eventReporter, clidSourceProvider.get()) },
                { app.android.res.PaymentMethodSorter.INSTANCE }).get() as ViewModelProvider.Factory
            // A new navigator over the host activity.
            fragment.viewModel = app.di.factories.SubscriptionPaymentMethodsViewModelFactory2(module, { fragment }, { factory },
                { NavigatorImpl(router, activity) }).get() as ru.syreno.domain.viewmodel.SubscriptionPaymentMethodsViewModel
            // Reads the activity's view model, so the activity must already have been injected.
            fragment.activityViewModel = activity.viewModel
        },
        // The new-card step (SubscriptionPaymentPresenterFactory): the orders as NetworkFactory case 25, InteractorFactory
        // and RepositoryFactory build them, the template monitoring as ReporterFactory over the QoS reporter.
        injector<app.tv.ui.PaymentSource> { fragment ->
            val activity = fragment.requireActivity() as ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity
            // Shared by the factory and the view model below.
            val module = app.di.factories.NewCardSubscriptionModule()
            // Read once for the requests below.
            val apiVersion = AppEnvironment.getOttApiVer()
            // Read once, like the API version above.
            val serviceId = AppEnvironment.getServiceId()
            // The order, purchaser, content and template requests take the subscription source,
            // the UTM tags and the template tag. Template errors go to the shared QoS reporter.
            // The navigator is built inside the factory's lambda, over the host activity.
            val factory = app.di.factories.SubscriptionPaymentPresenterFactory(module, { fragment }, { app.user.PassportEmailProvider(accountRepository) },
                { userRepository }, { errorMetadata }, { configRepository }, { purchase.SubscriptionOrderRequest(ottApiProvider, apiVersion, errorProcessor,
                    errorAdapter, serviceId, AppEnvironment.getSubscriptionSource(), utmsRepository, AppEnvironment.getTemplateTag()) },
                { purchase.ActivatedPromocodePurchaser(ottApiProvider, apiVersion, errorProcessor, errorAdapter, serviceId,
                    AppEnvironment.getSubscriptionSource(), utmsRepository, AppEnvironment.getTemplateTag()) },
                { purchase.ProfileContentFetcher(ottApiProvider, apiVersion, errorProcessor, serviceId, expInfosRepository, utmsRepository) },
                { purchase.TemplateContentRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter,
                    app.gift.WidevineDeviceIdProvider.INSTANCE, AppEnvironment.getSubscriptionSource(), utmsRepository, AppEnvironment.getTemplateTag()) },
                { PurchasesAnalytics(evgenAnalytics, resourceProvider) }, { EvgenMovieCardOfferAnalytics(context, evgenAnalytics) },
                { ru.syreno.domain.stat.SubscriptionParams(eventReporter, clidSourceProvider.get()) },
                { analytics.events.TemplateErrorReporter(qosMonitoringReporter) },
                { MakeQrCodeInteractor(ResolvedUrlLoader(ClckApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter), errorProcessor,
                    errorAdapter, networkErrorReporter)) },
                { ChatSupportRequest(ottApiProvider, apiVersion, errorProcessor, serviceId, errorAdapter, networkErrorReporter) },
                { NetworkStatusProvider(context) }, { NavigatorImpl(router, activity) }, { LiveResultNotifier() }).get() as ViewModelProvider.Factory
            // The factory holds the navigator, so this provider takes none.
            fragment.viewModel = app.di.factories.NewCardSubscriptionPaymentViewModelFactory2(module, { fragment }, { factory }).get()
                as ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel
        },
        injector<ru.syreno.tv.presentation.payment.FilmPaymentSuccessDialogActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The navigator built above is used only by the view model below.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // One module serves the factory and both view models.
            val module = app.di4.FilmPaymentSuccessModule()
            // Built over the subscription, the wallet and a monetization stat over the shared
            // event reporter.
            val factory = app.di4.FilmPaymentSuccessDialogPresenterProvider(module, { activity }, { userRepository }, { walletRepository },
                { ru.syreno.domain.stat.MonetizationActionStat(eventReporter) }).get() as ViewModelProvider.Factory
            // The view model is cast to its concrete type.
            activity.viewModel = app.di4.FilmPaymentSuccessDialogViewModelProvider(module, { activity }, { factory }, { navigator }).get()
                as ru.syreno.domain.viewmodel.FilmPaymentSuccessDialogViewModel
            // The balance view model comes from the same factory.
            activity.userProfileAndBalanceViewModel = app.di4.UserProfileAndBalanceViewModelProvider2(module, { activity }, { factory }).get()
                as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
        },
        injector<ru.syreno.tv.presentation.payment.SubscriptionPaymentSuccessDialogActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The navigator built above is used only by the view model below.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // One module serves the factory and both view models.
            val module = app.di4.SubscriptionPaymentSuccessModule()
            // Built over the subscription, the wallet, a payment stat and the price formatter.
            val factory = app.di4.SubscriptionPaymentSuccessFactory(module, { activity }, { userRepository }, { walletRepository },
                { ru.syreno.domain.stat.PaymentStat(eventReporter) }, { priceFormatter }).get() as ViewModelProvider.Factory
            // The view model is cast to its concrete type.
            activity.viewModel = app.di4.SubscriptionPaymentSuccessDialogViewModelFactory2(module, { activity }, { factory }, { navigator }).get()
                as ru.syreno.domain.viewmodel.SubscriptionPaymentSuccessDialogViewModel
            // The balance view model comes from the same factory.
            activity.userProfileAndBalanceViewModel = app.di4.UserProfileAndBalanceViewModelFactory(module, { activity }, { factory }).get()
                as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
        },
        injector<ru.syreno.tv.presentation.payment.SubscriptionUnavailableDialogActivity> { activity ->
            activity.systemStateHandler = uidsStateHandler(NavigatorImpl(router, activity))
            // This dialog's factory takes only the activity.
            val module = app.di4.SubscriptionUnavailableModule()
            // The factory is built with no other dependency.
            val factory = app.di4.SubscriptionUnavailableFactoryProvider(module, { activity }).get() as ViewModelProvider.Factory
            // Takes no navigator, unlike the other dialogs.
            activity.viewModel = app.di4.SubscriptionUnavailableViewModelProvider(module, { activity }, { factory }).get()
                as app.callbacks2.FilmPurchaseViewModel
        },
        injector<ru.syreno.tv.presentation.refund.RefundPurchaseDialogActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The navigator built above is used only by the view model below.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // One module serves the factory and the view model.
            val module = app.di4.FeatureModule()
            // The refund dialog's stat is built over the shared event reporter.
            val factory = app.di4.RefundPurchaseStatFactory(module, { activity }, { ru.syreno.domain.stat.PurchaseStat2(eventReporter) }).get()
                as ViewModelProvider.Factory
            // The view model is cast to its concrete type.
            activity.viewModel = app.di4.RefundPurchaseDialogFactory(module, { activity }, { factory }, { navigator }).get()
                as ru.syreno.domain.viewmodel.RefundPurchaseDialogViewModel
        },
        injector<ru.syreno.tv.presentation.gift.ActivateSubscriptionGiftActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The navigator built above is used only by the view model below.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // One module serves the factory and the view model.
            val module = app.di4.ActivateGiftPresenterFactory()
            // Read once for the two requests below.
            val apiVersion = AppEnvironment.getOttApiVer()
            // The promocode request takes the DRM device id provider, the subscription source, the
            // UTM tags and the template tag. The factory also gets the deep link handler and the
            // launch intent holder.
            val factory = app.di4.ActivateSubscriptionGiftFactory2(module, { activity }, { userRepository }, { purchase.ProviderStringRequest(ottApiProvider,
                apiVersion, errorProcessor, errorAdapter, networkErrorReporter) }, { purchase.PaymentCardPromocodeRequest(ottApiProvider, apiVersion,
                errorProcessor, errorAdapter, networkErrorReporter, app.gift.WidevineDeviceIdProvider.INSTANCE, AppEnvironment.getSubscriptionSource(),
                utmsRepository, AppEnvironment.getTemplateTag()) }, { null }, { deepLinkHandler }, { intentHolder }).get() as ViewModelProvider.Factory
            // The view model is cast to its concrete type.
            activity.viewModel = app.di4.ActivateSubscriptionGiftFactory(module, { activity }, { factory }, { navigator }).get()
                as ru.syreno.domain.viewmodel.ActivateSubscriptionGiftViewModel
        }
    )

    /** The injector of each activity, fragment, service, receiver and worker that the code injects. */
    private val injectors: Map<Class<*>, InjectProvider<AndroidInjector.Factory<*>>> = mapOf(
        injector<DeepLinkRouterActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The router activity is the first to get a state handler built over its own
            // navigator.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The view model factory is built inside a lambda, so its many dependencies are only
            // created when AppModule's factory asks for them.
            activity.viewModel = DeepLinkRouterActivityViewModelFactory(appModule, { activity }, { deepLinkRouterViewModelFactory(activity) },
                { navigator }).get() as DeepLinkRouterViewModel
            // The same holder the splash, home and most screens read, so what this activity stores
            // is what they see.
            activity.initialDeepLinkProvider = intentHolder
        },
        injector<SplashActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The splash activity's state handler is built over its own navigator.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The splash activity's fragment map has a single entry, SplashFragment. Its factory
            // is built inside a lambda with that fragment.
            activity.androidInjector = fragmentInjector(injector<SplashFragment> { fragment ->
                fragment.viewModel = SplashViewModelFactory2(EmptyModule2(), { fragment }, { splashViewModelFactory(fragment) }, { navigator }).get()
                    as SplashViewModel
                // The shared resource provider.
                fragment.resourceProvider = resourceProvider
            })
            // Both this activity and the router activity read the same intent holder.
            activity.initialDeepLinkProvider = intentHolder
        },
        injector<ForceUpdateActivity> { activity ->
            activity.systemStateHandler = uidsStateHandler(NavigatorImpl(router, activity))
            // No fragment map entries for this activity.
            activity.androidInjector = fragmentInjector()
            // A new update flow manager per injection.
            activity.inAppUpdateFlowManager = InAppUpdateFlowManager()
        },
        injector<UpdateLoadingActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // No fragment map entries for this activity.
            activity.androidInjector = fragmentInjector()
            // The view model's own factory comes from a second lambda that builds
            // UpdateLoadingFactory2 over the deep link handler and the intent holder.
            activity.viewModel = UpdateLoadingFactory(UpdateLoadingModule(), { activity }, {
                // Its factory takes the deep link handler and the launch intent holder.
                UpdateLoadingFactory2(UpdateLoadingModule(), { activity }, { deepLinkHandler }, { intentHolder }).get() as ViewModelProvider.Factory
            }, { navigator }).get() as UpdateLoadingViewModel
        },
        injector<HdHomeActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // A lambda, not a value: each call runs HdHomeViewModelProvider again, so whether the
            // activity and its fragments share one home view model depends on that provider, not
            // on this lambda.
            val viewModel = { HdHomeViewModelProvider(HdModule(), { activity }, { hdHomeViewModelFactory(activity) }, { navigator }).get()
                as HdHomeViewModel }
            // One pool per injection of the activity, shared by the home selection window, sport
            // main and purchases fragments, so their rows can reuse one another's recycled views.
            val viewPool = HdBaseProvider(HdModule()).get() as RecyclerView.RecycledViewPool
            // Every home fragment below is injected with the same navigator.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // Home's fragment map, built once per activity injection with its navigator and its
            // pool.
            activity.androidInjector = fragmentInjector(
                injector<HdHomeFragment> { fragment ->
                    fragment.pagesProvider = homePagesSource
                    // Runs the home view model provider again for this fragment.
                    fragment.viewModel = viewModel()
                    // The drawer view model stored in the activity.
                    fragment.navigationViewModel = navigationDrawerViewModel(activity, navigator)
                    // A new evgen pages tracker per fragment.
                    fragment.evgenPagesAnalytics = ProfileAnalytics2(evgenAnalytics)
                },
                injector<HdHomePageSelectionWindowFragment> { fragment ->
                    val factory = homePageSelectionWindowViewModelFactory(fragment, navigator)
                    // A second module, separate from the one inside the factory, used by the three
                    // view model providers below.
                    val module = HdHomePageModule()
                    // The page, header and trailer view models all come from the one factory built
                    // above.
                    fragment.viewModel = HomePageSelectionWindowViewModelProvider(module, { fragment }, { factory }, { navigator }).get()
                        as HdHomePageSelectionWindowViewModel
                    // Built from the same factory as the page view model.
                    fragment.headerViewModel = HdHomePageSelectionViewModelFactory(module, { fragment }, { factory }, { navigator }).get()
                        as HdContentHeaderViewModel
                    // The background trailer's view model, also from the same factory.
                    fragment.playerViewModel = HdBackgroundTrailerPlayerViewModelProvider(module, { fragment }, { factory }, { navigator }).get()
                        as HdBackgroundTrailerPlayerViewModel
                    // Runs the home view model provider again.
                    fragment.homeViewModel = viewModel()
                    // The drawer view model stored in the activity.
                    fragment.navigationViewModel = navigationDrawerViewModel(activity, navigator)
                    // The pool shared with the other home pages.
                    fragment.sharedViewPool = viewPool
                    // A new prefetcher per fragment, over the activity and the shared pool.
                    fragment.viewPoolPrefetcher = HdViewPoolPrefetcherProvider(HdModule(), { activity }, { viewPool }).get() as HdViewPoolPrefetcher
                    // New flag readers per fragment, over the shared config source.
                    fragment.top250NewDesignFlag = Top250NewDesignFlagProvider(configSource)
                    // Also new per fragment, over the shared config source.
                    fragment.favoriteLabelInSelectionsFlag = FavoriteLabelInSelectionsFlagProvider(configSource)
                },
                injector<SportMainFragment> { fragment ->
                    val factory = sportMainViewModelFactory()
                    // The sport main factory takes no fragment, unlike the competition and team
                    // factories.
                    fragment.viewModel = SportMainViewModelProvider(SportMainModule(), { fragment }, { factory }, { navigator }).get()
                        as SportMainViewModel
                    // Runs the home view model provider again.
                    fragment.homeViewModel = viewModel()
                    // The drawer view model stored in the activity.
                    fragment.navigationViewModel = navigationDrawerViewModel(activity, navigator)
                    // The pool shared with the other home pages.
                    fragment.sharedViewPool = viewPool
                    // A new prefetcher per fragment, over the shared pool.
                    fragment.viewPoolPrefetcher = HdViewPoolPrefetcherProvider(HdModule(), { activity }, { viewPool }).get() as HdViewPoolPrefetcher
                },
                injector<HdSelectUserProfileFragment> { fragment ->
                    fragment.navigationViewModel = navigationDrawerViewModel(activity, navigator)
                    // Runs the home view model provider again.
                    fragment.homeViewModel = viewModel()
                },
                injector<HdSuggestFragment> { fragment ->
                    val factory = hdSuggestViewModelFactory(fragment)
                    // Both the suggest and the voice view models come from the one factory above.
                    fragment.viewModel = HdSuggestViewModelFactory2(HdSuggestModule(), { fragment }, { factory }, { navigator }).get() as HdSuggestViewModel
                    // The voice recognition view model also comes from that factory.
                    fragment.voiceRecognitionViewModel = VoiceRecognitionViewModelFactory(HdSuggestModule(), { fragment }, { factory }, { navigator }).get()
                        as VoiceRecognitionViewModel
                    // Runs the home view model provider again.
                    fragment.homeViewModel = viewModel()
                    // The drawer view model stored in the activity.
                    fragment.navigationViewModel = navigationDrawerViewModel(activity, navigator)
                    // The raw shared preferences file itself, not a wrapper.
                    fragment.preferences = sharedPreferences
                    // A new flag reader per fragment.
                    fragment.top250NewDesignFlag = Top250NewDesignFlagProvider(configSource)
                },
                injector<NoPurchasesFragment> { fragment ->
                    // HdHomeActivity has no router (MultiProviderFactory's routers are PurchasesActivity's, FavoritesActivity's, ...):
                    // its store button switches the home's page through the drawer alone.
                    fragment.noContentDirections = PageTypeListener(navigationDrawer::setCurrentPage)
                    // The drawer object itself, which the page-switch listener above also targets.
                    fragment.navigationDrawerManager = navigationDrawer
                },
                injector<DeprecatedHdFavoritesFragment> { fragment ->
                    val module = DeprecatedHdFavoritesModule()
                    // The same arguments as deprecatedFavoritesFragmentInjector's; a change to one
                    // needs the same change in the other.
                    val factory = FavoritesFragmentFactory(module, { fragment }, { 48 }, { 4 }, { 50 }, { 250L }, { getSubscriptionOptionsInteractor },
                        { DrawableLoader(context) }, { loadAndBlurImageInteractor }, { GetFavoritesSelectionInteractor(ottApiProvider,
                            AppEnvironment.getOttApiVer(), AppEnvironment.getServiceId(), errorProcessor, errorAdapter, networkErrorReporter,
                            activeUserSubprofileRepository, AppEnvironment.getDeviceInfoProvider().osVersion,
                            SupportedStreamFormatsProvider(MediaDrmSupport.instance)) }, { BookmarksAnalytics(evgenAnalytics) }, { durationFormatter },
                        { priceFormatter }, { storeAvailabilityChecker }, { fullscreenImageSizeSpecifier }).get() as ViewModelProvider.Factory
                    // The view model comes from the factory above.
                    fragment.viewModel = DeprecatedHdFavoritesViewModelFactory(module, { fragment }, { factory }, { navigator }).get()
                        as DeprecatedHdFavoritesViewModel
                    // The header view model comes from the same factory.
                    fragment.headerViewModel = DeprecatedHdFavoritesContentHeaderFactory(module, { fragment }, { factory }, { navigator }).get()
                        as HdContentHeaderViewModel
                    // A new flag reader per fragment.
                    fragment.top250NewDesignFlag = Top250NewDesignFlagProvider(configSource)
                },
                injector<PageNavigationFragment> { fragment ->
                    fragment.viewModel = navigationDrawerViewModel(activity, navigator)
                    // A new reader of the same flag class that the deep link router and the drawer
                    // use as their TV flag.
                    fragment.castToggle = ConfigFlagReaderG(configSource)
                    // The shared errorDebugger.
                    fragment.errorDebugger = errorDebugger
                },
                purchasesFragmentInjector(navigator, viewPool),
                injector<HdMusicCatalogFragment> { fragment ->
                    val factory = MusicPlayerFactory(HdMusicModule(), { musicPlayerConnector }, { configRepository }, { MiniPlayerAnalytics(eventReporter) },
                        { BigPlayerAnalytics(eventReporter) }, { CatalogMusicAnalytics(eventReporter) }, { PayWallMusicAnalytics(eventReporter) },
                        { DeviceTokenPreference(sharedPreferences) }, { connectEnabled }, { MusicSyncLyricsFlagProvider(configSource, accountRepository) },
                        { intentHolder }).get() as ViewModelProvider.Factory
                    // The drawer view model stored in the activity.
                    fragment.navigationViewModel = navigationDrawerViewModel(activity, navigator)
                    // The catalog and player view models come from the one factory above, which
                    // holds a new music connector and the connect flag.
                    fragment.catalogViewModel = HdMusicCatalogViewModelFactory(HdMusicModule(), { fragment }, { factory }, { navigator }).get()
                        as HdMusicCatalogViewModel
                    // The player view model comes from the same factory.
                    fragment.playerViewModel = HdMusicPlayerViewModelFactory(HdMusicModule(), { fragment }, { factory }, { navigator }).get()
                        as HdMusicPlayerViewModel
                },
                injector<HdMusicPaywallFragment> { fragment ->
                    val factory = MusicPaywallStateFactory(ProvidersPlaceholder(), { configRepository }, { getSubscriptionOptionsInteractor },
                        { PayWallMusicAnalytics(eventReporter) }, { storeAvailabilityChecker }).get() as ViewModelProvider.Factory
                    // The paywall's factory takes the config, the shared subscription options, the
                    // paywall analytics and the store check.
                    fragment.viewModel = HdMusicPaywallViewModelFactory2(ProvidersPlaceholder(), { fragment }, { factory }, { navigator }).get()
                        as HdMusicPaywallViewModel
                }, *sportStubInjectors(navigator))
            // Runs the home view model provider again, this time for the activity itself.
            activity.viewModel = viewModel()
            // The drawer view model, stored in the activity's own store.
            activity.navigationViewModel = navigationDrawerViewModel(activity, navigator)
            // The shared active subprofile repository, typed as PageRouter.
            activity.pageRouter = activeUserSubprofileRepository
        },
        injector<PurchasesActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // A new pool for this activity, not home's.
            activity.androidInjector = fragmentInjector(purchasesFragmentInjector(navigator, HdBaseProvider(HdModule()).get() as RecyclerView.RecycledViewPool),
                injector<NoPurchasesFragment> { fragment ->
                    // The store button closes this activity (its router's finishChain) and switches home's page to the store.
                    fragment.noContentDirections = VariantHolder<Unit>(featureRouter(activity), navigationDrawer)
                    // The drawer object itself, shared with home.
                    fragment.navigationDrawerManager = navigationDrawer
                })
        },
        injector<HdSelectUserSubprofileActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The fragment's factory is built with the activity, not the fragment, as its owner.
            activity.androidInjector = fragmentInjector(injector<HdSelectUserSubprofileFragment> { fragment ->
                val factory = HdSelectUserSubprofileFactoryProvider(HdSelectUserSubprofileModule(), { activity }, { userRepository },
                    { getUserSubprofilesInteractor }, { activeUserSubprofileRepository }, { selectUserSubprofileManager }, { errorMetadata },
                    { deepLinkHandler }, { profileAnalytics }, { intentHolder }).get() as ViewModelProvider.Factory
                // The view model provider also takes the activity, so the view model is tied to
                // the activity.
                fragment.selectUserSubprofileViewModel = HdSelectUserSubprofileViewModelProvider(HdSelectUserSubprofileModule(), { activity },
                    { factory }, { navigator }).get() as HdSelectUserSubprofileViewModel
            })
        },
        injector<HdCreateChildProfileActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // A single fragment entry for creating a child profile.
            activity.androidInjector = fragmentInjector(injector<HdCreateChildProfileFragment> { fragment ->
                val factory = CreateChildProfilePresenterFactory(HdCreateChildProfileModule(), { fragment }, { configRepository }, { userRepository },
                    { getUserSubprofilesInteractor }, { SubprofileFetcher(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter,
                        networkErrorReporter, AppEnvironment.getServiceId()) }, { activeUserSubprofileRepository },
                    { UserSubprofileSubscriptionChecker.INSTANCE }, { profileAnalytics }).get() as ViewModelProvider.Factory
                // Built from the factory above, which takes the subprofile request and the
                // subscription checker.
                fragment.viewModel = HdCreateChildProfileViewModelFactory(HdCreateChildProfileModule(), { fragment }, { factory }, { navigator }).get()
                    as HdCreateChildProfileViewModel
                // The shared full-screen image size transform.
                fragment.fullscreenImageSizeSpecifier = fullscreenImageSizeSpecifier
            })
        },
        injector<HdEditChildProfileActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // A lambda that builds a new factory on every call; whether the activity and its six
            // fragments share one view model depends on the provider's store, with the activity
            // given as owner.
            val viewModel = {
                val factory = HdEditChildProfilePresenterFactory(HdEditChildProfileModule(), { activity }, { configRepository },
                    { getUserSubprofilesInteractor }, { SubprofileUpdater(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter,
                        networkErrorReporter) }, { ResponseByIdRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter,
                        networkErrorReporter) }).get() as ViewModelProvider.Factory
                HdEditChildProfileViewModelFactory2(HdEditChildProfileModule(), { activity }, { factory }, { navigator }).get() as HdEditChildProfileViewModel
            }
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // Six fragment entries, each taking its view model from the lambda above.
            activity.androidInjector = fragmentInjector(
                injector<HdEditChildProfileFragment> { fragment -> fragment.viewModel = viewModel() },
                injector<HdEditChildProfileNameFragment> { fragment -> fragment.viewModel = viewModel() },
                injector<HdEditChildProfileAgeRestrictionFragment> { fragment ->
                    fragment.viewModel = viewModel()
                    // The shared full-screen image size transform.
                    fragment.fullscreenImageSizeSpecifier = fullscreenImageSizeSpecifier
                },
                injector<HdEditChildProfileGenderFragment> { fragment -> fragment.viewModel = viewModel() },
                injector<HdEditChildProfileBirthdayFragment> { fragment -> fragment.viewModel = viewModel() },
                injector<HdDeleteChildProfileFragment> { fragment -> fragment.viewModel = viewModel() })
            // The activity's own view model, from the same lambda.
            activity.viewModel = viewModel()
        },
        injector<HdChildContentUnavailableDialogActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // A lambda building a new factory per call, with the activity as owner for both the
            // fragment and the activity.
            val viewModel = {
                val factory = HdChildContentPresenterFactory(HdChildContentModule(), { activity }, { activeUserSubprofileRepository },
                    { userRepository }).get() as ViewModelProvider.Factory
                HdChildContentUnavailableFactory(HdChildContentModule(), { activity }, { factory }, { navigator }).get()
                    as HdChildContentUnavailableDialogViewModel
            }
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // A single fragment entry, using the lambda above.
            activity.androidInjector = fragmentInjector(injector<HdChildContentUnavailableDialogFragment> { fragment ->
                fragment.viewModel = viewModel()
            })
            // The activity's own view model, from the same lambda.
            activity.viewModel = viewModel()
        },
        injector<HdChildSubscriptionDialogActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The fragment's factory takes its own subscription options request, the child mode
            // helper and the intent holder.
            activity.androidInjector = fragmentInjector(injector<HdChildSubscriptionDialogFragment> { fragment ->
                val factory = ActiveSubprofileFactory(ChildSubscriptionModule(), { activeUserSubprofileRepository }, { userRepository },
                    { configRepository }, { SubscriptionOptionsRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter,
                        networkErrorReporter, AppEnvironment.getServiceId(), configRepository) }, { storeAvailabilityChecker },
                    { ChildModeHelper(resourceProvider, evgenAnalytics) }, { intentHolder }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = HdChildSubscriptionDialogViewModelProvider(ChildSubscriptionModule(), { fragment }, { factory }, { navigator }).get()
                    as HdChildSubscriptionDialogViewModel
            })
        },
        injector<FavoritesActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The favourites fragment entry built with this activity's navigator.
            activity.androidInjector = fragmentInjector(deprecatedFavoritesFragmentInjector(navigator))
            // The shared config source.
            activity.configProvider = configSource
        },
        injector<HdContinueWatchingActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The list uses the continue watching API version; the status request uses the OTT
            // version. The last slot is { null }.
            activity.androidInjector = fragmentInjector(injector<HdContinueWatchingFragment> { fragment ->
                val factory = ContinueWatchingPresenterFactory(HdContinueWatchingModule(), { PurchaseListRequest(ottApiProvider,
                    AppEnvironment.getContinueWatchingApiVer(), errorProcessor, errorAdapter, networkErrorReporter, AppEnvironment.getServiceId(),
                    activeUserSubprofileRepository) }, { ContentStatusRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter,
                    networkErrorReporter, activeUserSubprofileRepository) }, { null }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = HdContinueWatchingViewModelFactory2(HdContinueWatchingModule(), { fragment }, { factory }, { navigator }).get()
                    as HdContinueWatchingViewModel
            })
        },
        injector<HdEpisodesActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The episodes factory is built per fragment with this activity's navigator.
            activity.androidInjector = fragmentInjector(injector<HdEpisodesFragment> { fragment ->
                val factory = episodesViewModelFactory(fragment, navigator)
                // Built from the factory above.
                fragment.viewModel = HdEpisodesViewModelFactory2(EmptyModuleA(), { fragment }, { factory }, { navigator }).get() as HdEpisodesViewModel
            })
        },
        injector<HdContentCardActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // A local lazy: the card's factory is built on the first viewModel() call and reused
            // by the fragment and the activity within this one injection.
            val factory by lazy { contentCardViewModelFactory(activity, navigator) }
            // Each call runs the provider again, over the same lazily built factory.
            val viewModel = { HdContentCardViewModelFactory2(ServiceModule(0), { activity }, { factory }, { navigator }).get() as HdContentCardViewModel }
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The trailer player's factory is new per fragment, with fixed player params and a
            // plain builder.
            activity.androidInjector = fragmentInjector(injector<HdContentCardFragment> { fragment ->
                val trailerFactory = BackgroundTrailerPlayerFactory(BackgroundTrailerModule(), { PlayerParams(StrmFromBlock.MovieScreen,
                    StrmStreamBlock.Header) }, { backgroundTrailerPlayerBuilder() }).get() as ViewModelProvider.Factory
                // From the shared lazy factory.
                fragment.viewModel = viewModel()
                // The trailer view model comes from the trailer factory, not the card's.
                fragment.playerViewModel = BackgroundTrailerPlayerViewModelProvider(BackgroundTrailerModule(), { fragment }, { trailerFactory },
                    { navigator }).get() as HdBackgroundTrailerPlayerViewModel
                // New flag readers per fragment, over the shared config source.
                fragment.statusSystemFlag = ConfigFlagReaderD(configSource)
                // Also new per fragment.
                fragment.top250NewDesignFlag = Top250NewDesignFlagProvider(configSource)
            }, injector<HdContentVoteFragment> { fragment ->
                // The card's vote overlay (ContentRatingFactory) over the rating requests.
                val apiVersion = AppEnvironment.getOttApiVer()
                // One rate request, used twice: inside the fallback fetcher and as its own
                // argument to the factory.
                val rate = CompletableFetcher(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter)
                // One delete request, used the same two ways as the rate request.
                val delete = ContentCompletableFetcher(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter)
                // The fallback fetcher reads the device token from the shared file and takes the
                // film id, rate, delete and purchase requests.
                val factory = ContentRatingFactory(HdContentCardVoteModule(), { fragment }, { ContentFallbackFetcher(DeviceTokenPreference(sharedPreferences) as ValueHolder2<String>,
                    FilmIdRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter), rate, delete,
                    ContentPurchaseLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter)) }, { delete }, { rate },
                    { ConfigFlagReaderD(configSource) }, { CollectionStat(eventReporter) }).get() as ViewModelProvider.Factory
                // Built from the vote factory above.
                fragment.viewModel = HdContentCardVoteViewModelFactory2(HdContentCardVoteModule(), { fragment }, { factory }, { navigator }).get()
                    as HdContentCardVoteViewModel
                // A new flag reader per fragment.
                fragment.statusSystemFlag = ConfigFlagReaderD(configSource)
            })
            // From the same lazy factory as the card fragment.
            activity.viewModel = viewModel()
        },
        injector<HdMusicPlayerActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The player's factory gets a new music connector, the navigator and the lyrics
            // preference and flag.
            activity.androidInjector = fragmentInjector(injector<HdMusicNewPlayerFragment> { fragment ->
                val factory = MusicPlayerPresenterFactory(HdMusicPlayerModule(), { musicPlayerConnector }, { navigator },
                    { MiniPlayerAnalytics(eventReporter) }, { BigPlayerAnalytics(eventReporter) }, { configRepository },
                    { MusicPlayerLyricsEnabledPreference(sharedPreferences) }, { MusicSyncLyricsFlagProvider(configSource, accountRepository) },
                    { intentHolder }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = HdMusicPlayerViewModelFactory3(HdMusicPlayerModule(), { fragment }, { factory }, { navigator }).get()
                    as HdMusicPlayerViewModel
            })
        },
        injector<HdMusicWelcomeActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The welcome factory takes the config, a drawable loader, welcome analytics and the
            // intent holder.
            activity.androidInjector = fragmentInjector(injector<HdMusicWelcomeFragment> { fragment ->
                val factory = MusicWelcomePresenterFactory(HdMusicWelcomeModule(), { configRepository }, { DrawableLoader(context) },
                    { WelcomeMusicAnalytics(eventReporter) }, { intentHolder }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = HdMusicWelcomeViewModelFactory2(HdMusicWelcomeModule(), { fragment }, { factory }, { navigator }).get()
                    as HdMusicWelcomeViewModel
            })
        },
        injector<FilmographyActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // A new filmography flag reader for the activity; both fragment entries below are
            // always present.
            activity.redesignFilmographyFlag = ConfigFlagReaderA(configSource)
            // The filmography fragment's factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<FilmographyFragment> { fragment ->
                val factory = filmographyViewModelFactory(fragment)
                // Built from the factory above.
                fragment.viewModel = FilmographyViewModelFactory2(FilmographyModule(), { fragment }, { factory }, { navigator }).get()
                    as FilmographyViewModel
            }, injector<DeprecatedHdFilmographyFragment> { fragment ->
                val factory = deprecatedFilmographyViewModelFactory(fragment)
                // The deprecated fragment's view model and header view model come from one
                // factory.
                fragment.viewModel = DeprecatedHdFilmographyViewModelFactory2(DeprecatedHdFilmographyModule(), { fragment }, { factory },
                    { navigator }).get() as DeprecatedHdFilmographyViewModel
                // The header view model comes from the same factory.
                fragment.headerViewModel = HdContentHeaderViewModelFactory(DeprecatedHdFilmographyModule(), { fragment }, { factory },
                    { navigator }).get() as HdContentHeaderViewModel
                // A new flag reader per fragment.
                fragment.top250NewDesignFlag = Top250NewDesignFlagProvider(configSource)
            })
        },
        injector<SelectionActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // Each invoke builds a new flag reader and reads it at once, so the flag's current
            // value is returned on every call.
            activity.redesignMultiSelectionFlag = object : RedesignMultiSelectionFlagHolder {
                // Reads the flag fresh on each invoke.
                override fun invoke() = ConfigFlagReaderB(configSource)()
            }
            // The deprecated selection fragment's factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<DeprecatedHdSelectionFragment> { fragment ->
                val factory = deprecatedSelectionViewModelFactory(fragment)
                // The view model and the header view model come from one factory.
                fragment.viewModel = DeprecatedHdSelectionViewModelFactory(DeprecatedHdSelectionModule(), { fragment }, { factory },
                    { navigator }).get() as SelectionViewModel
                // The header uses HdSelectionModule, not the deprecated module, but the same
                // factory.
                fragment.headerViewModel = HdContentHeaderViewModelProvider(HdSelectionModule(), { fragment }, { factory }, { navigator }).get()
                    as HdContentHeaderViewModel
                // A new flag reader per fragment.
                fragment.top250NewDesignFlag = Top250NewDesignFlagProvider(configSource)
            }, injector<SelectionFragment> { fragment ->
                val factory = SelectionPresenterFactory(SelectionModule(), { fragment }, { 50 }, { 5 }, { 30 }, { loadAndBlurImageInteractor },
                    { getSelectionInteractor }, { SelectionAnalytics(evgenAnalytics) }, { priceFormatter }, { errorMetadata },
                    { Top250NewDesignFlagProvider(configSource) }).get() as ViewModelProvider.Factory
                // Built from the factory above, which takes the shared selection request.
                fragment.viewModel = SelectionViewModelFactory2(SelectionModule(), { fragment }, { factory }, { navigator }).get() as SelectionViewModel
                // A new flag reader is used as the renderer.
                fragment.renderer = FavoriteLabelInSelectionsFlagProvider(configSource)
            })
        },
        injector<HdSelectionWindowActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The selection window's factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<HdSelectionWindowFragment> { fragment ->
                val factory = selectionWindowViewModelFactory(fragment)
                // The view model and the header view model come from one factory.
                fragment.viewModel = HdSelectionWindowViewModelFactory(PromocodeModule(), { fragment }, { factory }, { navigator }).get()
                    as HdSelectionWindowViewModel
                // The header view model comes from the same factory.
                fragment.headerViewModel = ContentHeaderViewModelProvider(PromocodeModule(), { fragment }, { factory }, { navigator }).get()
                    as HdContentHeaderViewModel
                // New flag readers per fragment.
                fragment.top250NewDesignFlag = Top250NewDesignFlagProvider(configSource)
                // Also new per fragment.
                fragment.favoriteLabelInSelectionsFlag = FavoriteLabelInSelectionsFlagProvider(configSource)
            })
        },
        injector<HdUserProfileActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The profile factory gets the subscription, wallet, null slot, stats, search
            // navigator, store check, promocode and profile analytics, the update flag and loader,
            // and the notification manager.
            activity.androidInjector = fragmentInjector(injector<HdUserProfileFragment> { fragment ->
                val factory = HdUserProfileFactory(HdUserProfileModule(), { fragment }, { userRepository }, { walletRepository }, { null },
                    { ContentStat(eventReporter) }, { SearchNavigator(featureRouter(activity)) }, { storeAvailabilityChecker },
                    { PromoCodeAnalytics(evgenAnalytics) }, { profileAnalytics }, { yandexUpdateFlag }, { appUpdateInteractor },
                    { notificationManager }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = HdUserProfileViewModelFactory2(HdUserProfileModule(), { fragment }, { factory }, { navigator }).get()
                    as HdUserProfileViewModel
                // Each invoke builds a new flag reader and reads it at once.
                fragment.subscriptionPromocodesFlag = object : FlagCallback {
                    // Reads the flag fresh on each invoke.
                    override fun invoke() = ConfigFlagReaderF(configSource)()
                }
                // A new update flow manager per fragment.
                fragment.inAppUpdateFlowManager = InAppUpdateFlowManager()
            })
        },
        injector<SupportInfoActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The support info factory takes the config, a QR code maker over a link-shortening
            // request, the chat support request and a network status provider.
            val factory = SupportInfoViewModelFactoryProvider(SupportInfoModule(), { configRepository },
                { MakeQrCodeInteractor(ResolvedUrlLoader(ClckApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter), errorProcessor,
                    errorAdapter, networkErrorReporter)) },
                { ChatSupportRequest(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, AppEnvironment.getServiceId(), errorAdapter,
                    networkErrorReporter) }, { NetworkStatusProvider(context) }).get() as ViewModelProvider.Factory
            // Built from the factory above.
            activity.viewModel = SupportInfoViewModelProvider(SupportInfoModule(), { activity }, { factory }, { navigator }).get()
                as SupportInfoViewModel
        },
        injector<UserAgreementActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The user agreement factory takes only the agreement request.
            val factory = UserAgreementPresenterFactory(app.di4.EmptyModule(), { GetUserAgreementInteractor(ottApiProvider, AppEnvironment.getOttApiVer(),
                errorProcessor, errorAdapter, networkErrorReporter) }).get() as ViewModelProvider.Factory
            // Built from the factory above.
            activity.viewModel = UserAgreementViewModelFactory2(app.di4.EmptyModule(), { activity }, { factory }, { navigator }).get()
                as UserAgreementViewModel
        },
        injector<LogoutActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The logout factory gets a new logout helper and settings navigator over this
            // activity's router.
            val factory = LogoutViewModelFactoryProvider(LogoutModule(), { activity }, { logoutHelper(activity) }, { EventStat(eventReporter) },
                { SettingsNavigator(featureRouter(activity)) }).get() as ViewModelProvider.Factory
            // Fetched from the activity's ViewModelStore, then given the navigator. A stored view
            // model returned after a configuration change is re-bound to the new navigator.
            activity.viewModel = ViewModelProvider(activity, factory).get(LogoutViewModel::class.java).also { it.navigator = navigator }
        },
        injector<NpsDialogActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The NPS dialog's factory takes the deep link handler and the intent holder.
            val factory = DeepLinkFactory(DeepLinkModule(), { deepLinkHandler }, { intentHolder }).get() as ViewModelProvider.Factory
            // Built from the factory above.
            activity.viewModel = NpsDialogViewModelProvider(NpsDialogModule(), { activity }, { factory }, { navigator }).get() as NpsDialogViewModel
        },
        injector<HdWalletInfoActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The wallet info factory reads the config and the shared wallet.
            activity.androidInjector = fragmentInjector(injector<HdWalletInfoFragment> { fragment ->
                val factory = WalletSettingsFactory(WalletModule(), { configRepository }, { walletRepository }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = HdWalletInfoViewModelFactory2(WalletModule(), { fragment }, { factory }, { navigator }).get()
                    as HdWalletInfoViewModel
            })
        },
        injector<AlertActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The alert's factory takes only the fragment.
            activity.androidInjector = fragmentInjector(injector<AlertFragment> { fragment ->
                val factory = AlertFragmentFactory(AlertFragmentDependencies(), { fragment }).get() as ViewModelProvider.Factory
                // The view model provider takes the activity as owner.
                fragment.viewModel = AlertActivityViewModelFactory(AlertFragmentDependencies(), { activity }, { factory }, { navigator }).get()
                    as AlertViewModel
            })
        },
        injector<AuthActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The login handler is an object per fragment, closing over that fragment.
            activity.androidInjector = fragmentInjector(injector<PassportAuthFragment> { fragment ->
                val loginHandler = object : LoginHandler {
                    /** PassportAuthMapper's notification case: a notification to show, else home with the screen's gift extras. */
                    override fun onLoggedIn(notification: NotificationModel) {
                        // fragment.viewModel is read when the login happens, not when this object
                        // is built, so it is set by then through the line below.
                        PassportAuthMapper(fragment.viewModel, 1).apply(notification)
                    }
                }
                // The auth factory gets the account, the token preferences, the shared
                // passportUidController, the subscription, the bind, profile creation, experiments
                // and notification requests, the login handler, the stat, the error reporter, the
                // deep link handler and the intent holder.
                val factory = AuthPresenterFactory2(AuthPresenterFactory(), { activity }, { accountRepository }, { null },
                    { DeviceTokenPreference(sharedPreferences) }, { DtDeauthorizationShownPreference(sharedPreferences) },
                    { AuthTokenPreference(sharedPreferences) }, { passportUidController }, { userRepository }, { bindDeviceInteractor },
                    { CreateUserProfileInteractor(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter) },
                    { updateExpsInteractor }, { getNotificationInteractor }, { loginHandler }, { null }, { authStat }, { errorMetadata },
                    { deepLinkHandler }, { intentHolder }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = PassportAuthFactory(AuthPresenterFactory(), { activity }, { factory }, { navigator }).get() as PassportAuthViewModel
            })
        },
        injector<CommunicationActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The communication fragment's factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<CommunicationFragment> { fragment ->
                val factory = CommunicationViewModelFactoryProvider(CommunicationModule(), { fragment }, { DrawableLoader(context) }, { deepLinkHandler },
                    { CommunicationAnalytics(evgenAnalytics) }, { intentHolder }).get() as ViewModelProvider.Factory
                // The view model provider takes the activity as owner.
                fragment.viewModel = CommunicationViewModelFactory2(CommunicationModule(), { activity }, { factory }, { navigator }).get()
                    as CommunicationViewModel
            }, injector<NpsFragment> { fragment ->
                val factory = NpsViewModelFactory2(CommunicationModule(), { PromotionSubmitRequest(ottApiProvider, AppEnvironment.getOttApiVer(),
                    AppEnvironment.getServiceId(), errorProcessor, errorAdapter, networkErrorReporter) },
                    { rejectPromotionInteractor as ContentCardRequest }, { ScreenAnalytics(evgenAnalytics) }, { fragment }, { deepLinkHandler },
                    { intentHolder }).get() as ViewModelProvider.Factory
                // The NPS factory relies on rejectPromotionInteractor being a ContentCardRequest,
                // which is why that member is built as one.
                fragment.viewModel = NpsViewModelProvider(CommunicationModule(), { activity }, { factory }, { navigator }).get() as NpsViewModel
            })
        },
        injector<DevicesActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            activity.androidInjector = fragmentInjector(injector<DevicesFragment> { fragment ->
                val apiVersion = AppEnvironment.getOttApiVer()
                // The devices factory takes the devices request, the account, the OAuth unbind
                // request and the intent holder.
                val factory = DevicesPresenterFactory(DevicesModule(), { fragment }, { GetDevicesInteractor(ottApiProvider, apiVersion, errorProcessor,
                    errorAdapter, networkErrorReporter) }, { accountRepository }, { OAuthRequestLoader(ottApiProvider, apiVersion, errorProcessor) },
                    { intentHolder }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = DevicesViewModelFactory2(DevicesModule(), { fragment }, { factory }, { navigator }).get() as DevicesViewModel
            })
        },
        injector<GiftActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The gift's factory shares giftRules with giftProvider and giftRouter.
            activity.androidInjector = fragmentInjector(injector<GiftFragment> { fragment ->
                val factory = GiftPresenterFactory(EmptyModuleD(), { fragment }, { DrawableLoader(context) }, { giftRules },
                    { SearchResultStat(eventReporter) }, { deepLinkHandler }, { intentHolder }).get() as ViewModelProvider.Factory
                // The view model provider takes the activity as owner.
                fragment.viewModel = GiftViewModelFactory2(EmptyModuleD(), { activity }, { factory }, { navigator }).get() as GiftViewModel
            })
        },
        *paymentFlowInjectors(),
        injector<PartnerBindingStartActivity> { activity ->
            // The binding's view model (DeviceBindingStateFactory) over the bind request of InteractorFactory4 case 0, whose partner
            // code is the code source's (none: ""); its first Long is the 10 s timeout, as the router's view model has.
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The bind request is built per fragment, over its own partner API provider.
            activity.androidInjector = fragmentInjector(injector<PartnerBindingStartFragment> { fragment ->
                val bindPartner = MsisdnRequest(PartnerApiProvider(RetrofitFactory(), httpClientProvider, gson, errorAdapter),
                    AppEnvironment.getOttApiVer(), errorProcessor, TitleProvider.EmptyTitleProvider.INSTANCE.title() ?: "", errorAdapter,
                    networkErrorReporter)
                // The factory takes the 10-second timeout, the bind request, the shared bindings
                // preference, the tokens, the account, the subscription, the config and the logout
                // pieces, so the binding can sign in and out as the startup does.
                val factory = DeviceBindingStateFactory(SubscriptionModule(), { 10L }, { bindPartner }, { partnerBindingsPreference },
                    { DeviceTokenPreference(sharedPreferences) }, { AuthTokenPreference(sharedPreferences) }, { accountRepository },
                    { userRepository }, { configRepository }, { bindDeviceInteractor }, { updateExpsInteractor },
                    { HasAccountPredicate(accountRepository) }, { logoutScheduler }, { logoutHandler }, { errorMetadata },
                    { deepLinkHandler }, { configSource }, { intentHolder }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = PartnerBindingStartViewModelFactory(SubscriptionModule(), { fragment }, { factory }, { navigator }).get()
                    as PartnerBindingStartViewModel
            })
        },
        injector<BundlePaymentSuccessActivity> { activity ->
            // The bundle's success (app/di/factories: FilmPaymentSuccessProvider builds its view models' factory).
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The success fragment's view models share one factory over the subscription, the
            // wallet, images and a monetization stat.
            activity.androidInjector = fragmentInjector(injector<payment.success.PaymentSuccessFragment> { fragment ->
                val module = app.di.factories.AnalyticsEvents()
                // Its module is shared with the view model provider below.
                val factory = app.di.factories.FilmPaymentSuccessProvider(module, { fragment }, { userRepository }, { walletRepository },
                    { ImageMapLoader(DrawableLoader(context)) }, { ru.syreno.domain.stat.MonetizationActionStat(eventReporter) }).get()
                    as ViewModelProvider.Factory
                // The view model is cast to its concrete type.
                fragment.viewModel = app.di.factories.BundlePaymentSuccessViewModelProvider(module, { fragment }, { factory }, { navigator }).get()
                    as ru.syreno.domain.viewmodel.BundlePaymentSuccessViewModel
                // The balance view model uses its own module, but the same factory.
                fragment.userProfileAndBalanceViewModel = app.di.factories.UserProfileAndBalanceViewModelFactory(
                    app.di.factories.UserProfileAndBalanceModule(), { fragment }, { factory }).get() as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
            })
        },
        injector<InputFilmPromocodeActivity> { activity ->
            // The film promocode of the payment methods' promocode button (app/di/factories: FilmPromocodeFactory).
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The film promocode fragment's factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<ru.syreno.tv.presentation.promocode.InputFilmPromocodeFragment> { fragment ->
                val apiVersion = AppEnvironment.getOttApiVer()
                // Shared by the factory and both view model providers below.
                val module = app.di.factories.PromocodeInputModule()
                // The purchase, order, promocode purchase and activation requests all use the API
                // version read above.
                val factory = app.di.factories.FilmPromocodeFactory(module, { fragment }, { userRepository }, { walletRepository },
                    { purchase.FilmPurchaseInteractor(ottApiProvider, apiVersion, errorProcessor, errorAdapter, AppEnvironment.getServiceId()) },
                    { purchase.PurchaseOrderRequest(ottApiProvider, apiVersion, errorProcessor, AppEnvironment.getServiceId(), expInfosRepository,
                        utmsRepository) },
                    { purchase.PromocodePurchaseRequest(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
                    { purchase.PromocodeActivator(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
                    { storeAvailabilityChecker }, { ru.syreno.domain.stat.PurchaseStat(eventReporter, clidSourceProvider.get()) }).get()
                    as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = app.di.factories.InputFilmPromocodeViewModelFactory3(module, { fragment }, { factory }, { navigator }).get()
                    as ru.syreno.domain.viewmodel.InputFilmPromocodeViewModel
                // The balance view model comes from the same factory.
                fragment.userProfileAndBalanceViewModel = app.di.factories.UserProfileAndBalanceViewModelProvider2(module, { fragment }, { factory }).get()
                    as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
            })
        },
        injector<InputFilmPromocodeForPurchaseOptionsActivity> { activity ->
            // The film promocode of the purchase options (app/di/factories: InputFilmPromocodeForPurchaseOptionsFactory).
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The purchase options promocode fragment's factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<ru.syreno.tv.presentation.promocode.InputFilmPromocodeForPurchaseOptionsFragment> { fragment ->
                val module = app.di.factories.EmptyModuleB()
                // The factory gets the offers request, a payment flow handler over this navigator,
                // the purchase stat and the store check.
                val factory = app.di.factories.InputFilmPromocodeForPurchaseOptionsFactory(module, { fragment }, { userRepository }, { walletRepository },
                    { FilmOfferLoader(ottApiProvider, AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter,
                        AppEnvironment.getServiceId(), configRepository) }, { DefaultPaymentFlowHandler(navigator) },
                    { ru.syreno.domain.stat.PurchaseStat(eventReporter, clidSourceProvider.get()) }, { storeAvailabilityChecker }).get()
                    as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = app.di.factories.InputFilmPromocodeViewModelFactory(module, { fragment }, { factory }, { navigator }).get()
                    as ru.syreno.domain.viewmodel.InputFilmPromocodeForPurchaseOptionsViewModel
                // The balance view model comes from the same factory.
                fragment.userProfileAndBalanceViewModel = app.di.factories.UserProfileAndBalanceViewModelFactory2(module, { fragment }, { factory }).get()
                    as ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
            })
        },
        injector<RefundPurchaseActivity> { activity ->
            // The refund asked on the card's refund dialog (app/di/factories: RefundFilmPurchasePresenterFactory; no purchase postprocessor).
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The refund fragment's factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<ui.refund.RefundPurchaseFragment> { fragment ->
                val module = app.di.factories.RefundPurchaseModule()
                // The refund request, the content data, a clid-aware stat, a null slot and the
                // store check.
                val factory = app.di.factories.RefundFilmPurchasePresenterFactory(module, { fragment }, { purchase.PurchaseResponseRequest(ottApiProvider,
                    AppEnvironment.getOttApiVer(), errorProcessor, errorAdapter, networkErrorReporter) }, { getContentDataInteractor },
                    { ru.syreno.domain.stat.ClidAwareStat(eventReporter, clidSourceProvider.get()) }, { null }, { storeAvailabilityChecker }).get()
                    as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = app.di.factories.RefundPurchaseViewModelFactory2(module, { fragment }, { factory }, { navigator }).get()
                    as ru.syreno.domain.viewmodel.RefundPurchaseViewModel
            })
        },
        injector<ContentPlayerActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The player fragment's factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<ContentPlayerFragment> { fragment ->
                val factory = contentPlayerViewModelFactory(fragment)
                // The view model is cast to a player view model of some ContentPlayerData subtype.
                fragment.playerViewModel = ContentPlayerViewModelFactory(GradientBadgeDrawable(), { fragment }, { factory }, { navigator }).get()
                    as BaseContentPlayerViewModel<out ContentPlayerData>
                // The launch intent holder.
                fragment.initialDeepLinkProvider = intentHolder
                // A new aspect ratio preference over the shared file.
                fragment.aspectRatioIsCorrectedPreference = AspectRatioCorrectedPreference(sharedPreferences)
                // A new music flag provider per fragment.
                fragment.musicDeepdiveFlag = MusicDeepdiveFlagProvider(configSource, accountRepository)
            })
            // Read once for the activity's requests.
            val apiVersion = AppEnvironment.getOttApiVer()
            // The activity's view model is fetched from its own store by contentPlayerViewModel,
            // over a factory given content data, bonus, sport event, TV channel, subprofile,
            // purchase and rating requests, the manifest repository and the checks.
            activity.viewModel = contentPlayerViewModel(activity, ContentPlayerPresenterFactory(ContentPlayerModule(), { activity },
                { getContentDataInteractor }, { ContentBonusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter,
                    AppEnvironment.getServiceId()) }, { SportEventLoader(sportApiProvider, AppEnvironment.getSportApiVer(), errorProcessor,
                    errorAdapter, networkErrorReporter, AppEnvironment.getServiceId()) }, { getStartTvChannelInteractor },
                { getActiveUserSubprofileInteractor }, { PurchaseLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) },
                { getContentUserRatingInteractor }, { UserSubprofileSubscriptionChecker.INSTANCE }, { contentManifestRepository },
                { WatchedContentIdPreference(sharedPreferences) }, { errorMetadata }, { storeAvailabilityChecker }, { AgeLimitChecker.INSTANCE }).get())
        },
        injector<TvContentPlayerActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The TV player activity hosts its own drawer fragment and the TV player fragment.
            activity.androidInjector = fragmentInjector(injector<PageNavigationFragment> { fragment ->
                fragment.viewModel = navigationDrawerViewModel(activity, navigator)
                // A new reader of the cast toggle flag.
                fragment.castToggle = ConfigFlagReaderG(configSource)
                // The shared errorDebugger.
                fragment.errorDebugger = errorDebugger
            }, injector<TvPlayerFragment> { fragment ->
                val factory = tvPlayerViewModelFactory(fragment, navigator)
                // The TV player's view model provider takes no navigator; the factory already
                // holds it.
                fragment.viewModel = TvPlayerViewModelProvider(TvPlayerModule(), { fragment }, { factory }).get() as TvPlayerViewModel
                // The drawer view model stored in the activity.
                fragment.navigationViewModel = navigationDrawerViewModel(activity, navigator)
            })
            // Read once for the activity's requests.
            val apiVersion = AppEnvironment.getOttApiVer()
            // The same shape as the content player activity's, minus the sport event request.
            activity.viewModel = contentPlayerViewModel(activity, TvContentPlayerFactory(NpsDialogGraphModule(), { activity },
                { getContentDataInteractor }, { ContentBonusLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter,
                    AppEnvironment.getServiceId()) }, { getStartTvChannelInteractor }, { getActiveUserSubprofileInteractor },
                { PurchaseLoader(ottApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter) }, { getContentUserRatingInteractor },
                { UserSubprofileSubscriptionChecker.INSTANCE }, { contentManifestRepository }, { WatchedContentIdPreference(sharedPreferences) },
                { storeAvailabilityChecker }, { AgeLimitChecker.INSTANCE }, { errorMetadata }).get())
            // The drawer view model from the same activity store as the fragments'.
            activity.navigationViewModel = navigationDrawerViewModel(activity, navigator)
        },
        injector<SportAnnounceStubActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The announce stub's events come from SportUpdaterFactory with selector 0 over an
            // event loader, which is not the by-ids updater the other sport screens use.
            activity.androidInjector = fragmentInjector(injector<SportAnnounceStubFragment> { fragment ->
                val factory = SportAnnounceStubPresenterFactory(EmptyModuleC(), { fragment }, { DrawableLoader(context) },
                    { SportUpdaterFactory(StateLiveDataHelper(0), { SportEventLoader(sportApiProvider, AppEnvironment.getSportApiVer(), errorProcessor,
                        errorAdapter, networkErrorReporter, AppEnvironment.getServiceId()) }, 0).get() as SportEventsSource },
                    { SportEventAnalytics(evgenAnalytics) }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = SportAnnounceStubViewModelFactory2(EmptyModuleC(), { fragment }, { factory }, { navigator }).get()
                    as SportAnnounceStubViewModel
            })
        },
        injector<SportCompetitionActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The competition fragment and the two sport stubs share this activity's navigator.
            activity.androidInjector = fragmentInjector(injector<SportCompetitionFragment> { fragment ->
                val factory = sportCompetitionViewModelFactory(fragment)
                // Built from the factory above.
                fragment.viewModel = SportCompetitionViewModelProvider(PlaceholderModuleFactory(), { fragment }, { factory }, { navigator }).get()
                    as SportCompetitionViewModel
            }, *sportStubInjectors(navigator))
        },
        injector<SportItemsActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The sport items factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<SportItemsFragment> { fragment ->
                val apiVersion = AppEnvironment.getSportApiVer()
                // Read once, like the API version above.
                val serviceId = AppEnvironment.getServiceId()
                // The batch and editorials requests share the sport API version and the service id
                // read above.
                val factory = SportItemsPresenterFactory(SportItemsModule(), { fragment }, { 3 }, { 4 }, { 50 }, { 250L },
                    { SportItemsBatchLoader(sportApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId) },
                    { EditorialsLoader(sportApiProvider, apiVersion, errorProcessor, errorAdapter, networkErrorReporter, serviceId) },
                    { SportSelectionAnalytics(evgenAnalytics) }, { StartSectionResolver() }, { userRepository }).get() as ViewModelProvider.Factory
                // The cast is unchecked: only the item type SportContent is fixed, the other two
                // type arguments are left open.
                @Suppress("UNCHECKED_CAST")
                fragment.viewModel = SportItemsViewModelFactory2(SportItemsModule(), { fragment }, { factory }, { navigator }).get()
                    as BaseSportItemsViewModel<SportItem.SportContent, *, *>
            })
        },
        injector<SportTeamActivity> { activity ->
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The team fragment and the two sport stubs share this activity's navigator.
            activity.androidInjector = fragmentInjector(injector<SportTeamFragment> { fragment ->
                val factory = sportTeamViewModelFactory(fragment)
                // Built from the factory above.
                fragment.viewModel = SportTeamViewModelFactory2(SportTeamModule(), { fragment }, { factory }, { navigator }).get() as SportTeamViewModel
            }, *sportStubInjectors(navigator))
        },
        injector<SubscriptionPromocodeErrorActivity> { activity ->
            // The promocode the backend refused with a reason (app/di/factories: PromocodeErrorPresenterFactory): its subscription options.
            val navigator = NavigatorImpl(router, activity)
            // The state handler uses the navigator built above.
            activity.systemStateHandler = uidsStateHandler(navigator)
            // The promocode error fragment's factory is built per fragment.
            activity.androidInjector = fragmentInjector(injector<ru.syreno.tv.presentation.subscriptionpromocode.error.SubscriptionPromocodeErrorFragment> { fragment ->
                val module = app.di.factories.EmptyFactory()
                // configRepository fills two of the factory's slots.
                val factory = app.di.factories.PromocodeErrorPresenterFactory(module, { fragment }, { configRepository }, { configRepository },
                    { getSubscriptionOptionsInteractor }, { storeAvailabilityChecker }).get() as ViewModelProvider.Factory
                // Built from the factory above.
                fragment.viewModel = app.di.factories.SubscriptionPromocodeErrorViewModelFactory2(module, { fragment }, { factory }, { navigator }).get()
                    as ru.syreno.domain.viewmodel.SubscriptionPromocodeErrorViewModel
            })
        },
        fragmentActivityInjector<FilmUnavailableActivity>(),
        injector<ru.syreno.tv.platform.monitoring.QosReportWorker> { worker -> worker.qosReporter = qosReporter },
        // The background sign-out (LogoutHelperFactory index 2): the stored ids unbound by device and auth token.
        injector<ru.syreno.tv.platform.LogoutWorker> { worker ->
            val apiVersion = AppEnvironment.getOttApiVer()
            // A new executor per worker injection, over the logout token sets, the partner
            // bindings, and the device and OAuth unbind requests built with this API version.
            worker.logoutExecutor = app.di5.LogoutHelperFactory(presenterModule7, { DeviceTokensForLogoutPreference(sharedPreferences) },
                { AuthTokensForLogoutPreference(sharedPreferences) }, { partnerBindingsPreference },
                { FilmTokenLoader(getDeviceIdInteractor, DeviceTokenRequest(ottApiProvider, apiVersion, errorProcessor)) },
                { TokenSubscriptionLoader(getDeviceIdInteractor, OAuthRequestLoader(ottApiProvider, apiVersion, errorProcessor)) }).get()
                as app.passport.AsyncBooleanAction
        },
        injector<ru.syreno.tv.platform.PassportReceiver> { receiver ->
            receiver.passportHelper = accountRepository
            // The shared passportUidController, the same instance the auth screen uses.
            receiver.authRepository = passportUidController
        }
    )

    /**
     * Returns the same map on every call; it is built once, while the component is constructed.
     */
    fun androidInjectorFactories(): Map<Class<*>, InjectProvider<AndroidInjector.Factory<*>>> = injectors

    /**
     * Built on first read over the context, the environment, a filter factory and the passport uid
     * kept in the shared file. Nearly every account-aware member takes this instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val accountRepository: AccountRepository by lazy {
        // The uid preference is cast to ValueHolder2 of PassportUid for the repository's
        // constructor.
        PassportAccountRepositoryImpl(context, PassportProductionEnvironment.INSTANCE, PassportFilterFactory(),
            PassportUidPreference(sharedPreferences) as ValueHolder2<PassportUid>)
    }

    /** The app's account uid over the account repository, as MultiProviderFactory case 6 builds it for the auth initializer. */
    @Suppress("UNCHECKED_CAST")
    private val passportUidController by lazy {
        // One controller for the auth screen and the passport receiver. It takes the shared uid
        // state and logout scheduler, and an empty callback as its last argument.
        PassportUidController(context, accountRepository, DeviceTokenPreference(sharedPreferences) as ValueHolder2<String>,
            AuthTokenPreference(sharedPreferences) as ValueHolder2<String>, uidPairState, logoutScheduler) { }
    }

    /** MultiProviderFactory case 6: no uid provider implements UidProvider, so none is asked. */
    @Suppress("UNCHECKED_CAST")
    val authInitializerProvider: Provider<UiContextCallback> = Provider {
        // Each get() builds a new controller, separate from the lazy passportUidController, but
        // over the same account repository, tokens, uid state and logout scheduler.
        MultiProviderFactory(presenterModule7, { listOf(ProductionCredentials.INSTANCE) }, { null }, { PassportUidController(context, accountRepository,
            DeviceTokenPreference(sharedPreferences) as ValueHolder2<String>, AuthTokenPreference(sharedPreferences) as ValueHolder2<String>,
            uidPairState, logoutScheduler) { } }, ProviderArgument()).get() as UiContextCallback
    }

    /**
     * A new voice starter per get(), built with false as its second argument.
     */
    val voiceInitializerProvider: Provider<TellaVikStarterApi> = Provider { TellaVikStarter(TellaVik.InstanceHolder.INSTANCE, false) }

    /**
     * Every get() returns the empty resolver, so each stat that reads it gets the same empty clid
     * source.
     */
    val clidSourceProvider: Provider<ClidResolver> = Provider { ClidResolver.EmptyClidResolver.INSTANCE }

    /**
     * Every get() returns the null text provider.
     */
    val trackingIdSourceProvider: Provider<TextProvider> = Provider { TextProvider.NullTextProvider.INSTANCE }

    /**
     * Returns the shared lazy errorDebugger on every get().
     */
    val errorDebuggerProvider: Provider<ErrorDebugger> = Provider { errorDebugger }

    /** As ProviderFactory case 3 builds it. */
    private val connectionChecker by lazy {
        // The connectivity service from the application context, fetched once when this lazy value
        // is first built.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // SDK_INT is compared once, at first use: API 23 and above take mode 0, older releases
        // mode 1. The same checker serves the HTTP client and the music connector.
        if (Build.VERSION.SDK_INT >= 23) ConnectivityChecker(manager, 0) else ConnectivityChecker(manager, 1)
    }

    /** MusicPlayerIntentFactory over the context (GlideContextFactory). */
    private val musicPlayerIntents: MusicSdkConnector.IntentProvider by lazy { MusicPlayerIntentFactory(context) }

    /**
     * As MusicServiceFactory builds it: the music SDK's config over the app's version and package
     * (the secret key from the setting app.music.secret, empty when unset; the rest at its defaults),
     * the account repository behind a provider, and the
     * player's intent, asked for when the music notification is built. One for the process:
     * configure runs once.
     */
    private val musicConfigurator: MusicSdkConnector by lazy {
        // The version name is read from the package manager at first use. The secret is the system
        // property named in the existing comment, or "" when unset. The account repository is
        // passed behind a Provider, and the player intent is asked for only when the connector
        // calls the intent provider.
        MusicSdkConnectorImpl(MusicSdkConfigImpl(context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            context.packageName, System.getProperty("app.music.secret") ?: "", false, null, null, false, null, false, 504),
            connectionChecker, javax.inject.Provider { accountRepository }, MusicSdkConnector.IntentProvider { musicPlayerIntents.intent })
    }

    /** Each music view model's own tie to the music SDK's connection, over the app's connector. */
    private val musicPlayerConnector get() = MusicPlayerConnector(musicConfigurator)

    /** HdActivityPredicates (DeviceSwitchingProvider). */
    private val musicActivityGate: ActivityGate by lazy { HdActivityPredicates() }

    /** As MusicConnectFactory case 1 builds it; the activity callbacks and the connect module share it. */
    private val musicConnectNavigatorHelper by lazy { MusicConnectNavigatorHelper(router, musicActivityGate) }

    /** MusicUnisonFlagProvider over the config source and the account repository, once AppHelpers compiles. */
    private val connectEnabled: BetaToggle by lazy<BetaToggle> { MusicUnisonFlagProvider(configSource, accountRepository) }

    /**
     * Every get() returns the one lazily built connector.
     */
    val musicConfiguratorProvider: Provider<MusicSdkConnector> = Provider { musicConfigurator }

    /**
     * As DeferredInitializersFactory case 0 builds it: DeferredModule's delay (DivModuleFactory) over the
     * QoS report scheduler (ContextSwitchingProvider case 3), run with the app's context, and the connect
     * delegate's initializer (DeferredInitializersFactory case 1 over MusicConnectFactory case 0).
     */
    val deferredInitializersRunnerProvider: Provider<DeferredInitializersRunner> = Provider {
        // Each get() builds a new runner with a 20000 ms delay and two initializers. The QoS one
        // creates its own QosReportScheduler, separate from the one in qosReporter. The connect
        // one reads connectEnabled through a Provider and shares musicConfigurator and
        // musicConnectNavigatorHelper.
        DeferredInitializersRunner(20000L, setOf(Initializer { QosReportScheduler().initialize(context) },
            ConnectDelegateInitializer(javax.inject.Provider { connectEnabled }, MusicConnectModule(musicConfigurator, musicConnectNavigatorHelper))))
    }

    /** As RouterSwitchingProvider case 1 builds it over DelegatingProvider case 4. */
    val lifecycleActivityTrackerProvider: Provider<CallbackSet> = Provider {
        // Each get() builds a new callback set over the shared navigator helper that the connect
        // module also uses.
        CallbackSet(MusicConnectActivityCallbacks(musicConnectNavigatorHelper))
    }

    /**
     * Always false: the content player's factory reads it at each build, so debug mode stays off
     * for every player.
     */
    val debugModeProvider: Provider<Boolean> = Provider { false }
}
