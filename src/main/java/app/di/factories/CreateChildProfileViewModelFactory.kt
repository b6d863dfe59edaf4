/*
 * Supplies the child-profile creation view model to ViewModelProvider, combining seven injected
 * dependencies with one flag read from the fragment's screen arguments. Only
 * HdCreateChildProfileViewModel is built here; any other class is handed to the base factory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.SubprofileCheck
import configsource.StateSource
import purchase.SubprofileFetcher
import purchase.SubprofileListSupplier
import ru.syreno.domain.analytics.ProfileAnalytics
import ru.syreno.domain.navigation.screens.CreateChildProfileArgs
import ru.syreno.domain.viewmodel.HdCreateChildProfileViewModel
import ru.syreno.tv.hd.presentation.child.profile.HdCreateChildProfileFragment
import subscription.SubscriptionSource
import subscription.ValueHolder

class CreateChildProfileViewModelFactory(
    private val fragment: HdCreateChildProfileFragment,
    private val profileInteractor: StateSource,
    private val profileRepository: SubscriptionSource,
    private val childProfileSettings: SubprofileCheck,
    private val childProfileRouter: SubprofileListSupplier,
    private val childProfileMapper: SubprofileFetcher,
    private val profileResources: ValueHolder,
    private val analytics: ProfileAnalytics,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            HdCreateChildProfileViewModel::class.java -> {
                // Arguments are read on every create call, so the bundle must already hold a
                // CreateChildProfileArgs under SCREEN_ARGS_EXTRA; a missing bundle or entry makes
                // the null cast throw.
                val args = fragment.arguments?.getParcelable<Parcelable>(
                    "SCREEN_ARGS_EXTRA",
                ) as CreateChildProfileArgs
                // Only the unwrapped fromPromo value reaches the model, not the whole argument
                // object, and unlike the communication and filmography factories no lifecycle
                // owner is set here.
                HdCreateChildProfileViewModel(
                    args.fromPromo.fromPromo,
                    profileInteractor,
                    profileRepository,
                    childProfileSettings,
                    childProfileRouter,
                    childProfileMapper,
                    profileResources,
                    analytics,
                )
            }

            else -> super.create(modelClass)
        } as T
    }
}
