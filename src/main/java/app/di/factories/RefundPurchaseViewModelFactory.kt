/*
 * Creates the refund view model for ViewModelProvider from the film id and purchase in the
 * fragment's arguments plus five injected collaborators.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.content.ContentData
import ui.refund.RefundPurchaseFragment
import film.playback.ItemMapper
import purchase.PurchaseResponseRequest
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.navigation.screens.RefundPurchaseArgs
import ru.syreno.domain.stat.ClidAwareStat
import ru.syreno.domain.viewmodel.RefundPurchaseViewModel
import storecheck.StoreAvailabilityChecker as StoreAvailabilityCheckerPlaceholder

/**
 * repository may be null and is forwarded unchanged.
 */
class RefundPurchaseViewModelFactory(
    private val fragment: RefundPurchaseFragment,
    private val refundInteractor: PurchaseResponseRequest,
    private val interactor: GetContentDataInteractor,
    private val refundStatistics: ClidAwareStat,
    private val repository: ItemMapper<ContentData>?,
    private val refundMapper: StoreAvailabilityCheckerPlaceholder,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            RefundPurchaseViewModel::class.java -> {
                // The arguments must be RefundPurchaseArgs under SCREEN_ARGS_EXTRA; without a
                // bundle or entry the null cast throws and the view model is never built.
                val args = fragment.arguments?.getParcelable<Parcelable>(
                    "SCREEN_ARGS_EXTRA",
                ) as RefundPurchaseArgs
                // Only the unwrapped film id and the purchase leave the arguments; no lifecycle
                // owner is attached, and classes other than RefundPurchaseViewModel go to the base
                // factory.
                RefundPurchaseViewModel(
                    args.filmId.id,
                    args.purchase,
                    refundInteractor,
                    interactor,
                    refundStatistics,
                    repository,
                    refundMapper,
                )
            }

            else -> super.create(modelClass)
        } as T
    }
}
