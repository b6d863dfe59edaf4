/*
 * Wraps one NotificationModel as a public property and forwards the schedulers (main thread and io
 * by default) and the optional navigator to BaseViewModel, adding no behavior.
 */
package ru.syreno.domain.viewmodel

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.Navigator
import ru.syreno.data.model.notification.NotificationModel

class AlertViewModel(
    val alert: NotificationModel,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator)
