package app.sport2

import android.os.Bundle
import ru.Marker
import ru.syreno.domain.viewmodel.SportSubscriptionStubViewModel
import ru.syreno.tv.presentation.sport.BaseSportStubFragment

/**
 * Shown when the user has no subscription that opens the sport page; its button leads to one.
 */
class SubscriptionSportStubFragment : BaseSportStubFragment(), Marker {

    lateinit var viewModel: SportSubscriptionStubViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        val context = requireContext()
        titleText = viewModel.getTitle(context)
        subtitleText = viewModel.getDescription(context)
        buttons2 = listOf(viewModel.getActionText(context) to { viewModel.onClicked() })
        super.onCreate(savedInstanceState)
    }
}
