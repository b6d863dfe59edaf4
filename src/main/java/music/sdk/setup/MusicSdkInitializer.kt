/*
 * Builds the music SDK object graph once, inside the constructor, from the host config and an
 * Android context. Global flags and the language override are set first. Networking, preferences,
 * HTTP, authorization, experiments and the layered player follow in dependency order, with single
 * instances such as the authorizer, httpProvider, accessNotifier and playerObserverHub passed to
 * many consumers. Everything converges on one Facade, which is published to InternalProvider,
 * wrapped for the exposed properties and adapted by each backend control that BackendEngine
 * bundles.
 */
package music.sdk.setup

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import app.backend.BackendEngine
import app.playback.connect.ConnectContext
import app.core.VariantHolder
import app.environment.ConnectEnvironment
import app.experiments.ExperimentsDependencies
import app.experiments2.ExperimentsUpdater
import app.ipc.ExperimentsFacadeHolder
import app.locale.LanguageHolder
import app.logging.Logger2
import app.music.authorizer.Authorizer
import app.network3.AuthTokenHolder
import app.network3.NetworkConfig
import app.player.PlaybackWakeLock
import app.player.factory.PlayerFacadeFactory
import app.radio.PlaybackHolder
import app.jalmeza.CyvitecFeature
import api.tracks.IxriDexController
import authorizer.AuthorizerSession
import display.display2
import app.div.MusicUtils
import playback.state.PlayerObserverHub
import app.utils.SecurityUtilsKt
import com.yandex.music.sdk.authorizer.AccessNotifier
import com.yandex.music.sdk.connect.ConnectFacade
import com.yandex.music.sdk.contentcontrol.ContentControl
import com.yandex.music.sdk.engine.RadioComponentsFactory
import com.yandex.music.sdk.engine.AppMetricaUuidProvider
import com.yandex.music.sdk.engine.LanguageCodeProvider
import com.yandex.music.sdk.engine.SimOperatorProvider
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl
import com.yandex.music.sdk.engine.backend.content.BackendContentControl
import com.yandex.music.sdk.engine.backend.ixridex.BackendIxriDex
import com.yandex.music.sdk.engine.backend.playercontrol.BackendPlayerControl
import com.yandex.music.sdk.engine.backend.user.BackendAccessNotifier
import com.yandex.music.sdk.engine.backend.user.BackendAuthorizer
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig
import com.yandex.music.sdk.experiments.ExperimentsReporter
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.facade.InteractionTracker
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.facade.PlaybackProvider
import com.yandex.music.sdk.lyrics.LyricsReporter
import com.yandex.music.sdk.network.HttpClient
import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.sdk.network.MusicSdkNetworkManager
import com.yandex.music.sdk.network.interceptors.LogInterceptor
import com.yandex.music.sdk.playaudio.PlayAudioReporter
import com.yandex.music.sdk.playback.conductor.TrackAccessPolicy
import com.yandex.music.sdk.playerfacade.CorePlayerFacade
import com.yandex.music.sdk.playerfacade.SmartPlayerWrapper
import com.yandex.music.sdk.playerfacade.StartInterceptorPlayerFacade
import com.yandex.music.sdk.provider.InternalProvider
import com.yandex.music.sdk.queues.QueuesFacade
import com.yandex.music.sdk.storage.preferences.MusicSdkPreferences
import com.yandex.music.sdk.utils.locale.SupportedLanguage
import com.yandex.music.sdk.yxoplayer.catalog.quality.QualitySettings
import com.yandex.music.shared.experiments.impl.ExperimentsComponent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.hypot

/**
 * The four public properties are vals assigned only in init, so they are fixed once construction
 * returns; an exception anywhere in init yields no instance at all.
 */
internal class MusicSdkInitializer(
    context: Context,
    config: HostMusicSdkConfig,
) {
    val appFacadeWrapper: PlaybackWakeLock
    val backendControls: BackendEngine
    val networkManager: MusicSdkNetworkManager
    val facadeProvider: VariantHolder<*>

    init {
        logging.Logger.i("sdk init config $config")
        // Written before any component below is constructed, so code that reads AppConfig during
        // construction sees this host's flags.
        AppConfig.forAlice = config.forAlice
        AppConfig.forNavi = config.forNavi
        AppConfig.forKinopoisk = config.forKinopoisk
        AppConfig.forTaxi = config.forTaxi
        AppConfig.logging = config.connect.logging

        // Installing language override
        config.forceLanguageCode?.let {
            // Applied only when the host forces a code; with null, LanguageHolder keeps whatever
            // language it already had.
            LanguageHolder.language = SupportedLanguage.fromCode(it)
        }

        // Networking
        val networkManager = MusicSdkNetworkManager()
        // Started here and later handed to QueuesFacade and ConnectFacade; the local shadows the
        // property, which gets the same instance.
        networkManager.start(context)
        this.networkManager = networkManager

        val interactionTracker = InteractionTracker()

        // Preferences
        val musicSdkPreferences = MusicSdkPreferences(
            context,
            config.shuffleMemoryEnabled,
            config.explicitForbiddenByDefault,
        )
        val accessNotifier = AccessNotifier()

        val hostName = config.hostName
        val hostVersion = config.hostVersion
        val baseUrl = config.baseUrl

        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Only this hash of ANDROID_ID reaches NetworkConfig; the raw id is not passed on.
        val androidIdHash = MusicUtils.md5HexString(androidId)
        // For example, hostName player and hostVersion 2.1 give player/2.1;
        // sdk=music-android/11006.
        val userAgent = "$hostName/$hostVersion; sdk=music-android/11006"
        // A null base URL falls back to the app.backend.url setting, then the default server.
        val serverUrl = baseUrl ?: System.getProperty("app.backend.url") ?: "https://api.music.example/"
        // Physical diagonal in inches from the real pixel size and the display's dpi, with one
        // decimal and an English dot separator. For 1080 by 2400 pixels at 400 dpi on both axes:
        // 2.7 and 6.0 inches, hypot about 6.58, sent as 6.6.
        val screenDiagonal: String = run {
            val format = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            wm.defaultDisplay.getRealSize(size)
            val x = size.x.toDouble() / context.display2.xdpi
            val y = size.y.toDouble() / context.display2.ydpi
            // A zero dpi makes a ratio infinite, and zero over zero gives NaN; both are dropped
            // and the string becomes 0.0.
            val diagonal = hypot(x, y).toFloat().takeIf { !it.isInfinite() && !it.isNaN() }
            format.format(diagonal ?: 0.0f)
        }
        val screenDensity = context.display2.densityDpi.toString()
        // Fixed at NONE, independent of config.connect.logging, which only reaches AppConfig.
        val logLevel = LogInterceptor.Level.NONE
        // NetworkConfig is Java: the arguments go by position, and the mask's bits give the
        // affiliate id and the three timeouts their defaults.
        val networkConfig = NetworkConfig(
            androidIdHash,
            AppMetricaUuidProvider,
            userAgent,
            LanguageCodeProvider(context),
            SimOperatorProvider(context),
            serverUrl,
            screenDiagonal,
            screenDensity,
            null,
            logLevel,
            null, null, null,
            0x1d00,
        )
        // The same AuthTokenHolder instance goes to both HttpClient and Authorizer, and that
        // HttpClient is also passed to HttpProvider, the experiments dependencies and the player
        // factory.
        val authTokenHolder = AuthTokenHolder()
        val httpClient = HttpClient(networkConfig, authTokenHolder)
        val httpProvider = HttpProvider(httpClient, config.secretKey)
        val authorizer = Authorizer(httpProvider, authTokenHolder)
        val qualitySettings = QualitySettings(musicSdkPreferences.qualityPreferences, authorizer, accessNotifier)
        val explicitPreferences = musicSdkPreferences.explicitPreferences
        // Despite its name this is a VariantHolder of the explicit preferences and the authorizer,
        // separate from contentControl1 (a ContentControl) and contentControl2 (the backend
        // adapter); TrackAccessPolicy and Facade receive this one.
        val contentControl = VariantHolder<Any>(explicitPreferences, authorizer)

        val trackAccessPolicy = TrackAccessPolicy(authorizer, contentControl)
        val features = SecurityUtilsKt.listOfOne(CyvitecFeature())
        // experimentsLazy.value is read here, so the experiments instance is created during init,
        // not on first use; the updater also gets a main-looper Handler and a one-element feature
        // list.
        val experimentsUpdater = ExperimentsUpdater(
            ExperimentsComponent(
                ExperimentsDependencies(
                    context.applicationContext,
                    httpClient.httpClient,
                    emptyMap(),
                    ExperimentsReporter,
                    httpClient.config.language,
                )
            ).experimentsLazy.value,
            Handler(Looper.getMainLooper()),
            authorizer,
            features,
        )
        val playerFacade = PlayerFacadeFactory(context, qualitySettings, httpClient, config)
        val corePlayerFacade = CorePlayerFacade(accessNotifier, trackAccessPolicy, playerFacade)
        // Players are layered inside out: the factory's facade, then CorePlayerFacade with the
        // access policy, then StartInterceptorPlayerFacade, then SmartPlayerWrapper.
        // PlaybackProvider and QueuesFacade get its inner facade, while ConnectFacade and Facade
        // get the wrapper.
        val smartPlayerWrapper = SmartPlayerWrapper(StartInterceptorPlayerFacade(corePlayerFacade))
        val playerObserverHub = PlayerObserverHub()
        val contentControl1 = ContentControl(httpProvider)
        // One Lazy is shared by PlayAudioReporter and PlaybackProvider, so the radio components
        // are built at most once, on first access, and both see the same value.
        val rotorFacade = lazy(RadioComponentsFactory(httpProvider))
        // Passed to both of those consumers as well, so they hold one and the same holder.
        val playbackHolder = PlaybackHolder()
        val playbackProvider =
            PlaybackProvider(smartPlayerWrapper.facade, authorizer, musicSdkPreferences, PlayAudioReporter(rotorFacade, httpProvider, playbackHolder), playbackHolder, accessNotifier, rotorFacade, httpProvider.rotorRepository.value, trackAccessPolicy)
        val playbackFacade = PlaybackFacade(config, authorizer, playbackProvider, contentControl1, httpProvider)
        // Recovery triggers and radio fallback follow config.queueSync; manual recovery is always
        // off here.
        val queuesFacade = with(config.queueSync) {
            QueuesFacade(
                QueuesFacade.Config(
                    triggersRecovery = enabledPlaybackRecovery,
                    manualRecovery = false,
                    fallbackToRadio = enabledFallbackToRadio,
                ),
                httpProvider = httpProvider,
                userProvider = authorizer,
                playerFacade = smartPlayerWrapper.facade,
                playbackFacade = playbackFacade,
                foregroundState = playerObserverHub,
                networkManager = networkManager,
            )
        }
        // playerObserverHub goes here as foregroundSource and to QueuesFacade as foregroundState,
        // so both read one hub.
        val connectFacade = ConnectFacade(
            config = config,
            context = context,
            authorizer = authorizer,
            contentControl = contentControl1,
            httpProvider = httpProvider,
            playerWrapper = smartPlayerWrapper,
            playbackFacade = playbackFacade,
            queuesFacade = queuesFacade,
            interactionTracker = interactionTracker,
            foregroundSource = playerObserverHub,
            networkManager = networkManager,
            dependencies = ConnectEnvironment.DEFAULT,
        )

        // Built last because it takes almost every component above; the arguments are positional
        // and must match the Facade constructor's order.
        val facade = Facade(
            config,
            smartPlayerWrapper,
            contentControl1,
            authorizer,
            accessNotifier,
            trackAccessPolicy,
            IxriDexController(httpProvider, authorizer),
            playbackFacade,
            interactionTracker,
            musicSdkPreferences,
            LyricsReporter(httpProvider),
            qualitySettings,
            queuesFacade,
            connectFacade,
            playerObserverHub,
            experimentsUpdater,
            ConnectContext(experimentsUpdater, connectFacade),
            contentControl,
        )

        // Published only if InternalProvider.instance exists; when it is null the facade is not
        // registered there and no error is raised.
        InternalProvider.instance?.facade = facade
        // Both exposed wrappers take the same facade, so they can only be created after it.
        facadeProvider = VariantHolder<Any>(facade, contentControl)
        appFacadeWrapper = PlaybackWakeLock(context, facade)

        // Each backend control below is a separate adapter around the same facade instance, which
        // BackendEngine also receives directly.
        val playerControl = BackendPlayerControl(facade)
        val contentControl2 = BackendContentControl(facade)
        val authorizer2 = BackendAuthorizer(facade)
        val engineAuthorizer = AuthorizerSession(facade)
        val accessNotifier2 = BackendAccessNotifier(facade)
        val ixriDex = BackendIxriDex(facade)
        val connectControl = BackendConnectControl(facade)
        val experimentsFacadeHolder = ExperimentsFacadeHolder(facade)

        // Collects the facade and its eight adapters in positional order, with null as the final
        // argument.
        backendControls = BackendEngine(
            facade,
            playerControl,
            contentControl2,
            authorizer2,
            engineAuthorizer,
            accessNotifier2,
            ixriDex,
            connectControl,
            experimentsFacadeHolder,
            null,
        )
    }
}
