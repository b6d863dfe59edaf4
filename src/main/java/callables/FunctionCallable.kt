package callables

import ru.syreno.domain.viewmodel.DevicesViewModel
import java.util.concurrent.Callable

/**
 * Fetches the auth token of the screen's passport account, or of the current one without it.
 */
class FunctionCallable(private val viewModel: DevicesViewModel) : Callable<String> {

    override fun call(): String =
        viewModel.passportHelper.fetchAuthToken(viewModel.passportUid ?: viewModel.passportHelper.uid)
}
