/*
 * Creates the selection view model for SelectionFragment from three constructor integers,
 * SelectionArgs read from the fragment's arguments and injected collaborators. It builds the same
 * SelectionViewModel as the selection branch of HdSelectionViewModelFactory but no header view
 * model.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.SelectionAnalytics
import app.android.res.PriceFormatter
import app.loaders.ImagePairLoader
import app.reporting.EventTracker
import app.state3.FlagCallback
import purchase.SelectionWindowRequest
import ru.syreno.domain.navigation.screens.SelectionArgs
import ru.syreno.domain.viewmodel.SelectionViewModel
import ru.syreno.tv.hd.presentation.selection.SelectionFragment

class SelectionViewModelFactory(
    private val selectionId: Int,
    private val selectionType: Int,
    private val selectionTitleRes: Int,
    private val fragment: SelectionFragment,
    private val selectionInteractor: ImagePairLoader,
    private val selectionMapper: SelectionAnalytics,
    private val selectionRouter: SelectionWindowRequest,
    private val resourceProvider: PriceFormatter,
    private val contentRouter: EventTracker,
    private val selectionStatInteractor: FlagCallback,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            SelectionViewModel::class.java -> {
                // The cast throws when the fragment lacks arguments or the key.
                val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as SelectionArgs
                // The three integers are positional and all of type Int, so the compiler does not
                // check their order; in HdSelectionViewModelFactory the same values are named
                // selectionIndex, spanCount and pageSize. selectionInteractor::load is a bound
                // reference whose signature is checked at compile time, where the HD factory casts
                // the loader object itself.
                SelectionViewModel(
                    selectionId,
                    selectionType,
                    selectionTitleRes,
                    args.selectionInfo,
                    selectionInteractor::load,
                    selectionMapper,
                    selectionRouter,
                    resourceProvider,
                    contentRouter,
                    top250NewDesignFlag = selectionStatInteractor,
                )
            }
            else -> super.create(modelClass)
        } as T
    }
}
