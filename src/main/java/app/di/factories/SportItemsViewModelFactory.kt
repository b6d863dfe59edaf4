/*
 * Builds the sport list view model for a fragment. Callers request the base class, and the
 * concrete model depends on the parcelled SportItemsParams. Both variants share the screen, page,
 * limit and sport values and editorialsRepository, itemsRouter and paramsMapper. The events
 * variant adds eventsRepository, and the editorials variant adds editorialsSource.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.SportEventListener
import app.loaders.EditorialsLoader
import app.loaders.SportItemsBatchLoader
import app.loaders.StartSectionResolver
import ru.syreno.domain.model.SportItemsParams
import ru.syreno.domain.navigation.screens.SportItemsArgs
import ru.syreno.domain.viewmodel.BaseSportItemsViewModel
import ru.syreno.domain.viewmodel.SportEditorialsViewModel
import ru.syreno.domain.viewmodel.SportEventsViewModel
import ru.syreno.tv.presentation.sport.SportItemsFragment
import subscription.SubscriptionSource

internal class SportItemsViewModelFactory(
    private val fragment: SportItemsFragment,
    private val screenId: Int,
    private val pageIndex: Int,
    private val itemLimit: Int,
    private val sportId: Long,
    private val eventsRepository: SportItemsBatchLoader,
    private val editorialsRepository: StartSectionResolver,
    private val itemsRouter: SubscriptionSource,
    private val paramsMapper: SportEventListener,
    private val editorialsSource: EditorialsLoader
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Only a request for exactly BaseSportItemsViewModel enters this branch. Asking for
     * SportEventsViewModel or SportEditorialsViewModel directly goes to NewInstanceFactory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass == BaseSportItemsViewModel::class.java) {
        // The !! throws when the fragment has no SportItemsArgs under "SCREEN_ARGS_EXTRA".
        val params = fragment.arguments?.getParcelable<SportItemsArgs>("SCREEN_ARGS_EXTRA")!!.sportItemsParams
        // Params of type Events give an events model fed by eventsRepository, and Editorials gives
        // an editorials model fed by editorialsSource. The shared values are passed in the same
        // order in both.
        when (params) {
            is SportItemsParams.Events -> SportEventsViewModel(
                screenId,
                pageIndex,
                itemLimit,
                sportId,
                params,
                eventsRepository,
                editorialsRepository,
                itemsRouter,
                paramsMapper
            )
            is SportItemsParams.Editorials -> SportEditorialsViewModel(
                screenId,
                pageIndex,
                itemLimit,
                sportId,
                params,
                editorialsSource,
                editorialsRepository,
                itemsRouter,
                paramsMapper
            )
            else -> null
        } as T
    } else {
        super.create(modelClass)
    }
}
