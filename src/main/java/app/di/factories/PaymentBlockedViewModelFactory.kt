/*
 * Creates the view model for the payment-blocked screen from the injected source and navigator,
 * plus the purchase type from the fragment's PaymentBlockedArgs.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.Navigator
import app.sources.EngineSource
import app.tv.ui.PaymentBlockedFragment2
import ru.syreno.domain.navigation.screens.PaymentBlockedArgs
import ru.syreno.domain.viewmodel.PaymentBlockedViewModel

internal class PaymentBlockedViewModelFactory(
    private val fragment: PaymentBlockedFragment2,
    private val paymentBlockRepository: EngineSource,
    private val navigator: Navigator
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass == PaymentBlockedViewModel::class.java) {
        // The args are nullable here, and the !! below throws if the bundle lacks
        // "SCREEN_ARGS_EXTRA".
        val args: PaymentBlockedArgs? = fragment.arguments?.getParcelable("SCREEN_ARGS_EXTRA")
        PaymentBlockedViewModel(
            paymentBlockRepository,
            args!!.purchaseType,
            navigator
        )
    } else {
        super.create(modelClass)
    } as T
}
