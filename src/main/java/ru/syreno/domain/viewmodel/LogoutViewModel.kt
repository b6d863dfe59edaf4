/*
 * View model for the profile exit confirmation. logout starts the deauthorization flow in the
 * background and reports the confirmation click.
 */
package ru.syreno.domain.viewmodel

import app.navigation.SettingsNavigator
import app.android.res.DeauthorizeFlow
import app.android.res.Navigator
import ru.syreno.domain.stat.EventStat
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers default to the Android main thread and the IO pool, so callers only need to
 * supply the helpers, the stat reporter, directions and the navigator.
 */
class LogoutViewModel(
    val profileId: String?,
    private val logoutHelper: DeauthorizeFlow,
    val logoutStat: EventStat,
    val directions: SettingsNavigator,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    fun logout() {
        // Runs with default arguments. The stat is reported once the subscription call returns,
        // not when the flow completes, so it does not depend on the flow's result.
        val flow = logoutHelper.deauthorize(DeauthorizeFlow.Args())
        flow.subscribeInBackground()
        logoutStat.report("A:ExitProfileYesClick")
    }
}
