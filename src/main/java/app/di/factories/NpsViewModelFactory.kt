/*
 * Creates NpsViewModel when that exact class is requested. It passes the communication read from
 * the fragment's arguments, then the injected interactors, analytics and deep-link pieces in
 * constructor order. Any other class goes to NewInstanceFactory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.ScreenAnalytics
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import purchase.ContentCardRequest
import purchase.PromotionSubmitRequest
import ru.syreno.domain.navigation.screens.CommunicationArgs
import ru.syreno.domain.viewmodel.NpsViewModel
import ru.syreno.tv.presentation.nps.NpsFragment

/**
 * Builds NpsViewModel. The communication comes from the CommunicationArgs the activity hands the
 * fragment.
 */
class NpsViewModelFactory(
    private val fragment: NpsFragment,
    private val sendPromotionSubmissionInteractor: PromotionSubmitRequest,
    private val rejectPromotionInteractor: ContentCardRequest,
    private val npsAnalytics: ScreenAnalytics,
    private val initialDeepLinkProvider: IntentHolder,
    private val deepLinkHandler: DeepLinkHandler,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        NpsViewModel::class.java -> {
            // The arguments are read on each create call. Without a CommunicationArgs under this
            // key the cast throws.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as CommunicationArgs
            // navigator is passed by name and left null. Every value before it is positional, so
            // its order must match the constructor.
            NpsViewModel(
                args.communication,
                sendPromotionSubmissionInteractor,
                rejectPromotionInteractor,
                npsAnalytics,
                initialDeepLinkProvider,
                deepLinkHandler,
                navigator = null,
            )
        }
        else -> super.create(modelClass)
    } as T
}
