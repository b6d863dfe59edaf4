/*
 * Builds a copy of a remote Connect combined state whose queue carries catalog track metadata plus
 * either a playback description or a radio station. processState first checks the running flag,
 * then takes one of two paths: a catalog fetch through ContentControl when the current device is
 * active or the host can be passive, or placeholder states with empty track lists otherwise.
 * Fetches run as lazily started async jobs in a scope built from stateFlow. A mutex guards the
 * single refreshJob, so an identical request joins the job already started and a different one
 * cancels it. Fetched data lands in ConnectTracksMetaAppenderState, which
 * createCombinedStateWithCatalog reads once the job ends, and release cancels the job and clears
 * that state.
 */
package com.yandex.music.sdk.connect.domain.passive

import app.visitor.MisaLixPlayable
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState
import com.yandex.music.sdk.connect.model.ConnectContentId
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable
import com.yandex.music.sdk.contentcontrol.ContentControl
import com.yandex.music.sdk.engine.frontend.core.HostConnectConfig
import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import com.yandex.music.sdk.network.MusicSdkNetworkManager
import com.yandex.music.sdk.radio.currentstation.Station
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import app.connect.ConnectCombinedState
import app.coroutines.CoroutineScopes2
import player.gate.SwitchableGate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import playback2.TrackParameters2
import radio.station.RadioStationInfo
import app.music.util.MusicHelpers
import app.div.MusicUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Takes the host's Connect capabilities, the content source used for metadata requests and the
 * network manager used to check connectivity before fetching.
 */
internal class ConnectTracksMetaAppender(
    private val capabilities: HostConnectConfig.Capabilities,
    private val contentControl: ContentControl,
    private val network: MusicSdkNetworkManager,
) {

    /**
     * Idle means not running or no input state, Empty means the catalog path produced nothing,
     * Skipped carries placeholder data built without a fetch, and Success carries catalog data.
     */
    sealed class ProcessResult {
        object Idle : ProcessResult()
        object Empty : ProcessResult()
        data class Skipped(val state: ConnectCombinedState) : ProcessResult()
        data class Success(val state: ConnectCombinedState) : ProcessResult()
    }

    /**
     * Keeps the inputs a job was started for, so refreshState can tell whether a new request
     * equals the one in flight.
     */
    inner class RefreshJob(
        val entity: ConnectContentId,
        val playables: List<ConnectRemotePlayable>,
        val job: Deferred<Unit>
    ) {
        /**
         * True when the job finished normally, even if the fetch bailed out early; false when it
         * was cancelled, either replaced by another request or stopped by release.
         */
        suspend fun await(): Boolean =
            try {
                job.await()
                true
            } catch (ex: CancellationException) {
                ConnectLogTags.metaAppenderTag.info { "<-- cancelled: ${ex.message}" }
                false
            }
    }

    /**
     * Only read in this class: while it is false, processState returns Idle without doing any
     * work.
     */
    val running = AtomicBoolean(false)

    /**
     * Gate handed to the scope factory together with the main dispatcher; it starts as false.
     */
    val stateFlow = SwitchableGate(false)
    private val scope = CoroutineScopes2.createScope(stateFlow, mainDispatcher)
    /**
     * Serialises reads and writes of refreshJob only; the stored state is not accessed under it.
     */
    private val mutex = Mutex()
    private val state = ConnectTracksMetaAppenderState()

    /**
     * Latest requested refresh. It is kept after the job completes, so a later request with equal
     * inputs reuses the finished job and its await returns true at once.
     */
    private var refreshJob: RefreshJob? = null


    /**
     * Returns Success or Empty on the catalog path, Skipped on the placeholder path and Idle when
     * stopped or given null.
     */
    suspend fun processState(combinedState: ConnectCombinedState?): ProcessResult {
        if (!running.get()) {
            return ProcessResult.Idle
        }

        val state = combinedState ?: return ProcessResult.Idle
        // Only an active device, or a host able to be passive, goes to the catalog.
        // Otherwise placeholder states with empty track lists are built without any network call.
        if (state.devices.currentDevice.active || capabilities.canBePassive) {
            return createCombinedStateWithCatalog(state)
                ?.let { ProcessResult.Success(it) }
                ?: ProcessResult.Empty
        }

        val queueState = state.queueState

        // fromId comes from the first playable, or falls back to "connect" when the queue is
        // empty.
        val appendedState = queueState.playables.firstOrNull()
            .let { playable ->
                ContentAnalyticsOptions(
                    fromId = playable?.from ?: "connect",
                    aliceSessionId = null
                )
            }
            .let { options ->
                when (val contentId = queueState.contentId) {
                    is ConnectContentId.OtherId ->
                        ConnectAppendedQueueState.UnsupportedState(queueState)

                    is ConnectContentId.QueueId ->
                        when (contentId.queueId) {
                            is ContentId.EntityId ->
                                ConnectAppendedQueueState.ContentState(
                                    fullState = queueState,
                                    trackPlayables = emptyList(),
                                    playbackDescription = PlaybackDescription(
                                        contentId = contentId.queueId,
                                        contentContext = PlaybackDescription.Context.BASED_ON_ENTITY,
                                        contentDescription = contentId.queueId.id,
                                        contentAnalyticsOptions = options
                                    )
                                )

                            is ContentId.TracksId ->
                                ConnectAppendedQueueState.ContentState(
                                    fullState = queueState,
                                    trackPlayables = emptyList(),
                                    playbackDescription = PlaybackDescription(
                                        contentId = contentId.queueId,
                                        contentContext = when (contentId.queueId.type) {
                                            // VARIOUS lists share the entity context, while my
                                            // tracks, downloads and search each get their own
                                            // VARIOUS_ context.
                                            ContentId.TracksId.Type.VARIOUS ->
                                                PlaybackDescription.Context.BASED_ON_ENTITY
                                            ContentId.TracksId.Type.MY_TRACKS ->
                                                PlaybackDescription.Context.VARIOUS_MY_TRACKS
                                            ContentId.TracksId.Type.MY_DOWNLOADS ->
                                                PlaybackDescription.Context.VARIOUS_MY_DOWNLOADS
                                            ContentId.TracksId.Type.SEARCH ->
                                                PlaybackDescription.Context.VARIOUS_SEARCH
                                        },
                                        contentDescription = contentId.queueId.id,
                                        contentAnalyticsOptions = options
                                    )
                                )
                        }

                    is ConnectContentId.RadioId ->
                        ConnectAppendedQueueState.RadioState(
                            fullState = queueState,
                            trackPlayables = emptyList(),
                            station = RadioStationInfo(
                                Station(
                                    id = contentId.radioId,
                                    title = "radio", description = null, coverUri = null
                                ),
                                options
                            )
                        )
                }
            }

        // Devices, playing and queue state are carried over unchanged; only the appended state is
        // the placeholder built above, for radio a station titled "radio" with no description or
        // cover.
        return ProcessResult.Skipped(
            state = state.copy(
                queueAppendedState = appendedState
            )
        )
    }

    /**
     * Cancelling under the lock keeps refreshState from installing a new job at the same time; any
     * caller waiting in await then gets false, and processState returns Empty.
     */
    suspend fun release() {
        mutex.withLock {
            refreshJob?.job?.cancel(CancellationException("release"))
            refreshJob = null
        }

        // Runs after the lock is released, because the stored state is not guarded by the mutex.
        state.clear()
    }

    /**
     * Returns null when the refresh was cancelled, or when any queue track has no stored metadata.
     */
    private suspend fun createCombinedStateWithCatalog(
        combinedState: ConnectCombinedState
    ): ConnectCombinedState? {
        val queueState = combinedState.queueState
        val updated = refreshState(queueState.contentId, queueState.playables)
        if (!updated) {
            return null
        }

        // Counts repeats of each track id so duplicates look up separate entries: ids [A, B, A]
        // become lookups (A,1), (B,1), (A,2).
        val indexMap = HashMap<CompositeTrackId, Int>()
        val tracks = ArrayList<MisaLixPlayable>(queueState.playables.size).apply {
            queueState.playables.forEach { trackItem ->
                val key = trackItem.trackId
                val index = (indexMap[key] ?: 0) + 1
                indexMap[key] = index
                // forEach and apply are inline, so this return leaves the whole function with null
                // as soon as one track's metadata is missing.
                add(state.getTrackMeta(key, index) ?: return null)
            }
        }

        // A queue id with no stored description, or a radio id with no stored station, falls
        // through the elvis below to UnsupportedState.
        val appendedState = when (val contentId = queueState.contentId) {
            is ConnectContentId.OtherId ->
                ConnectAppendedQueueState.UnsupportedState(queueState)

            is ConnectContentId.QueueId ->
                state.description
                    ?.let { description ->
                        ConnectAppendedQueueState.ContentState(
                            fullState = queueState,
                            trackPlayables = tracks,
                            playbackDescription = description
                        )
                    }

            is ConnectContentId.RadioId ->
                state.entity
                    ?.let { entity ->
                        ConnectAppendedQueueState.RadioState(
                            fullState = queueState,
                            trackPlayables = tracks,
                            station = entity
                        )
                    }
        } ?: ConnectAppendedQueueState.UnsupportedState(queueState)

        return combinedState.copy(
            queueAppendedState = appendedState
        )
    }

    private suspend fun refreshState(
        id: ConnectContentId,
        playables: List<ConnectRemotePlayable>
    ): Boolean {
        // Only the choice and creation of the job happen under the lock; the await at the end runs
        // after it is released.
        val refresh = mutex.withLock {
            refreshJob?.let { job ->
                // the same refresh is already running: reuse it and wait after the lock is released
                if (job.playables == playables && job.entity == id) {
                    // This return leaves only the withLock block, so the await below runs
                    // without holding the mutex.
                    return@withLock job
                }

                // Lists the new request's track ids; it shows up in the cancelled job's log
                // message when that job's waiter catches the cancellation.
                val reason = "replaced by [${playables.joinToString { it.trackId.fullId }}]}"

                job.job.cancel(CancellationException(reason))
            }

            // LAZY means the fetch only starts when the first caller awaits it, outside the lock.
            // coroutineScope makes the body wait for any children it starts.
            val job = scope.async(start = CoroutineStart.LAZY) {
                coroutineScope {
                    doRefreshKnownEntity(id, playables)
                }
            }

            RefreshJob(id, playables, job)
                .also { refreshJob = it }
        }

        // Besides replacement and release, a CancellationException reaching this await while the
        // caller itself is cancelled is also caught inside and turned into false.
        return refresh.await()
    }

    /**
     * Every early return here completes the job normally, so await reports true and the caller
     * judges the outcome only by what state holds afterwards.
     */
    private suspend fun doRefreshKnownEntity(
        entityId: ConnectContentId,
        playables: List<ConnectRemotePlayable>
    ) {
        // With no connectivity the stored state is left untouched, so data from an earlier fetch
        // can still serve the caller.
        if (!network.getCurrentConnectivityInfo().internetAvailable) {
            ConnectLogTags.metaAppenderTag.debug { "fetch failed - no internet" }
            return
        }

        // Skips the network when state already holds data for this entity and these playables.
        if (state.matches(entityId, playables)) {
            ConnectLogTags.metaAppenderTag.debug { "fetch cancelled - matches storage content" }
            return
        }

        ConnectLogTags.metaAppenderTag.info { "--> fetch $entityId" }

        val tracks = playables.map { it.trackId }
        val fromList = playables.map { it.from }

        // Empty only when playables is empty, since both lists are mapped from it one to one.
        if (fromList.isEmpty()) {
            completeWithAnError("no tracks in connect")
            return
        }

        val options = ContentAnalyticsOptions(
            fromId = fromList.first(),
            aliceSessionId = null
        )

        // Queue and radio ids fetch metadata; any other id clears state, so stale data is not
        // shown for it.
        val metaList = when (entityId) {
            is ConnectContentId.QueueId -> {
                val contentId = entityId.queueId
                val result = when (contentId) {
                    is ContentId.AlbumId ->
                        contentControl.fetchAlbumMeta(contentId, options, tracks)

                    is ContentId.ArtistId ->
                        contentControl.fetchArtistMeta(contentId, options, tracks)

                    is ContentId.PlaylistId ->
                        contentControl.fetchPlaylistMeta(contentId, options, tracks)

                    is ContentId.TracksId ->
                        contentControl.fetchTracksMeta(contentId, options, fromList)
                }

                when (result) {
                    is ContentControl.Result.TracksResult.Success -> {
                        // Stored here and read back later as state.description for queue content.
                        state.markDescription(result.entity)
                        result.tracks
                    }
                    is ContentControl.Result.TracksResult.Error -> {
                        completeWithAnError("failed ${contentId.id}: $contentId")
                        return
                    }
                }
            }

            is ConnectContentId.RadioId -> {
                val contentId = entityId.radioId
                // Radio requests pass both the track ids and the from values of every playable.
                val result = contentControl.fetchRadioMeta(contentId, options, tracks, fromList)
                when (result) {
                    is ContentControl.Result.LandingResult.Success -> {
                        // The landing entity becomes a station tagged with the first playable's
                        // from value, and is read back later as state.entity.
                        val station = MusicHelpers.toStationItem(result.entity, options.fromId)
                        state.markEntity(station)
                        result.tracks
                    }
                    is ContentControl.Result.LandingResult.Error -> {
                        completeWithAnError("failed radio: ${contentId.stationType}:${contentId.tag}")
                        return
                    }
                }
            }

            is ConnectContentId.OtherId -> {
                completeWithAnError("unknown content: ${entityId.id}")
                return
            }
        }

        ConnectLogTags.metaAppenderTag.info { "<-- fetched ${metaList.size}" }

        // Records which entity the stored data belongs to, before the tracks themselves are saved.
        state.replaceEntity(entityId)

        // Albums pass their own id into every track item; for any other content type it is null.
        val albumId = entityId.id
            .takeIf { entityId.type == ConnectContentId.Type.ALBUM }

        val catalogTracks = metaList.map { track ->
            MusicUtils.createTrackItem(
                track,
                false,
                true,
                TrackParameters2.DEFAULT,
                albumId,
                null
            )
        }

        // Pairs the requested track ids with the catalog items, in the order the fetch returned
        // them.
        state.markTracks(tracks, catalogTracks)
    }

    /**
     * Logs the reason and clears the stored state, so later reads do not mix an earlier entity's
     * data into the result.
     */
    private suspend fun completeWithAnError(reason: String) {
        ConnectLogTags.metaAppenderTag.info { "<-- fetch failed: $reason" }
        state.clear()
    }
}

/**
 * Rebuilds the state with only the appended queue state replaced; devices, playing state, queue
 * state and the receive timestamp carry over.
 */
private fun ConnectCombinedState.copy(queueAppendedState: ConnectAppendedQueueState) =
    ConnectCombinedState(devices, playingState, queueState, queueAppendedState, localReceivingTimestampMs)
