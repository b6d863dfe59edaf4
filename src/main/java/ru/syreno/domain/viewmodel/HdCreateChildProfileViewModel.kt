/*
 * Collects a child profile's name, avatar, age, gender and birth date in LiveData fields and
 * creates the subprofile from them. loadInitialData fetches settings and existing subprofiles
 * together, then fills defaults for name, avatar, age and gender. createChildProfile pairs the
 * creation result with the user's subscription, which is fetched only for the first profile. On
 * success it records analytics, stores a timestamp for the new profile and goes to the home
 * screen.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import profiles.ChildProfileSettings
import app.util2.checkSubscription
import app.util2.handleApiErrors
import app.util2.showSubscriptionDialog
import io.reactivex.Observable
import io.reactivex.Scheduler
import purchase.SubprofileFetcher
import purchase.SubprofileListSupplier
import app.android.res.Navigator
import app.android.res.SubprofileCheck
import org.joda.time.LocalDate
import subscription.ActiveUserSubprofileRepository as ActiveSubprofileRepository
import subscription.SubscriptionSource
import request.SubprofileRequest
import ru.syreno.data.model.Gender
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.toObservable
import ru.syreno.data.utils.unwrapApiResponse
import ru.syreno.domain.analytics.ProfileAnalytics
import configsource.StateSource
import app.state2.ResourceState
import state.postContent
import user.UserSubscription
import app.error.ValueHolder
import io.reactivex.functions.BiFunction

class HdCreateChildProfileViewModel(
    val isFirstProfile: Boolean,
    val settingsProvider: StateSource,
    val userRepository: SubscriptionSource,
    val userSubprofileSubscriptionChecker: SubprofileCheck,
    val getUserSubprofilesInteractor: SubprofileListSupplier,
    val createUserSubprofileInteractor: SubprofileFetcher,
    val activeUserSubprofileRepository: ActiveSubprofileRepository,
    val profileAnalytics: ProfileAnalytics,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val profileDataLiveData = MutableLiveData<ResourceState<ValueHolder<ChildProfileSettings>>>()
    val createProfileLiveData = MutableLiveData<ResourceState<UserSubprofile>>()

    val nameLiveData: MutableLiveData<String?> = MutableLiveData()
    val avatarUrlLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Starts at 0, so age reads as 0 before any default or user input arrives.
     */
    val ageLiveData: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    val genderLiveData: MutableLiveData<Gender?> = MutableLiveData()
    val birthDateLiveData: MutableLiveData<LocalDate?> = MutableLiveData()

    var defaultName: String? = null

    init {
        profileAnalytics.trackOpened()
    }

    fun createChildProfile() {
        // Blank or null input falls back to defaultName, which stays null until loadInitialData
        // succeeds with a template, and then to an empty string.
        val name = nameLiveData.value?.takeIf { it.isNotEmpty() } ?: defaultName ?: ""
        val avatarUrl = avatarUrlLiveData.value?.let {
            // A trailing "/orig" is five characters, so ".../avatar/orig" is sent as ".../avatar";
            // other URLs pass unchanged.
            if (it.endsWith("/orig")) it.dropLast(5) else it
        }
        val birthDate = birthDateLiveData.value
        val gender = genderLiveData.value
        val age = ageLiveData.value ?: 0
        val subprofileObservable = createUserSubprofileInteractor(name, avatarUrl, birthDate, gender, age)
        // Only a first profile needs the real subscription; otherwise UserSubscription.empty fills
        // the pair's second slot.
        val userSubscriptionObservable = if (isFirstProfile) {
            userRepository.subscriptionItems
        } else {
            UserSubscription.empty.toObservable()
        }
        // zip emits a pair only once both sources have emitted, and an error from either source
        // fails the whole stream into onError.
        Observable.zip(subprofileObservable, userSubscriptionObservable, BiFunction { subprofile: UserSubprofile, userSubscription: UserSubscription ->
            Pair(subprofile, userSubscription)
        }).let {
            loadAndPostWithHandlers(
                it,
                createProfileLiveData,
                onSuccess = {
                    val (profile, subscription) = it
                    profileAnalytics.trackProfile(profileId = profile.id)
                    if (isFirstProfile) {
                        // Skipped for later profiles, because their subscription is only the empty
                        // placeholder.
                        userSubprofileSubscriptionChecker.checkSubscription(profile, subscription)
                    }
                    activeUserSubprofileRepository.setTimestamp(profile.id)
                    createProfileLiveData.postContent(profile)
                    navigator?.navigate("HOME")
                },
                onError = {
                    profileAnalytics.trackError(it)
                    navigator?.showSubscriptionDialog(it)
                }
            )
        }
    }

    /**
     * Runs separately from createChildProfile, and its defaults only reach the created profile if
     * this call succeeds first.
     */
    fun loadInitialData() {
        Observable.zip(settingsProvider.stateFlow, getUserSubprofilesInteractor(), BiFunction { settings: ValueHolder<ChildProfileSettings>, subprofiles: List<UserSubprofile> ->
            Pair(settings, subprofiles)
        }).let {
            // For example, with 3 templates and 4 existing subprofiles the default is template 4 %
            // 3 = 1. With no templates nothing is picked, and the default name and avatar become
            // null.
            loadAndPostWithHandlers(
                it,
                profileDataLiveData,
                onSuccess = {
                    val (settings, profiles) = it
                    // The default template is chosen by the number of existing subprofiles
                    val defaultSettings = settings.value?.templates?.takeIf { it.isNotEmpty() }?.let { templates ->
                        templates.getOrNull(profiles.size % templates.size)
                    }
                    defaultName = defaultSettings?.name
                    avatarUrlLiveData.postValue(defaultSettings?.avatarUrl)
                    ageLiveData.postValue(settings.value?.ageRestriction?.defaultAge ?: 0)
                    genderLiveData.postValue(settings.value?.genderInfo?.gender)
                    profileDataLiveData.postContent(settings)
                },
                onError = profileAnalytics::trackError
            )
        }
    }

}
