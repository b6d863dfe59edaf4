/*
 * Refreshes a promo item that has a cover. set stores the item and its due time (now plus
 * updateDelay) for delayed items. Once the due time is reached, createUpdateObservable reloads the
 * main page and flat-maps it through FunctionDispatcher into a value holding the item and up to
 * three drawables. Each emitted value passes through DelegatingCallback. subscribe keeps only the
 * latest listener.
 */
package ru.syreno.domain.sport

import android.graphics.drawable.Drawable
import app.android.res.Tuple4
import app.core2.DelegatingCallback
import app.error.ValueHolder
import app.functions2.FunctionDispatcher
import app.loaders.SportMainPageLoader
import app.sport.updates.SportLogoSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import ru.syreno.data.model.sport.SportItem
import xk.a_2

public class SportPromoUpdaterImpl(
    private val source: SportMainPageLoader,
    val imageLoader: (url: String) -> Observable<Drawable>,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = a_2.c
) : BaseSportUpdater<SportItem.SportItemWithCover>(
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler
), SportLogoSource {

    /**
     * Last delayed item accepted by set; clearState leaves it in place, so it survives stop.
     */
    @Volatile
    var promoItem: SportItem.SportItemWithCover? = null

    @Volatile
    private var nextUpdateTime: Long? = null

    var listener: ((ValueHolder<Tuple4<SportItem.SportItemWithCover, Drawable?, Drawable?, Drawable?>>) -> Unit)? =
        null

    override fun subscribe(listener: (ValueHolder<Tuple4<SportItem.SportItemWithCover, Drawable?, Drawable?, Drawable?>>) -> Unit) {
        this.listener = listener
    }

    override fun clearState() {
        nextUpdateTime = null
    }

    override fun getUpdateTime(): Long? = nextUpdateTime

    /**
     * Null when there is no due time or it is not yet reached; no id is needed because the loader
     * takes no argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createUpdateObservable(time: Long): Observable<ValueHolder<Tuple4<SportItem.SportItemWithCover, Drawable?, Drawable?, Drawable?>>>? =
        nextUpdateTime?.takeIf {
            time >= it
        }?.let {
            source
                .invoke()
                .flatMap(FunctionDispatcher(this) as Function<Any, Observable<ValueHolder<Tuple4<SportItem.SportItemWithCover, Drawable?, Drawable?, Drawable?>>>>)
                .doOnNext(DelegatingCallback(this))
        }

    override fun set(data: SportItem.SportItemWithCover) {
        // Example: a delay of 45 at now 200 is due at 245.
        val updateTime = (data as? SportItem.DelayedSportItem)
            ?.updateDelay
            ?.let {
                val now = nowSeconds()
                return@let it + now
            }
        // updated is Unit when the locked write ran, and null when the item has no delay or the
        // updater is stopped.
        val updated = if (updateTime != null) {
            runLocked {
                promoItem = data
                nextUpdateTime = updateTime
            }
        } else {
            null
        }
        // In both of those cases the due time is cleared, so no reload is scheduled from this
        // item.
        if (updated == null) {
            nextUpdateTime = null
        }
    }

    private companion object {

        const val INITIAL_INDEX = 0
    }
}
