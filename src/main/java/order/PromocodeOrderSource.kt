package order

import ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel
import java.util.concurrent.Callable

/** The user's email for a promocode order, empty when the user has none. */
class PromocodeOrderSource(private val viewModel: NewCardSubscriptionPaymentViewModel) : Callable<String> {
    override fun call(): String = viewModel.userEmailProvider.email ?: ""
}
