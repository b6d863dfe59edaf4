/*
 * Creates SportAnnounceStubViewModel for a SportAnnounceStubFragment from the announce in the
 * fragment's SportAnnounceStubArgs and three injected dependencies, deferring other classes to
 * NewInstanceFactory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.SportAnnounceListener
import app.loaders.DrawableLoader
import app.sport.updates.SportEventsSource
import ru.syreno.domain.navigation.screens.SportAnnounceStubArgs
import ru.syreno.domain.viewmodel.SportAnnounceStubViewModel
import ru.syreno.tv.presentation.sport.SportAnnounceStubFragment

class SportAnnounceStubViewModelFactory(
    private val fragment: SportAnnounceStubFragment,
    private val sportInteractor: DrawableLoader,
    private val sportStore: SportEventsSource,
    private val sportMapper: SportAnnounceListener,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        SportAnnounceStubViewModel::class.java -> {
            // A missing arguments bundle or entry, or a value of another type, makes the cast
            // throw.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as SportAnnounceStubArgs
            // After the named announce the remaining arguments are positional, which Kotlin
            // accepts because announce sits in its own first position. The three dependencies must
            // therefore keep the constructor's parameter order.
            SportAnnounceStubViewModel(
                announce = args.announce,
                sportInteractor,
                sportStore,
                sportMapper,
            )
        }
        else -> super.create(modelClass)
    } as T
}
