/*
 * Drives the screen for a single sport competition on top of BaseSportCollectionsViewModel. It
 * loads the competition by competitionId and maps each result through the logos mapper into a
 * Triple of the selection and two optional drawables. Only the selection is handed to the base
 * class as the collections provider. Errors the base class does not handle are reported to
 * analytics before the base handling runs.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable

import app.analytics.SportWindowListener

import app.sport.SportCollection
import app.sport.SportSelection

import app.sport.updates.SportEventsByStateSource

import io.reactivex.Observable
import io.reactivex.Scheduler

import app.loaders.CompetitionLoader

import purchase.PurchaseLoader

import app.android.res.Navigator

import kotlin.Triple

import time.ElapsedTimeProvider

import ru.syreno.domain.evgen.SportWindow
import ru.syreno.domain.model.FromBlock

import app.util2.toCompetition

import app.functions2.SwitchFunction as CompetitionLogosMapper

class SportCompetitionViewModel(
    columnsCount: Int,
    impressionVisiblePercent: Int,
    impressionReportingThreshold: Long,
    val competitionId: String,
    getUserSubscriptionInteractor: PurchaseLoader,
    val getSportCompetitionInteractor: CompetitionLoader,
    val imageLoader: (String) -> Observable<Drawable>,
    eventsUpdater: SportEventsByStateSource,
    systemTimeProvider: ElapsedTimeProvider,
    analytics: SportWindowListener,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseSportCollectionsViewModel<Triple<SportSelection.CompetitionSelection, Drawable?, Drawable?>>(
    columnsCount,
    impressionVisiblePercent,
    impressionReportingThreshold,
    getUserSubscriptionInteractor,
    eventsUpdater,
    analytics,
    systemTimeProvider,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * This fixed window is also the one passed to onWindowError.
     */
    override val sportWindow: SportWindow = SportWindow.COMPETITION

    /**
     * This screen has no source title or type, so both are null and the block title falls back to
     * the competition id.
     */
    override val sourceTitle: String?
        get() = null

    override val sourceType: String?
        get() = null

    override val sourceBlockTitle: String
        get() = competitionId

    override val fromBlock: FromBlock
        get() = FromBlock.SPORT_COMPETITION

    override fun createCollectionsObservable(): Observable<Triple<SportSelection.CompetitionSelection, Drawable?, Drawable?>> {
        // flatMap turns each competition emitted by the loader into the observable produced by the
        // logos mapper. A loader error therefore ends the stream before any mapping happens.
        return getSportCompetitionInteractor(competitionId)
            .flatMap { CompetitionLogosMapper(this).apply(it) as Observable<Triple<SportSelection.CompetitionSelection, Drawable?, Drawable?>> }
    }

    override fun toCollectionsProvider(content: Triple<SportSelection.CompetitionSelection, Drawable?, Drawable?>): SportSelection<out SportCollection<*>> {
        // The two drawables are dropped here; they stay available only through the content held in
        // collectionsLiveData.
        return content.first
    }

    override fun onUnhandledError(error: Throwable, showErrorScreen: Boolean, vararg additionalArgs: Any) {
        // The competition name is taken from whatever content is currently loaded. It is null if
        // nothing has loaded yet or the conversion finds no competition, and the error is reported
        // either way.
        analytics.onWindowError(
            sportWindow,
            competitionId,
            collectionsLiveData.value?.content?.toCompetition()?.name,
            error
        )
        // The base handling, including the optional error screen, runs after the analytics report.
        super.onUnhandledError(error, showErrorScreen, *additionalArgs)
    }
}
