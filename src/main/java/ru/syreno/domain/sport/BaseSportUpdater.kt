/*
 * Drives timed refreshes of sport data through a start-and-stop cycle. applyUpdate stops any
 * running cycle, marks it started, hands the data to the subclass's set and then calls
 * scheduleNextTry. scheduleNextTry uses the subclass's reload observable when one is due, and
 * otherwise uses a timer until getUpdateTime. subscribe routes the chosen source through the
 * worker and main schedulers and stores its disposable. The started flag and the subscription are
 * shared under one lock, so runLocked work is skipped once stop has run.
 */
package ru.syreno.domain.sport

import android.os.SystemClock
import app.core2.DispatchHandler
import app.dispatch.ListenerAdapter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.syreno.data.model.sport.SportItem
import xk.a_2

public abstract class BaseSportUpdater<T : Any>(
    private val mainThreadScheduler: Scheduler,
    private val workThreadScheduler: Scheduler
) {

    /**
     * Set only by applyUpdate and cleared by stop; runLocked runs its action only while it is
     * true.
     */
    @Volatile
    private var started: Boolean = false

    /**
     * The pending refresh, replaced in subscribe and disposed in stop.
     */
    @Volatile
    private var subscription: Disposable? = null

    private val lock = Any()

    /**
     * Выполняет действие под блокировкой, только если обновление запущено
     */
    fun <T> runLocked(action: () -> T): T? =
        synchronized(lock) { if (started) action() else null }

    /**
     * Задать новые данные
     */
    fun applyUpdate(data: T) {
        // Stopping first disposes the old refresh and clears subclass state before the new data is
        // applied.
        stop()
        synchronized(lock) {
            started = true
        }
        set(data)
        scheduleNextTry()
    }

    /**
     * Обработать новые данные
     */
    abstract fun set(data: T)

    /**
     * Время следующего обновления в секундах
     */
    abstract fun getUpdateTime(): Long?

    /**
     * Создать объект для обновления по указанному времени
     */
    abstract fun createUpdateObservable(time: Long): Observable<*>?

    /**
     * Очищаем состояние
     */
    abstract fun clearState()

    /**
     * Текущее время в секундах с момента загрузки системы
     */
    fun nowSeconds(): Long {
        // elapsedRealtime counts from boot and ignores wall-clock changes; the conversion
        // truncates, so 12 345 ms gives 12 s.
        val millis = SystemClock.elapsedRealtime()
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        return seconds
    }

    fun scheduleNextTry() {
        val now = nowSeconds()
        // A null reload observable means nothing is due yet, so a timer is built instead; it is
        // null when the updater is stopped or there is no update time.
        val updateObservable = createUpdateObservable(now)
            ?: runLocked {
                // не чаще чем раз в 5 секунд
                val updateDelay = getUpdateTime()
                    ?.let { deltaSeconds ->
                        if (deltaSeconds - now < 5) {
                            // Example: at now 100, an update time of 103 (delta 3) or any past
                            // time waits 5 s, while 160 waits 60 s.
                            Observable
                                .timer(5, TimeUnit.SECONDS, a_2.b)
                        } else {
                            Observable
                                .timer(deltaSeconds - now, TimeUnit.SECONDS, a_2.b)
                        }
                    }
                updateDelay
            }
        subscribe(updateObservable)
    }

    fun subscribe(source: Observable<*>?) {
        // DispatchHandler and ListenerAdapter are attached before observeOn, so they run on the
        // worker scheduler; only downstream work moves to the main scheduler.
        val actualObservable = source
            ?.subscribeOn(workThreadScheduler)
            ?.doOnNext(DispatchHandler(this))
            ?.doOnError(ListenerAdapter(this))
            ?.observeOn(mainThreadScheduler)
        // If the updater was stopped meanwhile, the source is never subscribed and the stored
        // subscription is left as it was.
        runLocked {
            subscription = actualObservable?.let {
                val stat = SportEventStat()
                it.subscribe(stat)
                return@let stat
            }
        }
    }

    fun stop() {
        synchronized(lock) {
            started = false
            subscription?.dispose()
            subscription = null
            clearState()
        }
    }

    fun notifyLogo(source: SportItem.SportItemWithCover) {
        // The cast to T is unchecked here, so a wrong type only fails once the subclass's set
        // receives it.
        @Suppress("UNCHECKED_CAST")
        applyUpdate(source as T)
    }

    fun updateEvent(source: SportItem.Event) {
        @Suppress("UNCHECKED_CAST")
        applyUpdate(source as T)
    }

    fun updateEvents(source: List<SportItem.Event>) {
        @Suppress("UNCHECKED_CAST")
        applyUpdate(source as T)
    }

    companion object {

        /**
         * Covers status codes 400 through 499 inclusive.
         */
        val clientErrorRange = 400..499
    }
}
