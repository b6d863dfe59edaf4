/*
 * Offers two exits from a dialog: going home, or going to the film's details for contentId. The
 * second exit first clears the active subprofile timestamp and invalidates the user repository.
 * Both exits navigate with true as the second argument.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import subscription.ValueHolder
import subscription.SubscriptionSource
import ru.syreno.domain.model.FilmId
import io.reactivex.schedulers.Schedulers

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
        // These two calls run before navigating, and they run even when there is no navigator.
        activeUserSubprofileRepository.setTimestamp(null)
        userRepository.invalidate()
        navigator?.navigate("FILM_DETAILS", true, args = *arrayOf(FilmId(id = contentId)))
    }

}
