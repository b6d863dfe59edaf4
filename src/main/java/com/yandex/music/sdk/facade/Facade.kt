/*
 * Wires the player, queues facade, app-state monitor and authorizer together. During construction
 * the init block registers relay listeners on each of these sources, and each relay re-broadcasts
 * the events to a matching ListenerList that outside code subscribes to. Player state is adjusted
 * on the way through, and with autoflow enabled the login events decide whether sessionWatcher's
 * update listener is attached to the playback facade. The remaining methods forward play, stop and
 * authorization requests, and updateAuthorization rebuilds the authorizer's HTTP client and API
 * before requesting the user.
 */
package com.yandex.music.sdk.facade

import auth.AuthorizerApi
import app.music.authorizer.Authorizer
import app.music.authorizer.AuthorizerListener
import app.music.authorizer.AuthorizerState
import app.autoflow.RegularPlaybackController
import collections.ListenerList
import com.yandex.music.sdk.authorizer.AccessNotifier
import com.yandex.music.sdk.authorizer.AuthorizerEventListener
import com.yandex.music.sdk.authorizer.data.User
import com.yandex.music.sdk.connect.ConnectFacade
import com.yandex.music.sdk.contentcontrol.ContentControl
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig
import com.yandex.music.sdk.lyrics.LyricsReporter
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId
import com.yandex.music.sdk.network.HttpClient
import com.yandex.music.sdk.network.interceptors.LogInterceptor
import com.yandex.music.sdk.playback.conductor.TrackAccessPolicy
import com.yandex.music.sdk.player.Player
import com.yandex.music.sdk.playerfacade.PlayerActions
import com.yandex.music.sdk.playerfacade.PlayerFacadeState
import com.yandex.music.sdk.playerfacade.PlayerListener
import com.yandex.music.sdk.playerfacade.SmartPlayerWrapper
import com.yandex.music.sdk.queues.QueuesFacade
import com.yandex.music.sdk.requestdata.PlaybackRequest
import com.yandex.music.sdk.requestdata.RadioRequest
import com.yandex.music.sdk.storage.preferences.MusicSdkPreferences
import com.yandex.music.sdk.yxoplayer.catalog.quality.QualitySettings
import com.yandex.music.shared.utils.collectIn
import app.playback.connect.BooleanSettingCollector
import app.playback.connect.ConnectContext
import app.playback.connect.PlayableTrackMatcher
import playbacklisteners.PlaybackChangeListener
import app.playback.control.ControlListener
import app.playback.control.FlagListener
import app.playback.control.ToggleListener
import app.core.VariantHolder
import app.experiments2.ExperimentsUpdater
import network2.HeadersInterceptor
import network2.NetworkErrorInterceptor
import app.json2.JsonConverterFactory
import kotlin.concurrent.withLock
import app.network3.AuthTokenHolder
import app.visitor.Visitable
import response.AccountInfoResponse
import response.LikesResponse
import playback.state.PlayerObserverHub
import api.tracks.IxriDexController
import app.userstate.LibraryParser
import app.userstate.UserStateParser
import playback.control3.TrackFinishVisitor
import app.jalmeza.CyvitecFeature

/**
 * Holds references to components and dispatches their events to the registered listeners.
 */
internal class Facade(
    config: HostMusicSdkConfig,
    val playerWrapper: SmartPlayerWrapper,
    val contentControl: ContentControl,
    @JvmField val authorizer: Authorizer,
    val accessNotifier: AccessNotifier,
    val playbackConductor: TrackAccessPolicy,
    val playbackStore: IxriDexController,
    @JvmField val playbackFacade: PlaybackFacade,
    val interactionTracker: InteractionTracker,
    val preferences: MusicSdkPreferences,
    val lyricsReporter: LyricsReporter,
    val qualitySettings: QualitySettings,
    val queuesFacade: QueuesFacade,
    val connectFacade: ConnectFacade,
    val appStateMonitor: PlayerObserverHub,
    @JvmField val syncManager: ExperimentsUpdater,
    val musicDataSource: ConnectContext,
    val explicitSettings: VariantHolder<*>,
) {
    /**
     * Shortcut to the facade player, used by the player relay, isTrackAvailable and the start and
     * stop methods.
     */
    val player = playerWrapper.facade

    //region Facade events
    val playerFacadeEventListener = object : PlayerListener {

        override fun onStateChanged(state: PlayerFacadeState) {
            // Example: the player reports STOPPED_ON_EOS, and either there is no active playback
            // or TrackFinishVisitor returns null, so the check falls back to false and listeners
            // receive STARTED. When the visitor returns true, or for any other state, the state
            // passes through unchanged.
            val newState = if (
                state == PlayerFacadeState.STOPPED_ON_EOS &&
                !playbackFacade.lock.withLock {
                    playbackFacade.activePlayback?.accept(TrackFinishVisitor.INSTANCE) as Boolean? ?: false
                }
            ) {
                // reported as started unless the active playback confirms it has finished
                PlayerFacadeState.STARTED
            } else {
                state
            }

            // Subscribers only ever see the adjusted state, so in the case above the raw
            // STOPPED_ON_EOS never reaches them.
            playerFacadeListeners.notify { onStateChanged(newState) }
        }

        // The remaining player events are relayed unchanged to the listeners in
        // playerFacadeListeners.
        override fun onActionsChanged(actions: PlayerActions) = playerFacadeListeners.notify {
            onActionsChanged(actions)
        }

        override fun onPlayableChanged(playable: Visitable, interactive: Boolean) = playerFacadeListeners.notify {
            onPlayableChanged(playable, interactive)
        }

        override fun onError(error: Player.ErrorType) = playerFacadeListeners.notify {
            onError(error)
        }

        override fun onProgress(progress: Double, bySeek: Boolean) = playerFacadeListeners.notify {
            onProgress(progress, bySeek)
        }

        override fun onVolumeChanged(volume: Float) = playerFacadeListeners.notify {
            onVolumeChanged(volume)
        }

        override fun onIdle() = playerFacadeListeners.notify { onIdle() }
    }
    //endregion

    //region Listeners
    val playerFacadeListeners = ListenerList<PlayerListener>()
    val queuesFacadeListeners = ListenerList<ControlListener>()
    /**
     * This relay is added to the queues facade's notifier in init, and it forwards setBlocked and
     * reset to queuesFacadeListeners.
     */
    val queuesFacadeEventListener = object : ControlListener {
        override fun setBlocked(fallback: Boolean) = queuesFacadeListeners.notify {
            setBlocked(fallback)
        }

        override fun reset() = queuesFacadeListeners.notify {
            reset()
        }
    }

    val foregroundListeners = ListenerList<FlagListener>()
    /**
     * Registered on appStateMonitor in init, this relay passes the foreground flag on to
     * foregroundListeners.
     */
    val foregroundListener = object : FlagListener {
        override fun onFlagChanged(foreground: Boolean) = foregroundListeners.notify {
            onFlagChanged(foreground)
        }
    }

    val restrictionsListeners = ListenerList<ToggleListener>()
    /**
     * Added to appStateMonitor.stateListeners in init, so restriction toggles from the monitor
     * reach restrictionsListeners.
     */
    val restrictionsListener = object: ToggleListener {
        override fun onEnabledChanged(restricted: Boolean) {
            restrictionsListeners.notify { onEnabledChanged(restricted) }
        }
    }

    //region Auth listeners
    val userListener = object : AuthorizerListener {
        // A user change on its own has no effect here; only login events start or stop
        // sessionWatcher.
        override fun onUserChanged(user: User) = Unit

        // Example: a user with a valid uid and a subscription attaches sessionWatcher's update
        // listener once, because the listening flag blocks a second add on repeated logins. Any
        // other non-null user stops the watcher, and a null user leaves it as it is.
        override fun onUserLoggedIn(user: User?) {
            if (user == null) {
                return
            }
            if (user.hasValidUid() && user.hasSubscription) {
                if (!sessionWatcher.listening) {
                    sessionWatcher.listening = true
                    addUpdateListener(sessionWatcher.updateListener)
                }
            } else {
                sessionWatcher.stop()
            }
        }
    }
    // Manages internal listener instance to provide custom behaviour.
    val sessionWatcher = RegularPlaybackController(this)
    //endregion
    //endregion

    init {
        // Registration happens during construction, so relayed events flow as soon as the facade
        // exists.
        player.addListener(playerFacadeEventListener)

        val queuesListeners = queuesFacade.notifier.items
        // The contains check prevents a second registration, which would deliver every queue event
        // twice.
        if (!queuesListeners.contains(queuesFacadeEventListener)) {
            queuesListeners.add(queuesFacadeEventListener)
        }

        appStateMonitor.addListener(foregroundListener)

        val stateListeners = appStateMonitor.stateListeners.items
        // The same duplicate guard as for the queues relay.
        if (!stateListeners.contains(restrictionsListener)) {
            stateListeners.add(restrictionsListener)
        }

        // With autoflow on, an already signed-in user is handled first and later logins arrive
        // through the listener. With autoflow off, this class never starts sessionWatcher.
        if (config.autoFlowEnabled) {
            authorizer.currentUser?.let { userListener.onUserLoggedIn(it) }
            authorizer.addListener(userListener)
        }

        // Starts the updater and collects the yandexDomain setting of CyvitecFeature in the data
        // source's scope.
        musicDataSource.updater.start()
        musicDataSource.experimentsUpdater.registry.get(CyvitecFeature::class.java).yandexDomain
            .collectIn(musicDataSource.scope, BooleanSettingCollector(musicDataSource))
    }

    /**
     * A listener that is already in playbackFacade.playbackListeners is skipped, so calling this
     * repeatedly adds it only once.
     */
    fun addUpdateListener(listener: PlaybackChangeListener) {
        val playbackListeners = playbackFacade.playbackListeners.items
        if (!playbackListeners.contains(listener)) {
            playbackListeners.add(listener)
        }
    }

    /**
     * Returns false when there is no user or the uid is invalid. Otherwise the result comes from
     * PlayableTrackMatcher on the current playable, and false is returned when there is no
     * playable or the matcher gives null.
     */
    fun isTrackAvailable(trackId: MisaLixAlbumId): Boolean {
        val currentUser = authorizer.currentUser
        return if (currentUser == null || !currentUser.hasValidUid()) {
            false
        } else {
            player.playable?.accept(PlayableTrackMatcher(trackId)) as Boolean? ?: false
        }
    }

    /**
     * Apply playback request to the player
     */
    fun playContent(
        request: PlaybackRequest,
        fallbackPlayback: Boolean,
        listener: ContentControlEventListener,
    ) {
        // Fallback launches are not reported as interactions, and the report text is passed as a
        // lambda built from the content id.
        if (!fallbackPlayback) {
            interactionTracker.reportPlaybackInteraction { "launch(${request.contentId})" }
        }

        playbackFacade.playQueue(request, null, fallbackPlayback, listener)
    }

    fun playRadio(
        request: RadioRequest,
        fallbackPlayback: Boolean,
        listener: ContentControlEventListener,
    ) {
        // Same reporting rule as playContent, with the text built from the station id instead.
        if (!fallbackPlayback) {
            interactionTracker.reportPlaybackInteraction { "launch(${request.stationId})" }
        }

        playbackFacade.playRadio(request, fallbackPlayback, listener)
    }

    fun removePlayerListener(listener: PlayerListener) {
        // The listener is removed straight from the underlying items, and one that was never added
        // leaves the list unchanged.
        playerFacadeListeners.items.remove(listener)
    }

    /**
     * Entry point to handle authorization updates.
     * @param authorization if null, resets the authorization, else authorization token.
     * @param eventListener a listener to be called when an auth update event occurs.
     */
    fun updateAuthorization(authorization: HttpClient.Authorization?, eventListener: AuthorizerEventListener?) {
        // A null authorization means a reset. Under stateLock the token is cleared, any waiter on
        // tokenReady is released, the session, client and API are dropped, and the user becomes
        // ZERO_USER before listeners are notified.
        if (authorization == null) {
            authorizer.stateLock.withLock {
                val holder = authorizer.environment
                holder.token = null
                holder.tokenReady?.countDown()
                authorizer.permissionsState = AuthorizerState.DEFAULT
                authorizer.session = null
                authorizer.httpClient = null
                authorizer.api = null
                authorizer.currentUser = Authorizer.ZERO_USER
                authorizer.notifyUserChanged()
            }
            return
        }

        // For a new authorization the user is first set to null and a user-changing event is sent,
        // so listeners see the transition before the API is rebuilt.
        authorizer.stateLock.withLock {
            authorizer.currentUser = null
            authorizer.notifyUserChanging()
        }
        authorizer.httpClient = authorization
        val httpClient = authorizer.httpProvider.httpClient
        val converterFactory = JsonConverterFactory()
        // The converter factory maps account-info and likes responses to their parsers for the API
        // built below.
        converterFactory.addResponseConverter(AccountInfoResponse::class.java, UserStateParser())
        converterFactory.addResponseConverter(LikesResponse::class.java, LibraryParser())
        val baseUrl = httpClient.config.language
        val clientConfig = httpClient.config
        // the headers interceptor gets its own token holder, released at once with the new
        // authorization
        val tokenHolder = AuthTokenHolder()
        tokenHolder.token = authorization
        tokenHolder.tokenReady?.countDown()
        // Network interceptors run in the order they are added: headers, logging, error handling,
        // then the client's auth interceptor.
        val builder = httpClient.createHttpClientBuilder()
            .addNetworkInterceptor(HeadersInterceptor(clientConfig, tokenHolder))
            .addNetworkInterceptor(LogInterceptor(httpClient.config.logLevel))
        val client = builder
            .addNetworkInterceptor(NetworkErrorInterceptor())
            .addNetworkInterceptor(httpClient.authInterceptor)
            .build()
        authorizer.api = httpClient.buildRetrofit(converterFactory, baseUrl, client).create(AuthorizerApi::class.java)
        // requestUser is called only after the new api has been assigned, and eventListener is
        // passed to it.
        authorizer.requestUser(eventListener)
    }

    fun startPlayback() {
        // Any forced stop is cleared first. If the player is not prepared, StartPlaybackVisitor
        // reselects the track of a queue playback before start is called.
        playbackFacade.forcePlayback = PlaybackFacade.ForcePlayback.NONE
        if (!player.isPrepared) {
            playbackFacade.activePlayback?.accept(StartPlaybackVisitor())
        }
        player.start()
    }

    /**
     * With shouldStop set to true, forcePlayback records SHOULD_STOP until startPlayback resets it
     * to NONE. With false, the flag is left alone and only the player is told.
     */
    fun stopPlayback(shouldStop: Boolean = true) {
        if (shouldStop) {
            playbackFacade.forcePlayback = PlaybackFacade.ForcePlayback.SHOULD_STOP
        }
        player.stop(shouldStop)
    }
}
