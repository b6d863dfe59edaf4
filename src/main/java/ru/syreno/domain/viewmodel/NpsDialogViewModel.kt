/*
 * Drives a dialog with a single close button. The button label is a function of Resources, so the
 * text is resolved only when the view renders it. Pressing the button reopens the deep link held
 * at startup through the deep link handler. getDialogItems hands this same list to the base
 * dialog.
 */
package ru.syreno.domain.viewmodel

import android.content.res.Resources
import app.android.res.Navigator
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import routing.openDeepLink
import ru.syreno.zeasn.tv.R

class NpsDialogViewModel(
    private val deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
    private val initialDeepLinkProvider: IntentHolder
) : BaseDialogViewModel(
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    val buttons: List<Pair<(Resources) -> String, () -> Unit>> = listOf(
        { resources: Resources ->
            resources.getString(R.string.promotion_success_button_close)
        } to { closeDialog() }
    )

    override fun getDialogItems(): List<Pair<(Resources) -> String, () -> Unit>> {
        return buttons
    }

    fun closeDialog() {
        // When no navigator was supplied, the safe call skips navigation and the button does
        // nothing.
        navigator?.openDeepLink(initialDeepLinkProvider.intent, deepLinkHandler)
    }
}
