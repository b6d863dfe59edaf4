/*
 * Bundles unrelated one-shot jobs (update checks, tracking delivery, checksummed file writes,
 * player progress fan-out, view animations) behind one Runnable, so any of them can be handed to
 * an executor. The constructor chosen by the static types of the two arguments fixes the job.
 * run() later casts the arguments back to those same types, so a constructor's parameters and its
 * branch's casts must agree or run() throws ClassCastException. Most branches only delegate to the
 * first argument. The longer ones read and reset shared state on it, such as PlaybackTracker's
 * timers or PendingTrackingReporter's counter, and several rely on an order of steps inside run(),
 * such as work kept in a finally block.
 */
package app.network3

import android.content.Context
import android.os.Binder
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.commons.Closeables
import app.loading.NewVersionLoadTask
import logging.Logger
import network.NetworkInfo2
import app.playback.tracking.PendingTrackingReporter
import app.playback.tracking.PlaybackTracker
import app.security.toEventBatch
import app.updater.UpdateManager
import app.updater.UpdateRequest
import app.util.CrcFileWriter
import app.util.SerialExecutor
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.s_2
import com.yandex.metrica.IReporterInternal
import com.yandex.music.sdk.network.MusicSdkNetworkManager
import com.yandex.music.shared.experiments.impl.Experiments
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.PassportInitializer
import com.yandex.passport.auth.flow.AccountsFilterTask
import com.yandex.passport.auth.flow.RegisterViewModel
import com.yandex.passport.auth.flow.RegistrationCheckTask
import com.yandex.passport.auth.flow.RegistrationCheckViewModel
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.routing.DomikTrack
import com.yandex.passport.ui.bindphone.MagicLinkTrack
import com.yandex.passport.ui.bindphone.sms.BindPhoneSmsViewModel
import com.yandex.plus.pay.model.webwidget.PaymentWidgetWebInterface
import com.yandex.updater.lib.NotifyFailure
import com.yandex.updater.lib.NotifyLoadingStarted
import com.yandex.updater.lib.NotifyNoUpdate
import com.yandex.updater.lib.NotifyReady
import com.yandex.updater.lib.ReportMissingArtifact
import com.yandex.updater.lib.network.UpdateStatus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.Exchanger
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.CRC32
import player.logging.StrmTrackingApi
import payment.PaymentEvent
import ru.syreno.tv.hd.presentation.base.view.slotmachine.SlotMachine
import ru.syreno.tv.hd.presentation.base.view.slotmachine.SlotMachineColumn
import ru.syreno.tv.hd.presentation.episodes.presenter.HdEpisodesScroller
import ru.syreno.tv.hd.presentation.suggest.HdSuggestFragment
import ru.syreno.tv.utils.EaseInOutInterpolator
import ru.syreno.tv.utils.animateFocusScale
import ru.syreno.tv.utils.createAnimationEndListener
import ru.syreno.zeasn.tv.R
import ru.yandex.video.offline.ExoDownloadActionHelper
import ru.yandex.video.offline.ExoDownloadManagerFactory
import ru.yandex.video.ott.impl.TrackingEventBuilder
import ru.yandex.video.ott.impl.TrackingEventType
import ru.yandex.video.ott.ott.TrackSelectionManager
import ru.yandex.video.player.impl.ExoPlayerDelegate
import ru.yandex.video.player.impl.tracking.event.EventDefault
import ru.yandex.video.player.ui.DeepHDPlayerView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Runnable that packs one of 27 small jobs (kinds 0-29 less 5, 9, 28) into a single class: kind picks the branch in
 * run(), and first and second hold that job's two arguments. Each secondary constructor fixes kind
 * to match its argument types, so a new job needs a new kind, a new constructor and a new branch.
 * Kind 29 falls through to the else branch.
 */
class TaskRunnable private constructor(val kind: Int, val first: Any?, val second: Any?):Runnable{
  /**
   * Each branch casts first and second back to the types its constructor accepted. Exceptions
   * thrown inside a branch leave run() unless that branch catches them; kinds 1, 12, 22, 26 and 27
   * catch some or all of them.
   */
  override fun run() { when (kind) {
    0 -> with(MusicSdkNetworkManager) { (first as MusicSdkNetworkManager).notifyListeners(second as NetworkInfo2) }
    1 -> { val future = first as com.yandex.music.sdk.utils.tasks.ValueFuture<Any?>
        // An exception from the function is handed to setException instead of escaping the
        // executor; a normal result goes to set.
        try { future.set((second as Function0<Any?>).invoke()) } catch (e: Throwable) { future.setException(e) } }
    // The string is applied only if it still equals currentUserId when the task runs, so a task
    // queued for a value that has since changed does nothing.
    2 -> { val experiments = first as Experiments; val configName = second as String; if (configName == experiments.currentUserId) experiments.applyGroup(configName) }
    3 -> PassportInitializer.setupReporter(first as Context, second as IReporterInternal)
    4 -> RegisterViewModel.doRegisterFrom(first as RegisterViewModel, second as RegTrack)
    6 -> (first as AccountsFilterTask).filterAccounts(second as LoginProperties)
    7 -> RegistrationCheckTask(first as RegistrationCheckViewModel, second as DomikTrack).run()
    8 -> (first as BindPhoneSmsViewModel).resendSms(second as MagicLinkTrack)
    // The function runs on this thread and its result is offered through the Exchanger, which
    // blocks until another thread calls exchange on the same object; the value received back is
    // discarded. If the function throws, no exchange takes place and the exception leaves run().
    10 -> { val exchanger = first as Exchanger<Any?>; exchanger.exchange((second as Function0<Any?>).invoke()) }
    // If no listener is set in onEventCallback, the event is dropped.
    11 -> (first as PaymentWidgetWebInterface).onEventCallback?.invoke(second as PaymentEvent)
    // Resulting layout is 8 bytes of CRC32 in big-endian order, then the data. CRC32 values fit in
    // 32 bits, so the first 4 bytes are always zero; for example 100 bytes of data give a 108-byte
    // file.
    12 -> { val file = first as File; val data = second as ByteArray
        // The data is written after its CRC32 into a temporary file which then replaces the target file.
        val tempFile = File(file.path + ".tmp")
        var stream: FileOutputStream? = null
        try {
            try {
                stream = FileOutputStream(tempFile)
                val crc = CRC32()
                crc.update(data)
                val buffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN)
                buffer.putLong(crc.value)
                stream.write(buffer.array())
                stream.write(data)
            } finally { Closeables.close(stream) }
            // The stream is closed in the inner finally before renameTo, so the temp file is
            // closed with all its bytes before it takes the target's name. A failed rename is
            // turned into an IOException so it joins the error path below.
            if (!tempFile.renameTo(file)) throw IOException()
            // record(0) is reached only after a successful rename; record(1) only when writing or
            // renaming raised an IOException, which is swallowed here.
            CrcFileWriter.Stats.instance.record(0)
        } catch (e: IOException) {
            tempFile.delete()
            CrcFileWriter.Stats.instance.record(1)
            return
        } catch (e: Throwable) {
            // Any other Throwable also removes the partial temp file but is rethrown to the caller
            // of run().
            tempFile.delete()
            throw e
        }
        tempFile.delete()
    }
    13 -> { val serialExecutor = first as SerialExecutor; val r = second as Runnable
        // scheduleNext sits in finally so the next queued task is started even when r throws;
        // otherwise the serial queue would never advance. Binder.flushPendingCommands is skipped
        // if r throws.
        try { android.os.Process.setThreadPriority(10)
        r.run();
        Binder.flushPendingCommands()
        } finally {serialExecutor.scheduleNext()
        }
     }
    14 -> { val manager = first as UpdateManager
            val callback = (second as Function1<Any?, Any?>)
            // The callback is applied to each listener in the order the listeners collection
            // iterates.
            manager.listeners.forEach { callback(it) } }
        15 -> { val manager = first as UpdateManager;
            val request = second as UpdateRequest
            val packageName = request.appId
            val requestParams = mutableMapOf<String, String>()
            // Standard app and device fields go in first and extraParams is merged last, so an
            // extra entry with the same key, such as "model", replaces the built-in value.
            requestParams["package_name"] = request.appId
            requestParams["version_code"] = request.versionCode.toString()
            requestParams["version_name"] = request.versionName
            requestParams["architecture"] = request.architecture.toString().toLowerCase(Locale.ROOT)
            requestParams["sdk_version"] = Build.VERSION.SDK_INT.toString()
            requestParams["manufacturer"] = Build.MANUFACTURER
            requestParams["model"] = Build.MODEL
            requestParams.putAll(request.extraParams)
            val network = manager.config.networkClient
            // Listeners hear the start before checkUpdate returns its result, then one of the
            // status branches below decides what, if anything, they hear next.
            manager.notifyListeners(NotifyLoadingStarted)
            val result = network.checkUpdate(manager.config.serverUrl, requestParams)
            when (result.status) {  UpdateStatus.UPDATE_AVAILABLE -> {
            val entity = result.apkUrl;
            val updateInfo = result.versionCode;
            // Both the apk URL and the version code are needed; missing either reports
            // ReportMissingArtifact and starts no download.
            if (entity == null || updateInfo == null) manager.notifyListeners(ReportMissingArtifact)
            else {
                // When no saved download matches the converted version code, NewVersionLoadTask
                // runs on the background executor and this task returns without waiting for it.
                val inProgress = manager.findExistingDownload(packageName, updateInfo.toInt())
                // An apk of this version already saved for the package is reused, not downloaded a
                // second time.
                if (inProgress != null) manager.notifyListeners(NotifyReady)
                else manager.config.executors.background().execute(NewVersionLoadTask(manager, entity, packageName))
            }
            }
            UpdateStatus.NO_UPDATES -> manager.notifyListeners(NotifyNoUpdate)
            UpdateStatus.FAILED -> manager.notifyListeners(NotifyFailure(result))
            // A canceled check reaches listeners through reportError with a fixed message, not
            // through a dedicated notification object.
            UpdateStatus.CANCELED -> manager.notifyListeners { it.reportError("Update check canceled") }
                                                 } }
        // countsToAppear is indexed by child position, so it needs at least childCount entries. A
        // column with a count of zero or less, or with no adapter, is left still.
        16 -> { val slotMachine = first as SlotMachine; val countsToAppear = second as IntArray
            for (index in 0 until slotMachine.childCount) {
                val column = slotMachine.getColumn(index)
                val countToAppear = countsToAppear[index]
                if (countToAppear <= 0) continue
                val adapter = column.adapter ?: continue
                column.spinLimit = countToAppear
                column.spinCount = 0
                // The item after the current position is bound into view2 before showNext, so the
                // incoming view already holds the next item when it slides in.
                adapter.bindView(column.view2, column.nextPosition(column.position, adapter.getCount()))
                // The 500 ms total is split among the spins by integer division: a count of 4
                // gives 125 ms per slide, and a count above 500 gives 0. The count is at least 1
                // here, so the division is always defined.
                val spinDurationPerCount = 500L / column.spinLimit
                val animationIn = AnimationUtils.loadAnimation(column.context, R.anim.slide_in_up).apply {
                    duration = spinDurationPerCount
                }
                val animationOut = AnimationUtils.loadAnimation(column.context, R.anim.slide_out_down).apply {
                    duration = spinDurationPerCount
                }
                  // The end of the slide-in is handed to SpinAction for this column. Both
                  // animations get the same per-spin duration, so the in and out slides finish
                  // together.
                  animationIn.createAnimationEndListener(SlotMachineColumn.SpinAction(column))
                column.setInAnimation(animationIn)
                column.setOutAnimation(animationOut)
                column.showNext()
            }

        }
        17 -> { val scroller = first as HdEpisodesScroller
            val range = second as IntRange
            // Row and container are scaled back to 1 over 300 ms before any scroll decision is
            // made.
            scroller.row.animateFocusScale(1f, duration = 300, interpolator = EaseInOutInterpolator.INSTANCE)
            scroller.container.animateFocusScale(1f, duration = 300, interpolator = EaseInOutInterpolator.INSTANCE)
            val row = scroller.row
            if (row.adapter != null) {
                val firstVisible = row.layoutManager.findFirstCompletelyVisibleItemPosition()
                // Example with range 4..7 in a list of 20 items: a first fully visible item of 10
                // scrolls back to 4, and 1 scrolls to 4 + 2 = 6. With only 6 items, that 6 is
                // capped at 5. A result of -1, meaning no item is fully visible, counts as below
                // the range.
                var target = range.first
                // Scrolls only when the first fully visible item is outside the range.
                if (firstVisible !in range) {
                    if (firstVisible <= target) {
                        target += 2
                        val lastIndex = row.adapter!!.itemCount - 1
                        if (target > lastIndex) target = lastIndex
                    }
                    row.scrollToPosition(target)
                    // Focus and the group callback always receive range.first, whatever position
                    // was scrolled to.
                    row.focusedPosition = range.first
                    row.groupChanged?.invoke(range.first)
                }
            }}
        18 -> { val itemView = first as View
            // Only a view whose parent is a RecyclerView is aligned; a detached view or one in
            // another container is skipped.
            val ma = itemView.getParent()
            if (ma is RecyclerView) {
                (second as HdSuggestFragment).itemAligner.align(itemView, ma) } }
        19 -> (first as Function1<Any?, Any?>).invoke(second as Fragment)
        20 -> ExoDownloadActionHelper.b(first as ExoDownloadActionHelper, second as DownloadRequest)
        21 -> {val r = first as Runnable
            val fdm = second as ExoDownloadManagerFactory.b_2
            // The finally block runs after r even when r throws, so both finishing calls on fdm
            // happen once per task whatever r does.
            try { r.run() } finally {  fdm.d.decrementAndGet(); fdm.a() } }
        22 -> {val manager = first as PendingTrackingReporter; val requisites = second as Map<String, Any>
            // get() blocks this thread until sending finishes; runCatching turns any failure into
            // a result instead of an exception.
            val result = kotlin.runCatching { manager.trackingApi.sendEvents(toEventBatch(requisites)).get() }
            if (result.exceptionOrNull() != null) {
              // On failure the requisites are converted and saved in the database instead of being
              // lost. Success and failure are exclusive, so exactly one of the two blocks below
              // runs.
              manager.databaseHelper.insertOttTrackingEvents(manager.jsonConverter.to(requisites))
            }
            if (result.isSuccess)
            {
                // Successful sends are counted, and each batchSize-th one (the 10th, 20th and so
                // on with batchSize 10) schedules a further task on the manager's executor.
                manager.lastReportedAt++
                if (manager.lastReportedAt % manager.batchSize == 0L) manager.executor.execute(androidx.core.widget.b_2(manager))
            }
        }
        23 -> {val reporter = first as PlaybackTracker
            val pair = second as Pair<*, *>
            // Only the second element of the pair, the event type, is used; the first is ignored.
            reporter.trackEvent(reporter.eventBuilder?.b(pair.second as TrackingEventType)) }
        24 -> {val reporter = first as PlaybackTracker
            val lastStartAtRef = second as AtomicLong
            // Both timers are read before the session timer restarts, so clickedAt holds the
            // session time of the interval just ended.
            val offset = reporter.contentTimer.time
            val clickedAt = reporter.sessionTimer.time
            // The check of sessionStarted and the restart happen together while holding that
            // object's monitor.
            synchronized(reporter.sessionStarted) { if (reporter.sessionStarted.get()) { reporter.sessionTimer.reset(); reporter.sessionTimer.start() } }
            // The first value is content time played since the previous heartbeat: if
            // lastStartAtRef holds 60000 and contentTimer reads 90000, 30000 is sent.
            reporter.trackEvent(reporter.eventBuilder?.b(TrackingEventType.HEARTBEAT_30S,
                additionalEventData = TrackingEventBuilder.b_2(
                    offset - lastStartAtRef.get(),
                    clickedAt,
                    reporter.waitingTimer.time,
                    reporter.loadingTime.get(),
                    reporter.pauseTimer.time
                )
            ))
            // Storing offset and clearing the loading, waiting, session and pause measures makes
            // the next heartbeat report only what happens after this one.
            lastStartAtRef.set(offset)
            reporter.loadingTime.set(0)
            reporter.waitingTimer.reset()
            reporter.sessionTimer.reset()
            reporter.pauseTimer.reset()
        }
        25 -> TrackSelectionManager.PlayerObserverImpl.b((first as Function0<Any?>), second as TrackSelectionManager.PlayerObserverImpl)
        26 -> {
                val thiz = first as ExoPlayerDelegate
                val innerObserver = second as ExoPlayerDelegate.InnerObserver

                // Position, duration, buffer and playing state are read once, so every observer in
                // this pass gets the same values.
                val playbackContext = ExoPlayerDelegate.ExoThreadData(thiz.getPosition().currentPosition, thiz.getDuration(), thiz.getBufferMs(), thiz.isPlaying())
                thiz.windowStateProvider.lastObservedPosition = playbackContext.position
                thiz.windowStateProvider.lastObservedDuration = playbackContext.duration

                // Progress is sent only while playing; a paused or stopped player still updates
                // the stored position and duration above.
                if (playbackContext.isPlaying) {
                    val dispatcher = thiz.observers
                    // The observer list is copied under its lock and the copy is iterated outside
                    // it, so callbacks run without holding the lock.
                    val observers = synchronized(dispatcher.observers) { dispatcher.observers.toList() }
                    for (observer in observers) {
                        // An exception from one observer is logged and the loop continues with the
                        // rest.
                        runCatching { observer.onPlaybackProgress(thiz.windowStateProvider.lastObservedPosition) }
                            .exceptionOrNull()?.let { Logger.tree.error(it, "notifyObservers") }
                    }
                }

                // Buffer size is reported only when it differs from the value stored on
                // innerObserver, and that value is updated after every observer has been called.
                if (innerObserver.previousBufferCount != playbackContext.bufferSize) {
                    val dispatcher = thiz.observers
                    val observers = synchronized(dispatcher.observers) { dispatcher.observers.toList() }
                    for (observer in observers) {
                        runCatching { observer.onBufferSizeChanged(playbackContext.bufferSize) }
                            .exceptionOrNull()?.let { Logger.tree.error(it, "notifyObservers") }
                    }
                    innerObserver.previousBufferCount = playbackContext.bufferSize
                }

        }
        27 -> {
            val api = first as StrmTrackingApi; val event = second as Any
            try {
                // The event is serialized once; the same JSON goes to the debug log and into the
                // request body.
                val body = api.jsonConverter.to(event)
                val logger = Logger.tree
                logger.tag("StrmTrackingApi")
                logger.debug(body)
                // An EventDefault event gets its URL from urlFor; any other event, or a null from
                // urlFor, uses defaultUrl.
                val request = Request.Builder()
                    .url((event as? EventDefault)?.let { api.urlFor(it) } ?: api.defaultUrl)
                    .header("User-Agent", api.userAgentProvider.getUserAgent())
                    .post(body.toRequestBody("application/json".toMediaType()))
                // execute() is synchronous, so this thread waits for the response. Its body is
                // closed right away because its contents are not read, which returns the
                // connection to OkHttp's pool.
                val response = api.httpClient.newCall(request.build()).execute()
                response.body?.close()

            } catch (e:Throwable) {
                // Any failure, from serialization to the network call, is passed to errorReporter
                // together with the event rather than thrown.
                api.errorReporter.error("StrmTrackingApi", "trackEvent", event, e) }
        }
        else -> { val v = (first as DeepHDPlayerView);
            v.setPlayer((second as s_2)) } }
  }
  /**
   * The primary constructor is private, so these typed constructors are the only way to build an
   * instance. Overload resolution on the argument types picks the kind, so constructors that share
   * a first type, like the PlaybackTracker and UpdateManager pairs, must differ in the second.
   */
  constructor(d: Context, e: IReporterInternal): this(3, d, e)
  constructor(d: View, e: HdSuggestFragment): this(18, d, e)
  internal constructor(d: MusicSdkNetworkManager, e: NetworkInfo2): this(0, d, e)
  constructor(d: com.yandex.music.sdk.utils.tasks.ValueFuture<*>, e: Function0<*>): this(1, d, e)
  internal constructor(d: Experiments, e: String): this(2, d, e)
  constructor(d: RegisterViewModel, e: RegTrack): this(4, d, e)
    constructor(d: AccountsFilterTask, e: LoginProperties): this(6, d, e)
    constructor(d: RegistrationCheckViewModel, e: DomikTrack): this(7, d, e)
    constructor(d: BindPhoneSmsViewModel, e: MagicLinkTrack): this(8, d, e)
    internal constructor(d: PaymentWidgetWebInterface, e: PaymentEvent): this(11, d, e)
    constructor(d: File, e:ByteArray): this(12, d, e)
    constructor(d: Runnable, e: ExoDownloadManagerFactory.b_2): this(21, d, e)
    constructor(d: Exchanger<*>, e: Function0<*>): this(10, d, e)
    /**
     * The second parameter is Any, so a StrmTrackingApi paired with a value of any type becomes
     * kind 27; the branch itself then checks for EventDefault to choose the URL.
     */
    constructor(d: StrmTrackingApi, e: Any): this(27, d, e)
    constructor(d: Function0<*>, e: TrackSelectionManager.PlayerObserverImpl): this(25, d, e)
    constructor(d: Function1<*, *>, e: Fragment): this(19, d, e)
    constructor(d:SerialExecutor, e:Runnable): this(13, d, e)
constructor(d: PendingTrackingReporter, e:Map<*, *>): this(22, d, e)
    constructor(d: PlaybackTracker, e: AtomicLong): this(24, d, e)
    constructor(d: PlaybackTracker, e: Pair<*, *>): this(23, d, e)
    constructor(d: UpdateManager, e:Function1<*, *>): this(14, d, e)
    constructor(d: UpdateManager, e: UpdateRequest): this(15, d, e)
    constructor(d: SlotMachine, e:IntArray): this(16, d, e)
    internal constructor(d: HdEpisodesScroller, e: IntRange): this(17, d, e)
    constructor(d: ExoDownloadActionHelper, e:DownloadRequest): this(20, d, e)
    constructor(d: ExoPlayerDelegate, e: ExoPlayerDelegate.InnerObserver): this(26, d, e)
    constructor(d: DeepHDPlayerView, e: s_2): this(29, d, e)
}
