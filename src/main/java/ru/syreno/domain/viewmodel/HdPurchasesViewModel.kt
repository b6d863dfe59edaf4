/*
 * Turns each loaded page of purchases into groups for the purchases screen and posts them, or
 * reports a load error to analytics and posts it. onPageLoaded and onLoadError override hooks of
 * BasePurchasesViewModel, which owns paging and purchasesLiveData, so this class decides only
 * grouping and ordering.
 */
package ru.syreno.domain.viewmodel

import app.callbacks2.ItemOrderComparator
import app.datetime.DateTimeFieldUtil
import film.PurchasedFilm
import app.content.PurchaseGroup
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.Navigator
import org.joda.time.DateTime
import purchase.callback.PaymentActionListener
import purchase.PurchasesLoader
import ru.syreno.domain.model.PurchaseTimeInterval
import state.postContent
import state.postError

/**
 * ViewModel that handles user's purchases screen
 */
class HdPurchasesViewModel(
    columnsCount: Int,
    pageSize: Int,
    val maxItems: Int,
    val timestamp: Long,
    getPurchasesInteractor: PurchasesLoader,
    val purchasesAnalytics: PaymentActionListener,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BasePurchasesViewModel(columnsCount, pageSize, getPurchasesInteractor, mainThreadScheduler, workThreadScheduler, navigator) {

    override fun onPageLoaded(list: List<PurchasedFilm>, newItems: List<PurchasedFilm>) {
        // An empty new page is dropped once content exists, but the first load still posts, so an
        // empty result reaches the screen.
        if (newItems.isEmpty() && purchasesLiveData.value?.content != null) return

        // Group purchases by time interval and year.
        val purchasesYear = lastUpdated.year
        // The reference date is lastUpdated cut to the first of its month at midnight; for
        // example, a lastUpdated of the 17th at 14:05 becomes the 1st at 00:00 of the same month.
        val lastPurchaseDate = lastUpdated
            .let { it.withDayOfMonth(1) }
            .let { it.withHourOfDay(0) }
            .let { it.withMinuteOfHour(0) }
            .let { it.withSecondOfMinute(0) }
            .let { it.withMillisOfSecond(0) }

        val timeIntervalGroups = newItems.groupBy { purchase ->
            PurchaseTimeInterval.values().reversed().first {
                it.isCorrectIntervalForPurchase.invoke(
                    lastPurchaseDate, DateTime(purchase.purchase.createdDate.time)
                )
            }
        }
            .map { PurchaseGroup.TimeIntervalGroup(it.key, it.value) }

        // Purchases that fell into UNDEFINED are regrouped by the calendar year of their creation
        // date; for example, two from 2019 and one from 2020 give two year groups.
        val yearGroups = timeIntervalGroups
            .asSequence()
            .filter { it.timeInterval == PurchaseTimeInterval.UNDEFINED }
            .map { it.purchases }
            .flatten()
            .groupBy { purchase -> DateTime(purchase.purchase.createdDate.time).year }
            .map { PurchaseGroup.YearGroup(it.key, it.value) }

        val groups = yearGroups.toMutableSet<PurchaseGroup<*>>().apply {
            addAll(
                timeIntervalGroups.filter { item -> item.timeInterval != PurchaseTimeInterval.UNDEFINED }
            )
        }
        // The comparator takes the year of lastUpdated as its reference when ordering the mixed
        // year and interval groups.
        purchasesLiveData.postContent(groups.sortedWith(ItemOrderComparator(purchasesYear)))
    }

    override fun onLoadError(e: Throwable) {
        purchasesAnalytics.onError(e)
        purchasesLiveData.postError(e)
    }
}
