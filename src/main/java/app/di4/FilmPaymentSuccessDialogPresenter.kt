/*
 * Builds the payment success dialog's view models for a ViewModelProvider. The dialog's own view
 * model takes the activity's screen arguments and the stat. The profile view model takes the two
 * sources.
 */
package app.di4

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import content.source.ContentSource
import ru.syreno.domain.navigation.screens.FilmPaymentSuccessDialogArgs
import ru.syreno.domain.stat.MonetizationActionStat
import ru.syreno.domain.viewmodel.FilmPaymentSuccessDialogViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.payment.FilmPaymentSuccessDialogActivity
import subscription.SubscriptionSource

/**
 * Serves the film's success dialog view model and UserProfileAndBalanceViewModel, as
 * SubscriptionPaymentSuccessDialogViewModelFactory does for the subscription's dialog.
 */
public class FilmPaymentSuccessDialogPresenter(
    private val activity: FilmPaymentSuccessDialogActivity,
    private val filmPaymentSuccessStat: MonetizationActionStat,
    private val userRepository: SubscriptionSource,
    private val walletRepository: ContentSource,
) : ViewModelProvider.NewInstanceFactory() {
  /**
   * Nothing is read at construction; the intent is only read when the dialog view model is first
   * requested.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Classes are compared by equality, so only these two exact classes match. Any other class,
    // subclasses included, falls to NewInstanceFactory's no-argument creation.
    return when (modelClass) {
      FilmPaymentSuccessDialogViewModel::class.java -> {
        // If the intent is null, the extra is missing or it holds another type, the cast throws
        // here rather than producing a view model.
        val args = activity.intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as FilmPaymentSuccessDialogArgs
        FilmPaymentSuccessDialogViewModel(args.filmPurchaseOption, args.filmInfo, filmPaymentSuccessStat)
      }
      UserProfileAndBalanceViewModel::class.java -> UserProfileAndBalanceViewModel(
          userRepository, walletRepository)
      else -> super.create(modelClass)
    } as T
  }
}
