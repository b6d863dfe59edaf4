/*
 * Loads one team by teamId and supplies the team-specific parts to the shared sport-collections
 * base. The team is turned through ViewModelFunction into a pair of team selection and drawable,
 * and only the selection half is handed to the base as the collections provider. The analytics
 * values are derived from teamId and from the team name in the latest collections state. Errors
 * that nothing else handles are reported as window errors before the base handles them.
 */
package ru.syreno.domain.viewmodel

import app.analytics.SportWindowListener
import android.graphics.drawable.Drawable
import app.content2.ContentUtils
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.functions2.ViewModelFunction
import purchase.PurchaseLoader
import app.android.res.Navigator
import ru.syreno.domain.evgen.SportWindow
import ru.syreno.domain.model.FromBlock
import app.sport.SportCollection
import app.sport.SportSelection
import app.sport.updates.SportEventsByStateSource
import app.loaders.TeamLoader
import time.ElapsedTimeProvider
import kotlin.Pair

/**
 * View model for team sport window. Business logic is in [BaseSportCollectionsViewModel]
 */
class SportTeamViewModel(
    columnsCount: Int,
    impressionVisiblePercent: Int,
    impressionReportingThreshold: Long,
    val teamId: String,
    getUserSubscriptionInteractor: PurchaseLoader,
    private val getSportTeamInteractor: TeamLoader,
    val imageLoader: (String) -> Observable<Drawable>,
    eventsUpdater: SportEventsByStateSource,
    analytics: SportWindowListener,
    systemTimeProvider: ElapsedTimeProvider,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    attrNameReporter: Navigator? = null,
) : BaseSportCollectionsViewModel<Pair<SportSelection.TeamSelection, Drawable>>(
    columnsCount,
    impressionVisiblePercent,
    impressionReportingThreshold,
    getUserSubscriptionInteractor,
    eventsUpdater,
    analytics,
    systemTimeProvider,
    mainThreadScheduler,
    workThreadScheduler,
    attrNameReporter,
) {
    override val sportWindow: SportWindow = SportWindow.TEAM

    /**
     * The team name comes from the last loaded content, so it is null when the error happens
     * before any collections arrive.
     */
    override fun onUnhandledError(error: Throwable, expected: Boolean, vararg additionalArgs: Any) {
        analytics.onWindowError(
            sportWindow,
            teamId,
            collectionsLiveData.value?.content?.first?.name,
            error,
        )
        super.onUnhandledError(error, expected, *additionalArgs)
    }

    override val fromBlock: FromBlock
        get() = FromBlock.SPORT_TEAM

    override fun createCollectionsObservable(): Observable<Pair<SportSelection.TeamSelection, Drawable>> {
        // Each loaded team is mapped to an inner observable of the pair, and its emissions become
        // this stream's emissions.
        return getSportTeamInteractor(teamId)
            .flatMap { ViewModelFunction(this).apply(it) as Observable<Pair<SportSelection.TeamSelection, Drawable>> }
    }

    override fun toCollectionsProvider(content: Pair<SportSelection.TeamSelection, Drawable>): SportSelection<out SportCollection<*>> {
        // The base only needs the selection, so the drawable stays in the pair for whoever reads
        // the live data.
        return ContentUtils.getFirstOfPair(content)
    }

    override val sourceTitle: String get() {
        return teamId
    }

    override val sourceType: String? get() {
        // Null until the first content is loaded.
        return collectionsLiveData.value?.content?.first?.name
    }

    override val sourceBlockTitle: String? get() {
        return null
    }
}
