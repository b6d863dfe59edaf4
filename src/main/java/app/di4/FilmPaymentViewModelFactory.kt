/*
 * Creates the two view models of the film payment screen. FilmPaymentActivityViewModel is built
 * from the screen arguments in the activity's intent plus injected services, and
 * UserProfileAndBalanceViewModel is built from two sources alone. Any other class falls back to
 * NewInstanceFactory.
 */
package app.di4

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import content.source.ContentSource
import app.error.SubscriptionPredicate
import storecheck.StoreAvailabilityChecker
import app.loaders.PromoImageLoader
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.navigation.screens.FilmPaymentArgs
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.payment.FilmPaymentActivity
import subscription.SubscriptionSource

public class FilmPaymentViewModelFactory(
    private val activity: FilmPaymentActivity,
    private val contentDataInteractor: GetContentDataInteractor,
    private val profileState: PromoImageLoader,
    private val paymentRouter: SubscriptionPredicate,
    private val analyticsTracker: StoreAvailabilityChecker,
    private val balanceRouter: SubscriptionSource,
    private val balanceProvider: ContentSource,
) : ViewModelProvider.NewInstanceFactory() {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return when (modelClass) {
      FilmPaymentActivityViewModel::class.java -> {
        // Reading the Parcelable under SCREEN_ARGS_EXTRA needs both the intent and the extra. A
        // null from either reaches the outer cast and throws a NullPointerException, and an extra
        // of another type throws a ClassCastException.
        val args = activity.intent?.let {
          it.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as FilmPaymentArgs
        } as FilmPaymentArgs
        // When there is no promocode object, args.promocode?.promocode passes null instead of
        // failing.
        FilmPaymentActivityViewModel(
            args.filmPurchaseOption,
            args.filmId.id,
            args.seasonEpisodeModel,
            args.promocode?.promocode,
            args.bundleData,
            contentDataInteractor,
            profileState,
            paymentRouter,
            analyticsTracker
        )
      }
      UserProfileAndBalanceViewModel::class.java -> UserProfileAndBalanceViewModel(
          balanceRouter, balanceProvider)
      else -> super.create(modelClass)
    } as T
  }
}
