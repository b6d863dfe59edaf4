/*
 * Builds the music catalog screen state from a music SDK connection. When the API connects, the
 * view model installs a config provider and a user listener. loadCatalog turns a catalog response
 * into one top row of radio items and one content row per section, stored together as a RowsProxy.
 * combineRows places the mini-player row between those two groups, and results and errors are
 * posted to catalogState as ResourceState values. Three forever-observers are registered in init
 * and must be removed in onCleared, which also lowers the shared scenario count when the SDK is
 * not shared.
 */
package ru.syreno.domain.viewmodel.music

import androidx.lifecycle.MutableLiveData
import catalog.CatalogRequest
import com.yandex.music.sdk.api.content.CatalogEntityType
import com.yandex.music.sdk.api.content.control.ContentControlEventListener
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.schedulers.Schedulers
import kotlin.concurrent.withLock
import host.HostControls as MusicApiImpl
import app.logging.ConfigProvider
import app.music.content.CatalogItemMapper
import app.music.content.MusicSdkConnector.ConnectState
import app.music.content.MediaItem
import app.music.content.Row
import music.hd.player.CatalogUserListener
import music.hd.player.MusicSdkConnector
import app.android.res.Navigator
import bundle.RadioBundle
import observers2.DispatchingObserver
import preferences.Preference
import app.state2.ResourceState
import app.state2.StateLiveDataHelper
import ui.observe.ChangeDispatcher
import app.scenario.state.ScenarioInformerAccess
import app.player.analytics.CatalogMusicAnalytics
import app.player.analytics.PayWallMusicAnalytics
import observers.ObserverDispatcher2
import utils.toRowList
import utils.wrapInList
import ru.syreno.domain.viewmodel.BaseBaseViewModel

class HdMusicCatalogViewModel(
    val musicSdkConnector: MusicSdkConnector,
    @JvmField val musicCatalogStat: CatalogMusicAnalytics,
    @JvmField val musicPayWallStat: PayWallMusicAnalytics,
    private val deviceTokenPreference: Preference<String>,
    private val isMiddleRowsEnabled: Boolean,
    private val isSdkShared: Boolean,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
) : BaseBaseViewModel(
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    /**
     * Example: with top rows [A], bottom rows [B, C] and player row P, the result is [A, P, B, C].
     * P is dropped when both lists are empty or middle rows are disabled, and an all-empty result
     * gives null rather than an empty list. rows starts as an empty RowsProxy, so the default
     * catalog argument exists from construction.
     */
    @JvmOverloads fun combineRows(
        musicPlayer: Row.MiniPlayerRow? = musicSdkConnector.player.playableInfo.value,
        catalog: RowsProxy = rows.value!!
    ): List<Row>? {
        val rows = catalog.topRows + (if (catalog.empty || !isMiddleRowsEnabled) null else musicPlayer).toRowList() + catalog.bottomRows
        return if (rows.isEmpty()) null else rows
    }

    /**
     * Of these states, only Success is built in this class; the disconnect callback posts it with
     * an empty list.
     */
    sealed class ViewState {
        data class Success(val rows: List<Row>) : ViewState()
        object Loading : ViewState()
        object Empty : ViewState()
    }

    /**
     * Receives loading, error and content through StateLiveDataHelper; a disconnect posts empty
     * content, not an error.
     */
    @JvmField val catalogState = MutableLiveData<ResourceState<ViewState>>()

    /**
     * Private catalog snapshot that combineRows reads by default; loadCatalog replaces it with
     * postValue.
     */
    private val rows = MutableLiveData<RowsProxy>(RowsProxy(emptyList(), emptyList()))

    /**
     * Set when the API connects and cleared on disconnect, so it is null whenever the SDK is not
     * connected.
     */
    var configProvider: ConfigProvider? = null

    /**
     * empty is computed once, when the proxy is constructed.
     */
    data class RowsProxy(val topRows: List<Row>, val bottomRows: List<Row>) {
        val empty = topRows.isEmpty() && bottomRows.isEmpty()
    }

    /**
     * These listeners and observers are initialised before the init block below, because property
     * initialisers run in declaration order ahead of it.
     */
    private val catalogUserListener = CatalogUserListener(this)

    private val playableInfoObserver = DispatchingObserver(this)
    private val rowsObserver = ChangeDispatcher(this)
    private val stateObserver = ObserverDispatcher2(this)

    init {
        if (!isSdkShared) {
            // Paired with the scenario-count decrement in onCleared; both steps are skipped when
            // the SDK is shared.
            ScenarioInformerAccess.INSTANCE.onSdkActive()
        }

        // The loader is posted only if the connector has not reported any state yet. A host
        // without specialController fails with UnsupportedOperationException before the listener
        // is added. The current user is then pushed at once, so the listener does not wait for a
        // later change.
        musicSdkConnector.onApiConnected = {
            if (musicSdkConnector.state.value == null) {
                StateLiveDataHelper.postLoading(catalogState)
            }

            configProvider = (it as MusicApiImpl).specialController
                ?: throw UnsupportedOperationException("Unsupported operation by configuration")
            it.userControl.addUserListener(catalogUserListener)

            it.userControl.currentUser?.let { user ->
                catalogUserListener.onUserChanged(user)
            }
        }
        // Undoes the connect callback and leaves the screen with empty content.
        musicSdkConnector.onApiDisconnected = {
            it.userControl.removeUserListener(catalogUserListener)
            configProvider = null
            StateLiveDataHelper.postContent(catalogState, ViewState.Success(emptyList()))
        }
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        musicSdkConnector.player.playableInfo.observeForever(
            playableInfoObserver
        )

        rows.observeForever(rowsObserver)
        musicSdkConnector.state.observeForever(stateObserver)
    }

    /**
     * showLoader only controls whether Loading is posted first. A model with neither an error nor
     * a listing posts nothing.
     */
    fun loadCatalog(showLoader: Boolean) {
        if (showLoader) {
            StateLiveDataHelper.postLoading(catalogState)
        }
        loadWithDefaultHandlers(ObservableCreate(CatalogRequest(this))) { model ->
            val error = model?.errorType
            if (model != null && error != null) {
                musicCatalogStat.sendErrorView(error.toString())
                StateLiveDataHelper.postError(catalogState, MusicCatalogException(error))
            } else if (model?.listing != null) {
                val listing = model.listing!!

                // The first listing item is skipped: items [x, y, z] give radio items for y and z
                // only, each using its own id as the bundle context.
                val altRows = listing.items.drop(1).mapTo(mutableListOf()) {
                    MediaItem.RadioItem(
                        it.id,
                        it.title,
                        it.count,
                        RadioBundle(
                            station = it.id(),
                            interactive = true,
                            track = null,
                            from = it.subtitle,
                            context = it.id,
                            extra = null
                        )
                    )
                }
                // The radio items become a single plain row, which is the topRows of the proxy.
                val altRow = Row.PlainRow(altRows).wrapInList()
                // One ContentRow per section; it is flagged as an artist row only when the
                // section's first entity is an Artist, so an empty section is never flagged.
                val mainRows = listing.sections.map {
                    val altEntities = it.entities().map { entity ->
                        entity.accept(CatalogItemMapper(it.id))
                    }
                    Row.ContentRow(
                        it.id,
                        it.title,
                        it.subtitle,
                        it.entities().firstOrNull()?.type() == CatalogEntityType.Artist,
                        altEntities,
                        it
                    )
                }

                rows.postValue(RowsProxy(altRow, mainRows))
            }
        }
    }

    class MusicCatalogException(val type: ContentControlEventListener.ErrorType) :Exception()
    class MusicGlobalException(val error: ConnectState) :Exception()

    override fun onCleared() {
        super.onCleared()
        musicSdkConnector.player.playableInfo.removeObserver(playableInfoObserver)
        rows.removeObserver(rowsObserver)
        musicSdkConnector.state.removeObserver(stateObserver)
        if (!isSdkShared) {
            // releases this scenario and reports the SDK as inactive once no scenario is left
            val becameInactive = MusicScenarioInformerImpl.lock.withLock {
                // True only when this decrement brings the count to exactly zero while no scenario
                // is active; the notification runs after the lock is released.
                --MusicScenarioInformerImpl.scenarioCount == 0 && !MusicScenarioInformerImpl.scenarioActive
            }
            if (becameInactive) {
                MusicScenarioInformerImpl.notifySdkInactive()
            }
        }
    }

    /**
     * Returns false for every error and ignores retry and the extra arguments.
     */
    override fun handleError(error: Throwable, retry: Boolean, vararg additionalArgs: Any?): Boolean {
        return false
    }
}
