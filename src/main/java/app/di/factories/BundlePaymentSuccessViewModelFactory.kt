/*
 * Builds the two view models of the bundle payment success screen. create dispatches on the
 * requested class. BundlePaymentSuccessViewModel reads BundlePaymentSuccessArgs from the
 * fragment's arguments under "SCREEN_ARGS_EXTRA" and combines them with the injected loader and
 * stat. UserProfileAndBalanceViewModel needs only the two injected sources. Any other class falls
 * back to NewInstanceFactory. The arguments are read when create runs, so they must already be set
 * on the fragment by then.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.loaders.ImageMapLoader
import payment.success.PaymentSuccessFragment
import ru.syreno.domain.navigation.screens.BundlePaymentSuccessArgs
import ru.syreno.domain.stat.MonetizationActionStat
import ru.syreno.domain.viewmodel.BundlePaymentSuccessViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import subscription.SubscriptionSource
import content.source.ContentSource

class BundlePaymentSuccessViewModelFactory(
    private val fragment: PaymentSuccessFragment,
    private val billingInteractor: ImageMapLoader,
    private val statInteractor: MonetizationActionStat,
    private val userProfileInteractor: SubscriptionSource,
    private val balanceInteractor: ContentSource,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            BundlePaymentSuccessViewModel::class.java -> {
                // If the fragment has no arguments, or nothing is stored under the key, the cast
                // of null to the non-null args type throws, so the screen must be opened with this
                // key filled.
                val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as BundlePaymentSuccessArgs
                // billingInteractor is cast to a function from a collection of strings to an
                // observable map of drawables; the cast passes only if the ImageMapLoader object
                // implements that one-argument function type.
                BundlePaymentSuccessViewModel(
                    filmInfo = args.filmInfo,
                    purchaseOption = args.filmPurchaseOption,
                    subscriptionOption = args.subscriptionOption,
                    imagesLoader = billingInteractor as (Collection<String>) -> io.reactivex.Observable<Map<String, android.graphics.drawable.Drawable>>,
                    filmPaymentSuccessStat = statInteractor,
                )
            }
            // This branch takes no screen arguments, so it can be created even when the fragment
            // has none.
            UserProfileAndBalanceViewModel::class.java ->
                UserProfileAndBalanceViewModel(userProfileInteractor, balanceInteractor)
            else -> super.create(modelClass)
        } as T
    }
}
