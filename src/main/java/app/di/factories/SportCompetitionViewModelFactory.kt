/*
 * Builds SportCompetitionViewModel on an exact class match. It passes the factory's fixed numbers,
 * the competition id and the injected loaders, events updater, clock and analytics by position.
 * Any other class falls back to NewInstanceFactory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.SportWindowListener
import app.loaders.CompetitionLoader
import app.loaders.DrawableLoader
import app.sport.updates.SportEventsByStateSource
import purchase.PurchaseLoader
import ru.syreno.domain.navigation.screens.SportCompetitionArgs
import ru.syreno.domain.viewmodel.SportCompetitionViewModel
import ru.syreno.tv.presentation.sport.SportCompetitionFragment
import time.ElapsedTimeProvider

/**
 * Builds SportCompetitionViewModel, as SportTeamViewModelFactory builds the team's: the three
 * numbers are fixed per factory, and only the competition id is read from the fragment arguments.
 */
class SportCompetitionViewModelFactory(
    private val columnsCount: Int,
    private val impressionVisiblePercent: Int,
    private val impressionReportingThreshold: Long,
    private val fragment: SportCompetitionFragment,
    private val getUserSubscriptionInteractor: PurchaseLoader,
    private val getSportCompetitionInteractor: CompetitionLoader,
    private val loadImageInteractor: DrawableLoader,
    private val eventsUpdater: SportEventsByStateSource,
    private val systemTimeProvider: ElapsedTimeProvider,
    private val analytics: SportWindowListener,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast to T holds because the only custom branch returns exactly the matched
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            SportCompetitionViewModel::class.java -> {
                // The arguments are read on each create call. A null bundle, a missing key or
                // another Parcelable type makes the cast throw.
                val args = fragment.arguments?.getParcelable<Parcelable>(
                    "SCREEN_ARGS_EXTRA",
                ) as SportCompetitionArgs
                // columnsCount and impressionVisiblePercent are both Ints and would still compile
                // if swapped. impressionReportingThreshold is a Long, so putting an Int there
                // fails to compile. The competition id is unwrapped from its wrapper.
                SportCompetitionViewModel(
                    columnsCount,
                    impressionVisiblePercent,
                    impressionReportingThreshold,
                    args.sportCompetitionId.id,
                    getUserSubscriptionInteractor,
                    getSportCompetitionInteractor,
                    loadImageInteractor,
                    eventsUpdater,
                    systemTimeProvider,
                    analytics,
                )
            }

            else -> super.create(modelClass)
        } as T
    }
}
