package app.sport2

import android.os.Bundle
import ru.Marker
import ru.syreno.domain.viewmodel.SportEmptyStubViewModel
import ru.syreno.tv.presentation.other.ErrorFragment

/**
 * Shown when the sport page has no collections; its one button retries the load.
 */
class EmptySportStubFragment : ErrorFragment(), Marker {

    lateinit var viewModel: SportEmptyStubViewModel

    var onRetryListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val context = requireContext()
        titleText = viewModel.getTitle(context)
        subtitleText = viewModel.getDescription(context)
        buttons2 = listOf(viewModel.getActionText(context) to { onRetryListener?.invoke(); Unit })
        super.onCreate(savedInstanceState)
    }
}
