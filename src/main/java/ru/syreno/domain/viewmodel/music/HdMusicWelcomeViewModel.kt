/*
 * Backs the music welcome screen. loadBackground turns the background url of the current welcome
 * settings into a drawable for backgroundLiveData. Both buttons replace the screen with HOME, pass
 * the launch intent along and then report the click.
 */
package ru.syreno.domain.viewmodel.music

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.player.analytics.WelcomeMusicAnalytics
import app.config.MusicWelcomeScreen
import deeplink.IntentHolder
import io.reactivex.Observable
import io.reactivex.Scheduler
import music.hd.player.AnalyticsHelper.logAction as reportEvent
import app.android.res.Navigator
import ru.syreno.domain.presentation.PageType
import ru.syreno.domain.viewmodel.BaseViewModel
import app.sources.PagerSource

@SuppressLint("CheckResult")
class HdMusicWelcomeViewModel(
    private val musicSettingsProvider: PagerSource,
    private val imageLoader: (entity: String) -> Observable<Drawable>,
    val musicWelcomeStat: WelcomeMusicAnalytics,
    private val initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null,
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val backgroundLiveData = MutableLiveData<Drawable>()
    /**
     * Read from the settings again on each access, with no cached copy.
     */
    val currentEntity: MusicWelcomeScreen?
        get() = musicSettingsProvider.getMusicSettings()?.getWelcomeScreen()

    // Without a welcome screen or its background url the background is left empty.
    fun loadBackground() {
        val url = currentEntity?.backgroundUrl ?: return
        // The result reaches backgroundLiveData through the success callback; failures go to the
        // default handlers.
        loadWithDefaultHandlers(imageLoader(url)) { backgroundLiveData.value = it }
    }

    /**
     * Opens HOME with no page argument.
     */
    fun onCancelClick() {
        navigator?.navigate(
            "HOME",
            replace = true,
            args = *arrayOf(),
            intent = initialDeepLinkProvider.getIntent()
        )
        reportEvent("action", "cancel-click", musicWelcomeStat.reporter)
    }

    /**
     * Opens HOME on the MUSIC page.
     */
    fun onOkClick() {
        navigator?.navigate(
            "HOME",
            replace = true,
            args = *arrayOf(PageType.MUSIC),
            intent = initialDeepLinkProvider.getIntent()
        )
        reportEvent("action", "ok-click", musicWelcomeStat.reporter)
    }
}
