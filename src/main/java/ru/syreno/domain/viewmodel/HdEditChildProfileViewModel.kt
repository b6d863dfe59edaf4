/*
 * Lets a user edit or delete one child subprofile, identified by profileId. load zips the current
 * child-profile settings with the fetched subprofile list and picks the entry whose id matches.
 * applySubprofile then copies that entry into the editable input LiveData fields and posts the
 * settings–profile pair to profileResult. onConfirmEditClick builds an update from those inputs,
 * and its result is fed back through applySubprofile. The click handlers only navigate, and do
 * nothing when navigator is null.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import configsource.StateSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import purchase.ResponseByIdRequest
import purchase.SubprofileListSupplier
import purchase.SubprofileUpdater
import app.android.res.Navigator
import org.joda.time.LocalDate
import request.SubprofileRequest
import ru.syreno.data.model.Gender
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.model.user.UserSubprofileId
import ru.syreno.data.utils.unwrapApiResponse
import ru.syreno.domain.model.ChildProfileField
import io.reactivex.functions.BiFunction
import app.error.ValueHolder
import profiles.ChildProfileSettings
import app.state2.ResourceState
import state.postContent

class HdEditChildProfileViewModel(
    @JvmField val profileId: Long,
    private val settingsProvider: StateSource,
    private val getUserSubprofilesInteractor: SubprofileListSupplier,
    private val updateUserSubprofileInteractor: SubprofileUpdater,
    private val deleteUserSubprofileInteractor: ResponseByIdRequest,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null,
) : BaseViewModel(
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator,
) {

    val profileResult = MutableLiveData<ResourceState<Pair<ChildProfileSettings?, UserSubprofile?>>>()

    val updateResult = MutableLiveData<ResourceState<UserSubprofile>>()

    val deleteResult = MutableLiveData<ResourceState<Any>>()

    val nameInput = MutableLiveData<String>()

    val avatarUrlInput = MutableLiveData<String?>()

    /**
     * Starts at 0 rather than null, so before load posts a value onConfirmEditClick sends 0
     * instead of falling back to the stored restriction.
     */
    val ageRatingInput = MutableLiveData<Int?>().apply { value = 0 }

    val genderInput = MutableLiveData<Gender?>()

    val birthdayInput = MutableLiveData<LocalDate?>()

    fun load() {
        // zip pairs the first settings emission with the first subprofile list, so both sources
        // must emit before onSuccess runs.
        loadAndPostWithHandlers(
            // pairs the current settings with the edited subprofile, if it is still in the list
            request = Observable.zip(settingsProvider.stateFlow, getUserSubprofilesInteractor(), BiFunction { settings: ValueHolder<ChildProfileSettings>, response: List<UserSubprofile> ->
                Pair(settings, response.find { it.id == profileId })
            }),
            liveData = profileResult,
            onSuccess = { pair ->
                val settings = pair.first.value
                val profile = pair.second
                if (profile != null) {
                    applySubprofile(settings, profile)
                } else {
                    // The profile is not in the fetched list, so the screen goes back instead of
                    // showing empty inputs.
                    navigator?.apply {
                        back()
                    }
                }
            },
        )
    }

    fun onConfirmDeleteProfileClick() {
        loadAndPostWithHandlers(
            request = deleteUserSubprofileInteractor.fetchResponse(profileId),
            liveData = deleteResult,
            onSuccess = {
                deleteResult.postContent(Any())
            },
        )
    }

    fun onConfirmEditClick() {
        // Returns without sending a request if no profile has been loaded into profileResult yet.
        with(profileResult.value?.content?.second ?: return) {
            val updater = updateUserSubprofileInteractor
            // A null or empty name keeps the stored name. For example, input "" with stored name
            // "Kid" sends "Kid".
            val newName = nameInput.value.takeIf { !it.isNullOrEmpty() } ?: name
            // Avatar, birthday and gender are sent as they are, null included, with no fallback to
            // the stored values.
            val newAvatarUrl = avatarUrlInput.value
            val newBirthday = birthdayInput.value
            val newGender = genderInput.value
            val newAgeRestriction = ageRatingInput.value ?: ageRestriction
            val request = updater(id, newName, newAvatarUrl, newBirthday, newGender, newAgeRestriction)

            loadAndPostWithHandlers(
                request = request,
                liveData = updateResult,
                onSuccess = {
                    updateResult.postContent(it)
                    applySubprofile(null, it)
                },
            )
        }
    }

    fun onEditProfileClick(profile: UserSubprofile) {
        // Clears any earlier update state before navigating to the edit screen.
        updateResult.value = null
        navigator?.apply {
            navigate("EDIT_USER_SUBPROFILE", args = *arrayOf<Any>(UserSubprofileId(profile.id)))
        }
    }

    fun onEditFieldClick(field: ChildProfileField) {
        navigator?.apply {
            navigate("EDIT_USER_SUBPROFILE_FIELD", args = *arrayOf<Any>(UserSubprofileId(profileId), field))
        }
    }

    fun onDeleteProfileClick() {
        navigator?.apply {
            navigate("DELETE_USER_SUBPROFILE", args = *arrayOf<Any>(UserSubprofileId(profileId)))
        }
    }

    private fun applySubprofile(
        newSettings: ChildProfileSettings?,
        newProfile: UserSubprofile,
    ) {
        nameInput.postValue(newProfile.name)
        avatarUrlInput.postValue(newProfile.avatarUrl)
        ageRatingInput.postValue(newProfile.ageRestriction)
        genderInput.postValue(newProfile.gender)
        birthdayInput.postValue(newProfile.birthday)
        // With null newSettings, the settings come from the current profileResult content, which
        // must already be set or the !! throws. postValue is used for every field, so this can run
        // off the main thread.
        profileResult.postContent(Pair(newSettings ?: profileResult.value!!.content!!.first, newProfile))
    }
}
