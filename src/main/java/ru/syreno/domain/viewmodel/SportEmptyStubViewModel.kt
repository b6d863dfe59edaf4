/*
 * Supplies the title, description and button text for the sport empty stub screen. Each text comes
 * from the loaded sport settings when present and from bundled string resources otherwise. Loading
 * sportSettings is left to the base stub view model.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import app.android.res.Navigator
import io.reactivex.Scheduler
import ru.syreno.zeasn.tv.R
import app.sources.OptionsSource

class SportEmptyStubViewModel(
        sportSettingsProvider: OptionsSource,
        mainThreadScheduler: Scheduler = hk.a_2.a(),
        workThreadScheduler: Scheduler = xk.a_2.c,
        navigator: Navigator? = null
) : BaseSportStubViewModel(
        sportSettingsProvider = sportSettingsProvider,
        mainThreadScheduler = mainThreadScheduler,
        workThreadScheduler = workThreadScheduler,
        navigator = navigator
) {

    /**
     * Each text falls back on its own, so settings with only a title still show the resource
     * description and button text.
     */
    override fun getTitle(context: Context): String =
            sportSettings?.emptyStubTitle ?: context.getString(R.string.sport_empty_stub_title)

    override fun getDescription(context: Context): String =
            sportSettings?.emptyStubSubtitle ?: context.getString(R.string.sport_empty_stub_subtitle)

    override fun getActionText(context: Context): String =
            sportSettings?.emptyStubButton ?: context.getString(R.string.sport_empty_stub_button)

}
