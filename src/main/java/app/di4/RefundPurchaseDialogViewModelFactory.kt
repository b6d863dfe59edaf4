/*
 * Creates RefundPurchaseDialogViewModel from the film id and the purchase in the
 * RefundPurchaseDialogArgs of the activity's intent, plus a PurchaseStat2. Any other class goes to
 * NewInstanceFactory.
 */
package app.di4

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.syreno.domain.navigation.screens.RefundPurchaseDialogArgs
import ru.syreno.domain.stat.PurchaseStat2
import ru.syreno.domain.viewmodel.RefundPurchaseDialogViewModel
import ru.syreno.tv.presentation.refund.RefundPurchaseDialogActivity

public class RefundPurchaseDialogViewModelFactory(
    private val activity: RefundPurchaseDialogActivity,
    private val statTracker: PurchaseStat2,
) : ViewModelProvider.NewInstanceFactory() {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return (if (modelClass == RefundPurchaseDialogViewModel::class.java) {
      // The arguments are read on each create call. Without an intent or extra the outer cast
      // throws a NullPointerException, and an extra of another type throws a ClassCastException.
      val args = activity.intent?.let {
        it.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as RefundPurchaseDialogArgs
      } as RefundPurchaseDialogArgs
      RefundPurchaseDialogViewModel(
          args.filmId.id,
          args.purchase,
          statTracker
      )
    } else {
      super.create(modelClass)
    }) as T
  }
}
