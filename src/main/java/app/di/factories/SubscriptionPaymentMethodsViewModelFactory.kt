/*
 * Builds SubscriptionPaymentMethodsViewModel from the screen-arguments parcelable stored in the
 * fragment plus five injected collaborators, and defers any other requested class to the default
 * no-argument factory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.PaymentMethodSorter
import app.tv.ui.SubscriptionPaymentMethodsSimpleFragment
import player2.ItemMatcher
import ru.syreno.data.interactor.GetPaymentCardsInteractor
import ru.syreno.domain.navigation.screens.SubscriptionPaymentMethodsArgs
import ru.syreno.domain.stat.SubscriptionParams
import ru.syreno.domain.viewmodel.SubscriptionPaymentMethodsViewModel
import subscription.SubscriptionSource

class SubscriptionPaymentMethodsViewModelFactory constructor(
    val fragment: SubscriptionPaymentMethodsSimpleFragment,
    val paymentCardSource: ItemMatcher,
    val paymentMethodsSource: SubscriptionSource,
    val paymentCardsInteractor: GetPaymentCardsInteractor,
    val paymentStat: SubscriptionParams,
    val paymentSettings: PaymentMethodSorter
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = when (modelClass) {
            SubscriptionPaymentMethodsViewModel::class.java -> {
                // The hard cast throws when the fragment has no arguments, when the key is
                // missing, or when the stored parcelable is another type, so the screen must be
                // opened with SCREEN_ARGS_EXTRA set.
                val args = fragment.arguments?.getParcelable<Parcelable>(
                    "SCREEN_ARGS_EXTRA"
                ) as SubscriptionPaymentMethodsArgs
                // Arguments are positional: eight fields from the args object come first, then the
                // injected dependencies, in the order the constructor declares them.
                SubscriptionPaymentMethodsViewModel(
                    args.subscriptionOption,
                    args.filmInfo,
                    args.filmReferrer,
                    args.filmBlock,
                    args.purchasePage,
                    args.contentPosition,
                    args.subscriptionPromocode,
                    args.validGiftAction,
                    paymentCardSource,
                    paymentMethodsSource,
                    paymentCardsInteractor,
                    paymentStat,
                    paymentSettings
                )
            }
            else -> super.create(modelClass)
        }
        // The cast is needed because the when expression is typed as ViewModel, the common type of
        // both branches, not T.
        return viewModel as T
    }
}
