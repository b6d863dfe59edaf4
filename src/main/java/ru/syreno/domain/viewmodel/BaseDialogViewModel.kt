/*
 * Base class for dialog view models whose items pair a label builder, which takes Resources, with
 * a no-argument action.
 */
package ru.syreno.domain.viewmodel

import android.content.res.Resources
import app.android.res.Navigator
import io.reactivex.Scheduler

abstract class BaseDialogViewModel(
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {
    abstract fun getDialogItems(): List<Pair<(Resources) -> String, () -> Any>>
}
