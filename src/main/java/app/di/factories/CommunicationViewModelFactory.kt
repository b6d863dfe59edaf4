/*
 * Builds the communication view model for ViewModelProvider, mixing four injected collaborators
 * with screen arguments read from the fragment at creation time, then binding the fragment as
 * lifecycle owner.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CommunicationAnalytics
import app.loaders.DrawableLoader
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import ru.syreno.domain.navigation.screens.CommunicationArgs
import ru.syreno.domain.viewmodel.CommunicationViewModel
import ru.syreno.tv.presentation.communication.CommunicationFragment

class CommunicationViewModelFactory(
    private val fragment: CommunicationFragment,
    private val communicationRepository: DrawableLoader,
    private val communicationAdapter: CommunicationAnalytics,
    private val communicationInteractor: DeepLinkHandler,
    private val communicationRouter: IntentHolder,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            CommunicationViewModel::class.java -> {
                // Expects CommunicationArgs under SCREEN_ARGS_EXTRA; a missing bundle or entry
                // makes the null cast throw, and a Parcelable of another type throws
                // ClassCastException.
                val args = fragment.arguments?.getParcelable<Parcelable>(
                    "SCREEN_ARGS_EXTRA",
                ) as CommunicationArgs
                // userId is optional and is passed on as null when absent; setLifecycleOwner runs
                // inside apply, so the fragment is attached before the instance is returned.
                CommunicationViewModel(
                    args.communication,
                    args.userId?.userId,
                    communicationRepository,
                    communicationAdapter,
                    communicationInteractor,
                    communicationRouter,
                ).apply { setLifecycleOwner(fragment) }
            }

            else -> super.create(modelClass)
        } as T
    }
}
