/*
 * Creates the sport team view model for ViewModelProvider. League id, season id and timestamp are
 * fixed when the factory is constructed, while the team id is read from the fragment's arguments
 * each time create runs.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.SportWindowListener
import app.loaders.DrawableLoader
import app.loaders.TeamLoader
import app.sport.updates.SportEventsByStateSource
import purchase.PurchaseLoader
import ru.syreno.domain.navigation.screens.SportTeamArgs
import ru.syreno.domain.viewmodel.SportTeamViewModel
import ru.syreno.tv.presentation.sport.SportTeamFragment
import time.ElapsedTimeProvider

/**
 * leagueId and seasonId are both Int and sit side by side, so swapping them at a call site still
 * compiles.
 */
class SportTeamViewModelFactory(
    private val leagueId: Int,
    private val seasonId: Int,
    private val timestamp: Long,
    private val fragment: SportTeamFragment,
    private val sportTeamInteractor: PurchaseLoader,
    private val sportTeamRepository: TeamLoader,
    private val sportTeamRouter: DrawableLoader,
    private val sportTeamMapper: SportEventsByStateSource,
    private val sportTeamPaging: SportWindowListener,
    private val sportTeamTracker: ElapsedTimeProvider,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            SportTeamViewModel::class.java -> {
                // SportTeamArgs must sit under SCREEN_ARGS_EXTRA; a missing bundle or entry throws
                // on the null cast.
                val args = fragment.arguments?.getParcelable<Parcelable>(
                    "SCREEN_ARGS_EXTRA",
                ) as SportTeamArgs
                // Positional order matters: the three constructor values come first, then the
                // unwrapped team id, then the six collaborators; no lifecycle owner is set.
                SportTeamViewModel(
                    leagueId,
                    seasonId,
                    timestamp,
                    args.sportTeamId.id,
                    sportTeamInteractor,
                    sportTeamRepository,
                    sportTeamRouter,
                    sportTeamMapper,
                    sportTeamPaging,
                    sportTeamTracker,
                )
            }

            else -> super.create(modelClass)
        } as T
    }
}
