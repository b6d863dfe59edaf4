/*
 * Creates the two view models of the subscription payment success dialog.
 * SubscriptionPaymentSuccessDialogViewModel is built from three values of the dialog's screen
 * arguments plus PaymentStat and PriceFormatter. UserProfileAndBalanceViewModel is built from a
 * subscription source and a content source. Other classes fall back to NewInstanceFactory.
 */
package app.di4

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import content.source.ContentSource
import app.android.res.PriceFormatter
import ru.syreno.domain.navigation.screens.SubscriptionPaymentSuccessDialogArgs
import ru.syreno.domain.stat.PaymentStat
import ru.syreno.domain.viewmodel.SubscriptionPaymentSuccessDialogViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.payment.SubscriptionPaymentSuccessDialogActivity
import subscription.SubscriptionSource

public class SubscriptionPaymentSuccessDialogViewModelFactory(
    private val activity: SubscriptionPaymentSuccessDialogActivity,
    private val statTracker: PaymentStat,
    private val balanceProvider: PriceFormatter,
    private val dialogRouter: SubscriptionSource,
    private val balanceRouter: ContentSource,
) : ViewModelProvider.NewInstanceFactory() {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return when (modelClass) {
      SubscriptionPaymentSuccessDialogViewModel::class.java -> {
        // A missing intent or extra throws a NullPointerException at the outer cast, and an extra
        // of another type throws a ClassCastException.
        val args = activity.intent?.let {
          it.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as SubscriptionPaymentSuccessDialogArgs
        } as SubscriptionPaymentSuccessDialogArgs
        SubscriptionPaymentSuccessDialogViewModel(
            args.subscriptionPaymentSuccessArgs,
            args.filmInfo,
            args.validGiftAction,
            statTracker,
            balanceProvider
        )
      }
      // The arguments go in the same type order as in FilmPaymentViewModelFactory,
      // SubscriptionSource first and then ContentSource, whatever the field names suggest.
      UserProfileAndBalanceViewModel::class.java -> UserProfileAndBalanceViewModel(
          dialogRouter, balanceRouter)
      else -> super.create(modelClass)
    } as T
  }
}
