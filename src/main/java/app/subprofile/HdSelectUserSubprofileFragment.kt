package app.subprofile

import android.os.Bundle
import android.view.View
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.onNotAuthErrorReturnItem
import ru.syreno.domain.viewmodel.HdSelectUserSubprofileViewModel
import ru.syreno.tv.hd.presentation.user.BaseHdSelectUserProfileFragment
import user.UserProfile

class HdSelectUserSubprofileFragment : BaseHdSelectUserProfileFragment() {

    lateinit var selectUserSubprofileViewModel: HdSelectUserSubprofileViewModel

    override fun onItemClicked(userProfile: Any) {
        when (userProfile) {
            is UserProfile -> with(selectUserSubprofileViewModel) {
                // Both branches report isParentAccount = true; only isParent tells the parent
                // profile from a subprofile.
                profileAnalytics.trackProfileSelected(userProfile.effectiveId, isParent = true, isParentAccount = true)
                selectUserSubprofileHandler.onUserProfileSelected()
                // Choosing the parent profile clears the subprofile selection by passing null.
                selectSubprofile(subprofile = null)
            }
            is UserSubprofile -> with(selectUserSubprofileViewModel) {
                profileAnalytics.trackProfileSelected(userProfile.id, isParent = false, isParentAccount = true)
                selectUserSubprofileHandler.onSubprofileSelected()
                selectSubprofile(userProfile)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        selectUserSubprofileViewModel.subprofiles.observe(viewLifecycleOwner, this::setSubprofiles)

        selectUserSubprofileViewModel.apply {
            // zip emits only after both sources have emitted. A not-authorised failure on
            // subprofiles becomes an empty list, so the user still loads. Other errors are tracked
            // before reaching loadAndPostState.
            val userAndSubprofiles = Observable.zip(
                userRepository.profile(),
                getUserSubprofilesInteractor.invoke().onNotAuthErrorReturnItem(default = emptyList()),
                BiFunction { user: UserProfile, subprofiles: List<UserSubprofile> -> user to subprofiles }
            )
                .doOnError(profileAnalytics::trackGetProfilesFailed)

            loadAndPostState(userAndSubprofiles, subprofiles)
        }
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
