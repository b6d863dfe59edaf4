package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import fk.Scheduler
import hk.AndroidSchedulers
import subscription.ValueHolder
import subscription.SubscriptionSource
import ru.syreno.domain.model.FilmId
import xk.Schedulers

class HdChildContentUnavailableDialogViewModel(
    val contentId: String,
    val activeUserSubprofileRepository: ValueHolder,
    val userRepository: SubscriptionSource,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
) : BaseViewModel(
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    fun navigateHome() {
        navigator?.navigate("HOME", true)
    }

    fun navigateToFilmDetails() {
        activeUserSubprofileRepository.setValue(null)
        userRepository.invalidate()
        navigator?.navigate("FILM_DETAILS", true, parameters = *arrayOf(FilmId(id = contentId)))
    }

}
