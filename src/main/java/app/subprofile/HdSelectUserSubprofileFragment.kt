/*
 * Lists the account holder's profile with its subprofiles and handles a pick. On view creation it
 * zips the user stream with the subprofile list into a pair, hands it to the view model with its
 * subprofiles LiveData, and renders the pair whenever a state carries content. Picking the holder
 * reports, cancels and clears the subprofile; picking a subprofile reports, confirms and selects
 * it.
 */
package app.subprofile

import android.os.Bundle
import android.view.View
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.state2.ResourceState
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.onNotAuthErrorReturnItem
import ru.syreno.domain.viewmodel.HdSelectUserSubprofileViewModel
import ru.syreno.tv.hd.presentation.user.BaseHdSelectUserProfileFragment
import user.UserProfile

class HdSelectUserSubprofileFragment : BaseHdSelectUserProfileFragment() {

    /**
     * Must be assigned before onViewCreated or any click, since reading an unset lateinit property
     * throws.
     */
    lateinit var selectUserSubprofileViewModel: HdSelectUserSubprofileViewModel

    override fun onItemClicked(userProfile: Any) {
        when (userProfile) {
            is UserProfile -> with(selectUserSubprofileViewModel) {
                // Both branches report holderMode = true; only kids tells the parent profile from
                // a subprofile.
                profileAnalytics.trackProfileSelected(userProfile.effectiveId, kids = false, holderMode = true)
                selectUserSubprofileHandler.onCancel()
                selectSubprofile(subprofile = null)
            }
            is UserSubprofile -> with(selectUserSubprofileViewModel) {
                profileAnalytics.trackProfileSelected(userProfile.id, kids = true, holderMode = true)
                selectUserSubprofileHandler.onConfirm()
                selectSubprofile(userProfile)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectUserSubprofileViewModel.subprofiles.observe(viewLifecycleOwner, this::setSubprofiles)

        selectUserSubprofileViewModel.apply {
            // A not-authorized error turns into an empty list, so the zip still pairs the user
            // with no subprofiles. Other errors are tracked and passed downstream.
            val userAndSubprofiles = Observable.zip(
                userRepository.purchaseItems,
                getUserSubprofilesInteractor.invoke().onNotAuthErrorReturnItem(emptyList()),
                BiFunction { user: UserProfile, subprofiles: List<UserSubprofile> -> user to subprofiles }
            )
                .doOnError(profileAnalytics::trackError)

            loadAndPostState(userAndSubprofiles, subprofiles)
        }
    }

    private fun setSubprofiles(state: ResourceState<Pair<UserProfile, List<UserSubprofile>>>) {
        // States without content leave the shown profiles unchanged.
        state.content?.let { (userProfile, userSubprofiles) -> setProfiles(userProfile, userSubprofiles) }
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
